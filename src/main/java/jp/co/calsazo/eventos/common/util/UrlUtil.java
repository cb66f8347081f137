/*
 * Classifies URL strings by scheme and opens mail or phone links through Intents.
 * processMailOrPhone is the entry point: it tests mailto and tel first, then passes http(s),
 * eventos-prefixed and custom-scheme URLs back to the caller, and reports every other string as
 * handled. The usemedia: helpers strip that prefix before scheme checks.
 */
package jp.co.calsazo.eventos.common.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtil {

    private static final Pattern EVENT_LAUNCH_SCHEME_PATTERN = Pattern.compile("^[a-zA-Z0-9]+(?:-[a-zA-Z0-9]+)*(?:-[a-zA-Z0-9]*)?://.*$");
    public static final String USE_MEDIA = "usemedia:";

    /**
     * 文字列がメールか電話の場合はメーラーや電話する動作を行う
     */
    public static boolean processMailOrPhone(final Context context, final String url) {
        // True means the URL was consumed (mail, phone, or anything unrecognized); false covers a
        // null context, empty input, and URLs left to the WebView or app.
        if (context == null) return false;
        if (StringUtil.nullOrEmpty(url)) return false;
        if (isMailAddress(url)) {
            openMailer(context, url);
            return true;
        }
        if (isPhoneNumber(url)) {
            callPhone(context, url);
            return true;
        }
        // 通常のHttp処理の場合はfalse（Webview処理に任せる）
        if (isHttpUrl(url)) {
            return false;
        }
        if (isEventosScheme(url)) {
            return false;
        }
        // カスタムURLスキーマ(アプリスキーマ)の場合はfalse（アプリ側でスキーマ判定を行う）
        if (isCustomAppScheme(url)) {
            return false;
        }

        // Anything else, such as javascript:void(0), which lacks ://, is reported as handled.
        return true;
    }


    private static boolean isCustomAppScheme(final String url)
    {
        if(url == null) return false;
        // マルチバイト文字列はURLに入れると、アプリ起動時にエラーとなるため弾く
        final Matcher m = EVENT_LAUNCH_SCHEME_PATTERN.matcher(url);
        final boolean matche = m.matches();
        return matche;

    }

    public static boolean isMailAddress(final String url) {
        // These prefix checks ignore case and require a non-null url.
        return url.toLowerCase().startsWith("mailto:");
    }

    public static boolean isPhoneNumber(final String url) {
        return url.toLowerCase().startsWith("tel:");
    }

    public static boolean isHttpUrl(final String url) {
        return url.toLowerCase().startsWith("http:") || url.toLowerCase().startsWith("https:");
    }

    public static boolean isEventosScheme(final String url) {
        // Any string beginning with eventos matches, whatever follows.
        return url.toLowerCase().startsWith("eventos");
    }

    /**
     * メーラーを開く
     */
    public static void openMailer(final Context context, final String url) {
        if (context == null) return;
        if (StringUtil.nullOrEmpty(url)) return;
        // ACTION_SENDTO with the mailto URI opens a mail composer addressed from the link.
        final Intent intent = new Intent(Intent.ACTION_SENDTO,
                                        Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No mail application is installed; the link is dropped.
        }
    }

    /**
     * 電話アプリを開いて番号を入力する
     */
    public static void callPhone(final Context context, final String url) {
        if (context == null) return;
        if (StringUtil.nullOrEmpty(url)) return;

        final Intent intent = new Intent();
        // ACTION_VIEW on a tel URI opens the dialer with the number filled in rather than placing
        // the call.
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No dialer is available; the link is dropped.
        }
    }

    /**
     * Google Mapのリンクか判定する
     */
    public static boolean isGoogleMap(final String url) {
        if (url == null) return false;
        // The host text is found anywhere in the string, including inside a query parameter.
        if (url.indexOf("www.google.com/maps") >= 0) return true;
        if (url.indexOf("maps.google.com") >= 0) return true;
        return false;
    }

    /**
     * URLスキーマか判定する
     */
    public static boolean isUrlScheme(final String url) {
        if (url == null) return false;

        String scheme = null;
        if (isUseMediaUrl(url)) {
            scheme = Uri.parse(useMediaUrl(url)).getScheme();
        } else {
            scheme = Uri.parse(url).getScheme();
        }

        // A relative path has no scheme and returns false; only non-web schemes reach true.
        if ((scheme == null) || scheme.isEmpty()) return false;
        if (scheme.equals("http") || scheme.equals("https")) return false;
        return true;
    }


    /**
     * UseMedia URLか判定します
     */
    public static boolean isUseMediaUrl(String url)
    {
        if (url == null) return false;
        return (url.toLowerCase().startsWith(USE_MEDIA));
    }

    /**
     * UseMediaのurlから元のurlにする
     */
    public static String useMediaUrl(String url)
    {
        // The prefix test ignores case and removal is by length, so UseMedia:x also becomes x.
        return isUseMediaUrl(url) ? url.substring(USE_MEDIA.length()) : url;
    }
}
