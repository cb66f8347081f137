/*
 * Shows an SNS widget block as a horizontal card carousel whose adapter is given only the block's
 * content id. setModelContent stores the model, builds the carousel and then sets the header
 * flags, with header tapping and the "more" affordance turned off. Link clicks are overridden to
 * mark the page info with this view's digest flag before passing it to the listener.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.model.event.SnsWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.event.adapter.list.SnsWidgetCardRecyclerAdapter;

public class WidgetSnsBlockView extends WidgetBlockView {

    private static final String TAG = WidgetSnsBlockView.class.getSimpleName();

    private SnsWidgetBlockModel model;
    private SnsWidgetCardRecyclerAdapter adapter;
    private View contentView;

    public WidgetSnsBlockView(final Context context) {
        super(context);
    }

    public WidgetSnsBlockView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSnsBlockView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setModelContent(final ContentBlockModel model) {
        this.model = (SnsWidgetBlockModel) model;

        createCardTypeView();

        setIsHeaderVisible(this.model.widgetEntity.header_visible);
        setIsHeaderClick(false);
        setIsHeaderMore(false);

    }

    protected void createCardTypeView() {
        // Each call inflates a new container into contentArea; setModelContent is the only caller
        // in this class.
        contentView = inflate(getContext(), R.layout.block_recycler_16, contentArea);

        // Only the content id is passed, so the adapter gets no entry list from this view.
        adapter = new SnsWidgetCardRecyclerAdapter(getContext(), model.contentId);
        RecyclerView rv = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    protected void widgetOnClickLink(PageInfo pageInfo, int transition) {
        if (listener != null) {
            pageInfo.isSourceDigest = isDigest;
            listener.onClickLink(pageInfo, transition);
        }
    }
}
