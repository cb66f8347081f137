/*
 * Shows a live-map widget as a single tappable image. setModelContent casts the model, builds the
 * view, then sets the header visible or not from the widget entity, with header click and "more"
 * turned off. A tap opens the live map page for the model's content ID when the host is a
 * BaseActivity.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.contentblock.ContentBlockModel;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.model.event.LiveMapWidgetBlockModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class WidgetLiveMapBlockView extends WidgetBlockView {

	private static final String TAG = "WidgetLiveMapBlockView";

	private View contentView;
	private LiveMapWidgetBlockModel model;

	public WidgetLiveMapBlockView(Context context) {
		super(context);
	}

	public WidgetLiveMapBlockView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WidgetLiveMapBlockView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void setModelContent(ContentBlockModel model) {
		// The model must be a LiveMapWidgetBlockModel, or the cast throws.
		this.model = (LiveMapWidgetBlockModel) model;
		// createView reads this.model, so the field has to be set first.
		createView();
		setIsHeaderVisible(this.model.widgetEntity.header_visible);
		setIsHeaderClick(false);
		setIsHeaderMore(false);
	}

	protected void createView() {
		// Because contentArea is passed as the root, the layout is attached to it and contentArea
		// itself is returned, so the click listener covers the whole content area.
		contentView = View.inflate(getContext(), R.layout.block_live_map, contentArea);
		ImageConstraintLayoutView liveMapImage = contentView.findViewById(R.id.live_map_image);
		liveMapImage.drawableImageObject(model.widgetEntity.image, false);
		contentView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Outside a BaseActivity the tap does nothing.
				if (getContext() instanceof BaseActivity) {
					PageInfo pageInfo = new PageInfo(Module.MODULE_ID_LIVE_MAP, model.contentId);
					widgetOnClickLink(pageInfo, 102);
				}
			}
		});
	}

}
