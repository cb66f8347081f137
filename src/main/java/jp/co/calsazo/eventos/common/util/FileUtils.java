/*
 * Opens local files in other apps. A File becomes a content URI from the app's FileProvider, a
 * MIME type is chosen from the file name, and an ACTION_VIEW intent with read permission is
 * started. isHasFileOpen and openLocalPdfFile both go through openFile, which reports a failure to
 * open as false instead of throwing.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.net.URLConnection;

import jp.co.calsazo.eventos.common.debug.DebugLog;

/**
 * ファイルに関するユーティリティクラス
 */
public class FileUtils
{
    private static final String TAG = "FileUtils";

    /**
     * ファイル名の拡張子からMIMEタイプを返す (不明な場合 application/octet-stream)
     */
    public static String getMimeType(String fileName)
    {
        String mime = null;
        if (fileName != null) {
            // The extension is the text after the last dot, lowercased: "Report.PDF" looks up
            // "pdf", and "name." looks up an empty extension and falls through to the next step.
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0) {
                mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase());
            }
            if (mime == null) {
                // This second lookup uses the JDK's name-based table and also runs when the name
                // has no dot at all.
                mime = URLConnection.guessContentTypeFromName(fileName);
            }
        }
        return mime != null ? mime : "application/octet-stream";
    }

    /**
     * アプリのFileProvider(<パッケージ名>.provider)経由のURI
     */
    public static Uri getUri(Context context, File file)
    {
        // The authority must match a FileProvider declared for this package. An unknown authority
        // or a file outside its configured paths throws IllegalArgumentException, which openFile
        // catches.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /**
     * PDFファイルを他のアプリで開く
     */
    public static void openLocalPdfFile(Context context, File file)
    {
        openFile(context, file, "application/pdf");
    }

    /**
     * ダウンロード済みのファイルがあれば開く
     * @return 開いた場合true
     */
    public static boolean isHasFileOpen(Context context, String path)
    {
        if (context == null || StringUtil.nullOrEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return false;
        }
        return openFile(context, file, getMimeType(file.getName()));
    }

    public static void deleteFile(String path)
    {
        if (StringUtil.nullOrEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private static boolean openFile(Context context, File file, String mimeType)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(getUri(context, file), mimeType);
            // The read grant lets the receiving viewer open the content URI, and NEW_TASK lets a
            // non-activity context start it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            DebugLog.d(TAG, "open error:" + e.getMessage());
            return false;
        }
    }
}
