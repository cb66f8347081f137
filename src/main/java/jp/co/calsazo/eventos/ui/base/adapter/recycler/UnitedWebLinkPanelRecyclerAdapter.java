/*
 * Shows web link entries in a RecyclerView, each as a banner image plus a name text when the
 * adapter is created with names visible, styled with the activity's theme colors. The holder sets
 * up the border, text color and name visibility once, when a row is created. Each bind only swaps
 * in the entry's image and name and attaches a click handler that passes the bound entry to the
 * listener. No row state is kept between binds.
 */
package jp.co.calsazo.eventos.ui.base.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.db.base.entity.UnitedWebLinkEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class UnitedWebLinkPanelRecyclerAdapter extends RecyclerView.Adapter<UnitedWebLinkPanelRecyclerAdapter.ViewHolder> {

	// ========================================
	// Class/Interface
	// ========================================

	static class ViewHolder extends RecyclerView.ViewHolder {
		final ImageCenterCropView imageView;
		final RoundClipFrameLayout imageViewLayout;
		final TextView textView;

		public ViewHolder(View itemView, Context context, boolean isNameVisible, ThemeColor themeColor) {
			super(itemView);
			imageView = (ImageCenterCropView)itemView.findViewById(R.id.banner_image_view);
			imageViewLayout = (RoundClipFrameLayout)itemView.findViewById(R.id.banner_image_view_layout);
			// Draws a border over the image using the theme text color at alpha 0.16, the panel
			// border width dimension and the layout's own corner radius, so the outline follows
			// the rounded clip. The theme color is read here, so creating a row relies on the
			// context being a BaseActivity.
			imageViewLayout.setForeground(LayoutUtil.getRoundDrawable(0, ColorUtil.addAlpha(themeColor.background.text, 0.16F), context.getResources().getDimensionPixelSize(R.dimen.panel_widget_border_width), imageViewLayout.getmCornerRadius()));
			textView = (TextView)itemView.findViewById(R.id.name_text_view);
			// Name visibility is fixed per adapter, so it is set once here; GONE also removes the
			// text's space from the row.
			textView.setVisibility(isNameVisible ? View.VISIBLE : View.GONE);
			textView.setTextColor(themeColor.background.text);
		}

		public void setEntity(final UnitedWebLinkEntity entity, boolean isPortal) {
			// An entry with no items data is shown like a missing entry: the image and text are
			// cleared, so a recycled row keeps nothing from its last bind.
			if(entity == null || entity.items == null) {
				imageView.drawableImageObject(null, 1, 1, isPortal);
				textView.setText(null);
			} else {
				imageView.drawableImageObject(entity.items.banner_image, 1, 1, isPortal);
				textView.setText(entity.items.name);
			}
		}
	}

	public interface OnClickListener {
		void onClick(View view, UnitedWebLinkEntity entity);
	}

	// ========================================
	// Variable
	// ========================================

	private Context context;
	private LayoutInflater inflater;
	/**
	 * The constructor replaces this empty list with its argument, which is used as given.
	 */
	private List<UnitedWebLinkEntity> entities = new ArrayList<>();

	private UnitedWebLinkPanelRecyclerAdapter.OnClickListener listener;

	private ThemeColor themeColor;

	private boolean isPortal;
	private boolean nameVisible;

	// ========================================
	// Constructor
	// ========================================

	public UnitedWebLinkPanelRecyclerAdapter(List<UnitedWebLinkEntity> entities, Context context, UnitedWebLinkPanelRecyclerAdapter.OnClickListener listener, boolean isPortal, boolean nameVisible) {
		this.context = context;
		this.entities = entities;
		this.listener = listener;
		this.isPortal = isPortal;
		this.nameVisible = nameVisible;
		inflater = LayoutInflater.from(context);
		if(context instanceof BaseActivity) {
			themeColor = ((BaseActivity)context).getThemeColor();
		}
	}

	// ========================================
	// Override
	// ========================================

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.row_recycler_united_web_link, parent, false), context, nameVisible, themeColor);
	}

	@Override
	public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {
		final UnitedWebLinkEntity entity = getItem(position);
		holder.setEntity(entity, isPortal);
		// The listener receives the entry captured at bind time for this position.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener != null) {
					listener.onClick(v, entity);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return entities.size();
	}

	// ========================================
	// Method
	// ========================================

	public UnitedWebLinkEntity getItem(int position) {
		// A position at or past the end yields null, which setEntity turns into an empty row.
		if (entities.size() > position) {
			return entities.get(position);
		}
		return null;
	}
}
