/*
 * Collects static string helpers: null and blank checks, trimming, joining and splitting, price
 * and byte-size formatting, hashing, JSON and pattern checks, QR code generation and URL building.
 * Most helpers return an empty string, null or false for null input. StringToIntArray and
 * AddQueryStringToUrl, by contrast, can throw on malformed numbers or a null map.
 * replaceByEventosParam is the one helper that reads app state, taking ids and the language from
 * the application instance and its preferences.
 */
package jp.co.calsazo.eventos.common.util;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVLanguage;
import jp.co.calsazo.eventos.common.preference.TrayPreference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文字列に関するユーティリティクラス
 */
public class StringUtil
{
    /**
     * ユニークキー(ログインID)の形式: 英数字と _ . - の6〜32文字
     */
    private static final Pattern UNIQUE_KEY_PATTERN = Pattern.compile("^[0-9a-zA-Z_.\\-]{6,32}$");

    private static final String SMALL_ALPHA = "abcdefghijklmnopqrstuvwxyz";

    /**
     * ランダム文字列の文字種
     */
    public enum GenerateRandomMode
    {
        SmallAlpha
    }

    /**
     * A whitespace-only string counts as non-empty, so pass it through trim first if blanks should
     * count as empty.
     */
    public static boolean nullOrEmpty(String str)
    {
        return str == null || str.isEmpty();
    }

    /**
     * 空文字の場合はnullを返す
     */
    public static String nullIfEmpty(String str)
    {
        return nullOrEmpty(str) ? null : str;
    }

    /**
     * 前後の空白(全角スペースを含む)を除く。nullの場合は空文字
     */
    public static String trim(String str)
    {
        if (str == null) {
            return "";
        }
        return str.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
    }

    public static String implode(List<String> list, String glue)
    {
        if (list == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            // Glue is added only once the builder already holds text, so leading empty strings
            // leave no separator: ["", "a"] gives "a", while ["a", "", "b"] with "," gives "a,,b".
            // A null element appends "null".
            if (sb.length() > 0) {
                sb.append(glue);
            }
            sb.append(str);
        }
        return sb.toString();
    }

