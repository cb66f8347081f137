/*
 * Prefixes a signature with a fixed string, hashes it with SHA-256 and returns the digest bytes
 * decoded as text with whitespace removed.
 */
package jp.co.calsazo.eventos.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class PasscodeUtil
{
    public static String getSha256(String signature)
    {
       try
       {
           final String salt = "YOUR_SALT_HERE";
           String passcode = salt + signature;
           byte[] cipher_byte = MessageDigest.getInstance("SHA-256").digest(passcode.getBytes(StandardCharsets.UTF_8));
           passcode = new String(cipher_byte, "UTF-8");
           passcode = passcode.replace("\n", "").replace("\r", "");
           // Strips ASCII spaces and full-width U+3000 spaces.
           passcode = passcode.replace(" ", "").replace("　", "");
           return passcode;
       }
       catch(Exception ex)
       {

       }
       // Any exception results in an empty string.
       return "";
    }
}
