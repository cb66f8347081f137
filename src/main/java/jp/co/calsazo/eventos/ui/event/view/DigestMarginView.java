/*
 * Shows a fixed margin block among content blocks by inflating block_digest_margin.
 * ContentBlockView drives init and setModel, and the model's contents are not read here.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

public class DigestMarginView extends ContentBlockView {

    private static final String TAG = DigestMarginView.class.getSimpleName();

    public DigestMarginView(Context context) {
        super(context);
    }

    public DigestMarginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DigestMarginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        View.inflate(getContext(), R.layout.block_digest_margin, this);
    }

    @Override
    protected void setModel(ContentBlockModel model) {
        // Sets a listener whose onClick does nothing. Setting any listener makes the view
        // clickable, so taps on the margin stop here.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
