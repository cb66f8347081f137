/*
 * One tab page that loads a url in a GeneralWebView and, each time it resumes, passes its own ads
 * flag to the enclosing ContentsBaseFragment. newInstance stores the tab's values in the arguments
 * and onCreate reads the url and ads flag back before the view is built.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;

/**
 * One SNS tab: the network's page in a web view. Links inside it open outside the app.
 */
public class SnsTabFragment extends BaseFragment {

    private static final String ARGS_KEY_URL = "ARGS_KEY_URL";
    private static final String ARGS_KEY_ADS = "ARGS_KEY_ADS";
    private static final String ARGS_KEY_TITLE = "ARGS_KEY_TITLE";

    private String url;
    /**
     * Whether the holding screen should show its ads area while this tab is active.
     */
    private boolean adsDisplay;

    public static SnsTabFragment newInstance(String url, boolean adsDisplay, String title) {
        SnsTabFragment fragment = new SnsTabFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_URL, url);
        args.putBoolean(ARGS_KEY_ADS, adsDisplay);
        args.putString(ARGS_KEY_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // With no arguments both fields keep their defaults: url stays null, which leaves the
            // page blank, and adsDisplay stays false.
            url = args.getString(ARGS_KEY_URL);
            adsDisplay = args.getBoolean(ARGS_KEY_ADS);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GeneralWebView webView = new GeneralWebView(getContext());
        // Built in code with the theme's base colour, so an empty page matches the screen behind
        // it.
        webView.setBackgroundColor(getThemeColor().background.base);
        webView.setIsExternal(true);
        // A null or empty url leaves the page blank.
        if (!StringUtil.nullOrEmpty(url)) {
            webView.setUrl(url);
        }
        return webView;
    }

    @Override
    public void onResume() {
        // Because the flag is applied on every resume, the flag of whichever tab resumed last is
        // the one in effect.
        super.onResume();
        // The ads area belongs to the SNS screen that holds this tab.
        if (getParentFragment() instanceof ContentsBaseFragment) {
            ((ContentsBaseFragment) getParentFragment()).setAdsDisplay(adsDisplay);
        }
    }
}