    /**
     * http / https のURLか
     */
    public static boolean isNetworkUrl(String url)
    {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * QRコード画像を作成する (作成できない場合null)
     */
    public static Bitmap createQrcode(String contents, int size)
    {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // This hint makes the encoder write the contents as UTF-8 bytes, so non-ASCII text
            // such as Japanese is carried into the code.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            return new BarcodeEncoder().encodeBitmap(contents, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 金額表示 (例: ¥1,000)
     */
    public static String formatPrice(long price)
    {
        // Always uses comma grouping with no decimals: 1234567 gives "¥1,234,567", and -500 gives
        // "¥-500".
        return String.format(Locale.JAPAN, "¥%,d", price);
    }

    /**
     * バイト数を単位付きの文字列にする (例: 1.5 MB)
     */
    public static String unitConversionFromByte(long size)
    {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches TB: 1536 gives "1.5
        // KB", 1023 stays "1023 B", and 2048 TB stays in TB as "2048.0 TB". Negative sizes stay in
        // bytes.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        if (unit == 0) {
            return size + " " + units[0];
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * HTMLタグを除いたテキストにする
     */
    public static String stripHtmlTags(String html)
    {
        if (nullOrEmpty(html)) {
            return "";
        }
        // fromHtml also decodes entities such as &amp;, and the trim drops the newlines that block
        // tags like <p> leave at the end.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public static double parseDouble(String str, double defaultValue)
    {
        if (str == null) {
            return defaultValue;
        }
        try {
            // An empty or non-numeric string falls back to defaultValue.
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * SHA-256 (小文字16進)
     */
    public static String getSha256(String str)
    {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Each byte becomes two lowercase hex digits, negative bytes included, which gives
                // 64 characters. A null str fails inside the try and yields an empty string.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 親タイトルに括弧付きでタイトルを付ける (例: お気に入り（ブース）)
     */
    public static String createBracketedTitle(String parentTitle, String title)
    {
        if (nullOrEmpty(parentTitle)) {
            return title == null ? "" : title;
        }
        if (nullOrEmpty(title)) {
            return parentTitle;
        }
        // The parentheses are full-width. With an empty parent only the title (or "") is returned,
        // and with an empty title only the parent.
        return parentTitle + "（" + title + "）";
    }

    /**
     * URLにクエリパラメータを追加する
     */
    public static String AddQueryStringToUrl(String url, Map<String, String> params)
    {
        if (url == null) {
            return null;
        }
        // Existing query parameters are kept and new ones are appended after them, encoded by the
        // builder. A key that is already present is added again rather than replaced. A null
        // params map throws.
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    /**
     * リッチテキストを表示用のHTMLにする
     */
    public static String richTextToHtml(String richText)
    {
        // The viewport meta sets the layout width to the device width at scale 1. richText is
        // inserted as is, without escaping.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + (richText == null ? "" : richText)
                + "</body></html>";
    }

    /**
     * URL中の {client_id} {user_id} {user_uuid} {language} {event_id} を置き換える
     */
    public static String replaceByEventosParam(String url, boolean isPortal)
    {
        if (url == null) {
            return null;
        }
        ApplicationController application = ApplicationController.getInstance();
        String language = isPortal ? EVLanguage.getPortalLanguageCode(application) : EVLanguage.getLanguageCode(application);
        // String.replace swaps every occurrence, and String.valueOf turns a null language code
        // into the text "null".
        String result = url
                .replace("{client_id}", String.valueOf(TrayPreference.getClientId(application)))
                .replace("{user_id}", String.valueOf(TrayPreference.getUserId(application)))
                .replace("{user_uuid}", String.valueOf(TrayPreference.getUserUuid(application)))
                .replace("{language}", String.valueOf(language));
        // In portal mode, {event_id} is left in the URL untouched.
        if (!isPortal) {
            result = result.replace("{event_id}", String.valueOf(TrayPreference.getCurrentEventId(application)));
        }
        return result;
    }

    public static boolean isJSON(String str)
    {
        if (str == null) {
            return false;
        }
        try {
            // An object is tried first and an array second, so other values such as "123" or "abc"
            // give false.
            new JSONObject(str);
            return true;
        } catch (Exception e) {
            try {
                new JSONArray(str);
                return true;
            } catch (Exception e2) {
                return false;
            }
        }
    }

    /**
     * int配列をカンマ区切りの文字列にする
     */
    public static String intArrayToString(int[] values)
    {
        if (values == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int value : values) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            // [1, 2, 3] gives "1,2,3", the form that StringToIntArray reads back.
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * カンマ区切りの文字列をint配列にする
     */
    public static int[] StringToIntArray(String str)
    {
        if (nullOrEmpty(str)) {
            return new int[0];
        }
        // split drops trailing empty pieces, so "1,2," gives [1, 2]. An empty inner piece, as in
        // "1,,2", or any non-number throws NumberFormatException to the caller. A piece such as "
        // 2" is trimmed before parsing.
        String[] values = str.split(",");
        int[] result = new int[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = Integer.parseInt(values[i].trim());
        }
        return result;
    }

    public static String generateRandomString(int length, GenerateRandomMode mode)
    {
        String chars = SMALL_ALPHA;
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from SMALL_ALPHA using SecureRandom, and a length
            // of 0 or less gives an empty string.
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    /**
     * 検索キーワードの表記を揃える (全角英数・半角カナなどをNFKCで正規化)
     */
    public static String changeKeyword(String keyword)
    {
        if (keyword == null) {
            return "";
        }
        // NFKC maps "ＡＢＣ１" to "ABC1" and half-width kana to full-width. It also turns U+3000 into
        // an ASCII space, so the trim that follows removes ideographic spaces at the ends too.
        return Normalizer.normalize(keyword, Normalizer.Form.NFKC).trim();
    }

    /**
     * ユニークキー(ログインID)の形式に合うか
     */
    public static boolean isUniqueKeyMatchingPattern(String key)
    {
        // matches needs the whole string to fit: "abc12" (5 characters) fails, while "user.name-1"
        // passes.
        return key != null && UNIQUE_KEY_PATTERN.matcher(key).matches();
    }

    /**
     * ハッシュタグの検索URL
     */
    public static String tweetMarqueeSearchUrl(String hashTag)
    {
        if (nullOrEmpty(hashTag)) {
            return "";
        }
        // URLEncoder turns the leading # into %23, so "event" becomes q=%23event.
        String tag = hashTag.startsWith("#") ? hashTag : "#" + hashTag;
        try {
            return "https://twitter.com/search?q=" + URLEncoder.encode(tag, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
