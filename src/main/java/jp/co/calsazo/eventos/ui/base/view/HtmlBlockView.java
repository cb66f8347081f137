/*
 * Content block that renders an HtmlBlockModel's markup in a new BlockWebView, coloured with the
 * theme's background base and text colours.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;
import jp.co.calsazo.eventos.model.HtmlBlockModel;

public class HtmlBlockView extends ContentBlockView {
    private static final String TAG = HtmlBlockView.class.getSimpleName();

    public HtmlBlockView(Context context) {
        super(context);
    }

    public HtmlBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(){
        // Replaces the base init without calling super and only sets the base-class
        // isRepeatMeasure flag.
        isRepeatMeasure = true;
    }

    @Override
    protected void setModel(ContentBlockModel blockModel) {
        // Any model that is not an HtmlBlockModel makes this cast throw, so this view must be
        // paired with that model type.
        HtmlBlockModel model = (HtmlBlockModel) blockModel;
        // Each call adds another web view, so calling setModel twice leaves two stacked children.
        BlockWebView webView = new BlockWebView(getContext());
        this.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setColor(themeColor.background.base,themeColor.background.text);
        webView.setup(model.html);
    }
}
