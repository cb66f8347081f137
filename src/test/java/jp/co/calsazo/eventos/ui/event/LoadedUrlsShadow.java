package jp.co.calsazo.eventos.ui.event;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

/** Robolectric's web view, recording every URL it is asked to load (the default keeps only the last). */
@Implements(WebView.class)
public class LoadedUrlsShadow extends ShadowWebView {
    private final List<String> urls = new ArrayList<>();

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        urls.add(url);
        super.loadUrl(url, additionalHttpHeaders);
    }

    /** The URLs the web view was asked to load, oldest first (its shadow must be this class). */
    public static List<String> of(WebView webView) {
        return ((LoadedUrlsShadow) Shadow.extract(webView)).urls;
    }
}
