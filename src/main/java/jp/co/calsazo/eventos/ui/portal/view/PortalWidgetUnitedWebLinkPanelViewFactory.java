/*
 * Builds the panel form of a portal web link widget: it reads the widget settings and its links
 * for the block's content id, then shows the links as tiles in a four-column grid with equal
 * spacing around each tile. setupView looks up recycler_view in the view it is given and attaches
 * a grid layout manager, a spacing decoration and an adapter to it. Tapping a tile either opens
 * its URL through the hosting BaseActivity or passes a page descriptor to the widget listener.
 */
package jp.co.calsazo.eventos.ui.portal.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkWidgetEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalUnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.portal.PortalUnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.UnitedWebLinkPanelRecyclerAdapter;

/**
 * ポータルWebリンクウィジェットViewローダ：パネル形式
 */
public class PortalWidgetUnitedWebLinkPanelViewFactory extends PortalWidgetContentViewFactory {

    private static final String TAG = PortalWidgetUnitedWebLinkPanelViewFactory.class.getSimpleName();
    /**
     * Number of grid columns. Links wrap after every four, so six links make two rows of four and
     * two.
     */
    private static final int COLUMN_NUM = 4;

    private UnitedWebLinkPanelRecyclerAdapter adapter;


    public PortalWidgetUnitedWebLinkPanelViewFactory(Context context, ContentBlockModel model, ViewGroup parent, PortalWidgetContentListener listener) {
        super(context, model, parent, listener);
    }

    @Override
    void setupView(final View view) {
        PortalUnitedWebLinkWorker worker = new PortalUnitedWebLinkWorker();
        UnitedWebLinkWidgetEntity widgetEntity = worker.getWidgetByContentId(model.contentId);
        // With no widget record for this content id, the method returns before any adapter is
        // attached, so the grid stays empty.
        if (widgetEntity == null) {
            return;
        }

        // number_of_display is passed to the worker with the content id. This method does no
        // further capping of its own.
        List<UnitedWebLinkEntity> entities = worker.getByContentId(model.contentId, widgetEntity.number_of_display);

        // The adapter gets the link list, the tap callback, a fixed true and the widget's
        // name_visible flag.
        UnitedWebLinkPanelRecyclerAdapter adapter = new UnitedWebLinkPanelRecyclerAdapter(entities, context, new UnitedWebLinkPanelRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(View view, UnitedWebLinkEntity item) {
                // リストタップ
                if (item.items.external) {
                    // External links open through BaseActivity.urlOpenAlsoWithDialog with the
                    // dialog flag, message and click-log details. If the context is not a
                    // BaseActivity, the tap does nothing.
                    if (context instanceof BaseActivity) {
                        ((BaseActivity) context).urlOpenAlsoWithDialog(item.items.external_dialog_visible, item.items.url, item.items.external_dialog_message, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK, model.contentId, item.united_web_link_id);
                    }
                } else {
                    // Internal links become a page descriptor of content id and link id, handed to
                    // the listener with request code 102. The tap is ignored when no listener is
                    // set.
                    PortalUnitedWebLinkPageInfo pageInfo = new PortalUnitedWebLinkPageInfo(item.content_id, item.united_web_link_id);
                    if (listener != null) listener.onClickLink(pageInfo, 102);
                }
            }
        }, true, widgetEntity.name_visible);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN_NUM);


        recyclerView.setLayoutManager(layoutManager);

        int margin = context.getResources().getDimensionPixelSize(R.dimen.panel_widget_margin_size);
        // The margin comes from a dimension resource in pixels, so spacing scales with screen
        // density.
        recyclerView.addItemDecoration(new SpaceItemDecoration(margin));
        recyclerView.setAdapter(adapter);

    }

    @Override
    int getLayoutId() {
        return R.layout.block_recycler_panel;
    }

    /**
     * RecyclerView 要素の隙間を空ける
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int margin;

        public SpaceItemDecoration(int margin) {
            this.margin = margin;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Every side gets the full margin, so neighbouring tiles end up 2×margin apart while
            // the outer edges get one margin. For example, 8px gives 16px between tiles.
            outRect.top = margin;
            outRect.right = margin;
            outRect.left = margin;
            outRect.bottom = margin;
        }
    }
}
