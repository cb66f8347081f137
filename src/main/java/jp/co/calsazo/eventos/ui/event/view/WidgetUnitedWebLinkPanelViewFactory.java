/*
 * Fills a panel layout with a four-column grid of link items for one content. setupView reads the
 * widget settings, loads at most number_of_display link entities and gives them to a recycler
 * adapter with an even item spacing. A click on an external link opens its URL through
 * BaseActivity, with an optional dialog and a click log entry. A click on an internal link is
 * passed to the listener as page info with request code 102.
 */
package jp.co.calsazo.eventos.ui.event.view;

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
import jp.co.calsazo.eventos.db.event.worker.UnitedWebLinkWorker;
import jp.co.calsazo.eventos.page.event.UnitedWebLinkPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.adapter.recycler.UnitedWebLinkPanelRecyclerAdapter;

public class WidgetUnitedWebLinkPanelViewFactory extends WidgetContentViewFactory {

	@SuppressWarnings("unused")
	private static final String TAG = WidgetUnitedWebLinkPanelViewFactory.class.getSimpleName();

	private static final int COLUMN_NUM = 4;

	private UnitedWebLinkPanelRecyclerAdapter adapter;

	public WidgetUnitedWebLinkPanelViewFactory(final Context context,
											   final ContentBlockModel model,
											   final ViewGroup parent,
											   final WidgetContentViewFactory.WidgetContentListener listener) {
		super(context, model, parent, listener);
	}

	@Override
	int getLayoutId() {
		return R.layout.block_recycler_panel;
	}

	@Override
	void setupView(final View view) {
		UnitedWebLinkWorker worker = new UnitedWebLinkWorker();

		// Get widget data
		UnitedWebLinkWidgetEntity widgetEntity = worker.getWidgetByContentId(model.contentId);
		// Without widget settings the recycler is left with no layout manager or adapter.
		if (widgetEntity == null) {
			return;
		}

		// Get item data
		List<UnitedWebLinkEntity> itemList = worker.getByContentId(model.contentId, widgetEntity.number_of_display);

		UnitedWebLinkPanelRecyclerAdapter adapter = new UnitedWebLinkPanelRecyclerAdapter(itemList, context, new UnitedWebLinkPanelRecyclerAdapter.OnClickListener() {
			// Routing is per item: external links need a BaseActivity context and are ignored
			// otherwise, and internal links are dropped when no listener is set.
			@Override
			public void onClick(final View view, final UnitedWebLinkEntity entity) {
				if (entity.items.external) {
					if (context instanceof BaseActivity) {
						((BaseActivity) context).urlOpenAlsoWithDialog(
								entity.items.external_dialog_visible
								, entity.items.url
								, entity.items.external_dialog_message
								, LogEntity.CLICK_ITEM.UNITED_WEB_LINK_CLICK
								, model.contentId, entity.united_web_link_id);
					}
				} else {
					UnitedWebLinkPageInfo page = new UnitedWebLinkPageInfo(entity.content_id, entity.united_web_link_id);
					if (listener != null) {
						listener.onClickLink(page, 102);
					}
				}
			}
		}, false, widgetEntity.name_visible);

		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// COLUMN_NUM fixes four items per grid row.
		recyclerView.setLayoutManager(new GridLayoutManager(context, COLUMN_NUM));
		int space = context.getResources().getDimensionPixelSize(R.dimen.panel_widget_margin_size);
		// The decoration adds the margin to all four sides of every item, so neighbours are two
		// margins apart and outer edges get one; e.g. a margin of 8px gives 16px between items and
		// 8px at the edges.
		recyclerView.addItemDecoration(new SpaceItemDecoration(space));
		recyclerView.setAdapter(adapter);
	}

	class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		private int margin;

		public SpaceItemDecoration(final int size) {
			margin = size;
		}

		@Override
		public void getItemOffsets(final Rect outRect,
								   final View view,
								   final RecyclerView parent,
								   final RecyclerView.State state) {
			outRect.top = margin;
			outRect.right = margin;
			outRect.left = margin;
			outRect.bottom = margin;
		}
	}
}
