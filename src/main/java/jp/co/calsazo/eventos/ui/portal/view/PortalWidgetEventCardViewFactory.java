/*
 * Binds a ready-made event adapter to a horizontally scrolling RecyclerView in the
 * block_recycler_12 layout. The caller fills the adapter with entities and flags before passing it
 * in.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.ui.portal.adapter.list.PortalEventWidgetRecyclerAdapter;

public class PortalWidgetEventCardViewFactory extends PortalWidgetContentViewFactory {
    private static final String TAG = PortalWidgetEventCardViewFactory.class.getSimpleName();

    private PortalEventWidgetRecyclerAdapter adapter;

    public PortalWidgetEventCardViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentViewFactory.PortalWidgetContentListener listener, PortalEventWidgetRecyclerAdapter adapter) {
        super(context, model, parent, listener);

        // Kept until setupView attaches it to the recycler.
        this.adapter = adapter;
    }

    @Override
    void setupView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        // Horizontal and not reversed, so cards run left to right in adapter order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    int getLayoutId() {
        return R.layout.block_recycler_12;
    }
}
