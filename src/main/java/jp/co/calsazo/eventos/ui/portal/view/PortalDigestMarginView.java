/*
 * Fills a digest with an empty spacer block. The spacer inflates its layout once in init. Setting
 * the model installs a click listener that does nothing, so taps on the margin go nowhere.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

/**
 * ダイジェスト内コンテンツの余白
 *
 */
public class PortalDigestMarginView extends ContentBlockView {

    private static final String TAG = PortalDigestMarginView.class.getSimpleName();

    public PortalDigestMarginView(Context context) {
        super(context);
    }

    public PortalDigestMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PortalDigestMarginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The layout is attached to this view, so the margin size comes entirely from
        // block_digest_margin.
        inflate(getContext(), R.layout.block_digest_margin, this);
    }

    /**
     * The model is never read. Setting any OnClickListener also makes an Android view clickable,
     * so taps landing on this margin stop here and do nothing.
     */
    @Override
    protected void setModel(ContentBlockModel model) {
        // 何もしないクリックリスナーをセットする
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
}
