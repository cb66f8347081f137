/*
 * Builds the app's User-Agent and stores it in the http.agent system property. On first use, get
 * calls create, which appends device, OS, a constant segment, locale and language fields to the
 * WebView's default agent after a "|" separator.
 */
package jp.co.calsazo.eventos.common.util;

import android.os.Build;
import android.webkit.WebView;

import java.util.Locale;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.EVLanguage;

/**
 * User-Agentに関するユーティリティクラス
 */
public class UserAgentUtil
{
    private static final String TAG = UserAgentUtil.class.getSimpleName();
    /**
     * Set after the property is written; until then get calls create.
     */
    private static boolean isCreate;

    public static String get()
    {
        if (! isCreate)
        {
            create();
        }
        return System.getProperty("http.agent");
    }

    public static void create()
    {
        DebugLog.d(TAG, "Create");
        final ApplicationController controller = ApplicationController.getInstance();
        // A WebView is created on the application context only to read its default agent string,
        // so create must run on the main thread.
        final WebView temp_webview = new WebView(controller);
        final String userAgent = temp_webview.getSettings().getUserAgentString();
        // Starts from the WebView agent each time, so calling create again replaces the property
        // rather than extending it.
        System.setProperty(
            "http.agent",
            new StringBuilder(userAgent).append("|").append(Build.DEVICE)
                .append("/")
                .append("Android")
                .append("/")
                .append(Build.VERSION.RELEASE)
                .append("/")
                .append("4.2.0")
                .append("/")
                .append(Locale.getDefault())
                .append("/")
                .append(EVLanguage.getLanguageCode(controller))
                .toString()
        );
        isCreate = true;
    }
}
