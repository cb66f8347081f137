/*
 * Binds a list of selectable images into a RecyclerView, tracks one selected position, and tints
 * only that row's image background with the theme color. The constructor takes the items from the
 * model and finds the starting selection from an image key. Each bind sets the image, recolors the
 * background and attaches a click handler. That handler moves the selection, refreshes the old and
 * new rows, and forwards the bound item to the listener.
 */
package jp.co.calsazo.eventos.ui.base.adapter.recycler;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.SelectImageListModel;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class SelectImageListRecyclerAdapter extends RecyclerView.Adapter<SelectImageListRecyclerAdapter.ViewHolder> {

	// ========================================
	// Class/Interface
	// ========================================

	static class ViewHolder extends RecyclerView.ViewHolder {
		final ImageCenterCropView imageView;

		public ViewHolder(View itemView, Context context, ThemeColor themeColor) {
			super(itemView);
			imageView = (ImageCenterCropView)itemView.findViewById(R.id.image_view);
		}

		public void setEntity(final SelectImageListModel.Item entity, boolean isPortal) {
			// A null item still goes through drawableImageObject with a null image, so a recycled
			// row drops the picture it showed before.
			if(entity == null) {
				imageView.drawableImageObject(null, 1, 1, isPortal);
			} else {
				imageView.drawableImageObject(entity.getImageObject(), 1, 1, isPortal);
			}
		}
	}

	public interface OnClickListener {
		void onClick(View view, SelectImageListModel.Item entity);
	}

	// ========================================
	// Variable
	// ========================================

	private Context context;
	private LayoutInflater inflater;
	private List<SelectImageListModel.Item> entities = new ArrayList<>();
	/**
	 * Adapter position of the selected row; -1 means nothing is selected, which matches no
	 * position, so every row stays transparent.
	 */
	private int selectedPos = -1;

	private SelectImageListRecyclerAdapter.OnClickListener listener;

	/**
	 * Stays null unless the context is a BaseActivity; it is read only when a row is the selected
	 * one.
	 */
	private ThemeColor themeColor;

	private boolean isPortal;

	// ========================================
	// Constructor
	// ========================================

	public SelectImageListRecyclerAdapter(SelectImageListModel selectImageListModel, String selectedImageKey, Context context, SelectImageListRecyclerAdapter.OnClickListener listener, boolean isPortal) {
		this.context = context;
		this.listener = listener;
		this.isPortal = isPortal;
		inflater = LayoutInflater.from(context);

		if(context instanceof BaseActivity) {
			themeColor = ((BaseActivity)context).getThemeColor();
		}

		if(selectImageListModel != null) {
			// Uses the model's items list itself; with a null model the empty list above is kept
			// and the adapter shows nothing.
			entities = selectImageListModel.items;

			if(selectedImageKey != null) {
				SelectImageListModel.Item selectedItem = selectImageListModel.getSelectedImageByImageKey(selectedImageKey);
				// indexOf gives -1 when the item found is not in the list, which leaves nothing
				// selected.
				int selectedIndex = entities.indexOf(selectedItem);
				selectedPos = selectedIndex;
			}
		}
	}

	// ========================================
	// Override
	// ========================================

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(inflater.inflate(R.layout.row_recycler_select_image_list, parent, false), context, themeColor);
	}

	@Override
	public void onBindViewHolder(final @NonNull ViewHolder holder, int position) {
		final SelectImageListModel.Item entity = getItem(position);
		holder.setEntity(entity, isPortal);

		setItemViewColor(holder, position);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The old row is refreshed first so it rebinds with a transparent background; then
				// the new position is stored and its row rebinds with the theme color.
				notifyItemChanged(selectedPos);
				selectedPos = holder.getAdapterPosition();
				notifyItemChanged(selectedPos);

				if(listener != null) {
					listener.onClick(v, entity);
				}
			}
		});
	}

	/**
	 * 画像Viewの背景色を設定する。選択中の位置のみテーマの背景色にする。
	 * @param holder ViewHolder
	 * @param position 配列位置
	 */
	private void setItemViewColor(final @NonNull ViewHolder holder, final int position) {
		// Rows are recycled, so unselected ones are set back to transparent explicitly rather than
		// keeping an earlier highlight.
		int color = Color.TRANSPARENT;
		if(selectedPos == position) {
			color = themeColor.background.base;
		}
		holder.imageView.setBackgroundColor(color);
	}

	@Override
	public int getItemCount() {
		return entities.size();
	}

	// ========================================
	// Method
	// ========================================

	public SelectImageListModel.Item getItem(int position) {
		// Positions at or past the end give null, which setEntity handles as an empty image.
		if (entities.size() > position) {
			return entities.get(position);
		}
		return null;
	}
}
