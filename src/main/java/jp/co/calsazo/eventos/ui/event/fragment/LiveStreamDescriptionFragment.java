/*
 * Shows a stream description given as an HTML string in a GeneralWebView. newInstance stores the
 * HTML in the fragment arguments, and onCreate reads it back into the html field. onCreateView
 * inflates the layout and applies the theme background, and initView sets the web view's external
 * flag and loads the HTML.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.GeneralWebView;

public class LiveStreamDescriptionFragment extends BaseFragment {

    private static final String ARGS_KEY_HTML = "ARGS_KEY_HTML";

    private GeneralWebView webView;
    private String html;

    public static LiveStreamDescriptionFragment newInstance(String html) {
        LiveStreamDescriptionFragment fragment = new LiveStreamDescriptionFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_HTML, html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // If there are no arguments, html stays null and initView loads nothing.
            html = args.getString(ARGS_KEY_HTML);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_live_stream_detail, null);
        view.setBackgroundColor(getThemeColor().background.base);

        initView(view);

        return view;
    }

    private void initView(View view) {
        webView = view.findViewById(R.id.live_stream_detail_web_view);
        // The external flag is set before the empty check, so it applies even when no HTML is
        // loaded.
        webView.setIsExternal(true);
        // A null or empty string leaves the web view blank instead of loading an empty document.
        if (StringUtil.nullOrEmpty(html)) {
            return;
        }

        webView.setHtml(html);
    }
}
