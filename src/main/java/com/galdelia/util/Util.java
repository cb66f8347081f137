package com.galdelia.util;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Logging, the app-private data files of the SDK and their encoding. The event definitions file
 * holds the JSON encoded by encrypt (Base64), and decrypt reads it back.
 */
public class Util {
    public static void logD(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logV(String tag, String message) {
        Log.v(tag, message);
    }

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Returns null for null or data that is not Base64.
     */
    public static String decrypt(String data) {
        if (data == null) {
            return null;
        }
        try {
            return new String(Base64.decode(data, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Reads a file of the app's files directory. Returns null if it is missing or unreadable.
     */
    public static String readFile(Context context, String name) {
        try (InputStream in = context.openFileInput(name)) {
            return readStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static void writeFile(Context context, String name, String data) throws IOException {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(data.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
