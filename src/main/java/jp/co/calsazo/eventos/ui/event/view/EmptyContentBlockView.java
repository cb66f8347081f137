/*
 * Content block view that shows nothing: init and setModel are empty overrides, so it adds nothing
 * of its own and ignores whatever model it is given.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;

import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockView;

/**
 * Placeholder for a block with no view or a hidden one: shows nothing.
 */
public class EmptyContentBlockView extends ContentBlockView {

    public EmptyContentBlockView(Context context) {
        super(context);
    }

    public EmptyContentBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyContentBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
    }

    /**
     * Any model is accepted and dropped, null included, because the method never reads it.
     */
    @Override
    protected void setModel(ContentBlockModel model) {
    }
}
