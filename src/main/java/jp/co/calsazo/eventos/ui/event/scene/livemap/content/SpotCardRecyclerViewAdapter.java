/*
 * Binds live-map spot entries to card rows and turns taps into EventBus events. update() replaces
 * the list without notifying, so callers such as SpotCardRecyclerView follow it with a refresh.
 * Binding picks the image and category chips by the entry's type. Booths show their image or a
 * default picture and as many category chips as fit the width budget, places show a stage picture,
 * and any other type shows a placeholder. Tapping a card posts OnBoothTap or OnPlaceTap with the
 * entry's ids and name.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.content;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;

public class SpotCardRecyclerViewAdapter extends RecyclerView.Adapter<SpotCardRecyclerViewAdapter.ViewHolder> {
  private List<LiveMapDrawerContentViewEntity> entities = new ArrayList<>();
  private LayoutInflater inflater;
  private int maxCategoryWidth;
  private int categoryMargin;

  public SpotCardRecyclerViewAdapter(@NonNull Context context) {
    super();
    inflater = LayoutInflater.from(context);
    int categoryPadding = context.getResources().getDimensionPixelSize(R.dimen.live_map_card_list_category_padding);
    categoryMargin = context.getResources().getDimensionPixelSize(R.dimen.live_map_card_list_category_margin);
    // The chip width budget is the whole display width from the system metrics minus the category
    // padding, not this list's own width.
    maxCategoryWidth = Resources.getSystem().getDisplayMetrics().widthPixels - categoryPadding;
  }

  public void update(List<LiveMapDrawerContentViewEntity> entities) {
    // The caller's list is kept by reference, so later changes to it show up here.
    this.entities = entities;
  }

  public void onClickItem(LiveMapDrawerContentViewEntity entity) {
    // Types other than Booth and Place fall through without posting anything.
    switch (entity.getType()) {
      case Booth:
        EventBus.getDefault().post(new DrawerEvent.OnBoothTap(entity.connection_content_id, entity.connection_id, entity.live_map_spot_id, entity.name));
        break;
      case Place:
        EventBus.getDefault().post(new DrawerEvent.OnPlaceTap(entity.connection_content_id, entity.connection_id, entity.live_map_spot_id, entity.name));
        break;
    }
  }

  public LiveMapDrawerContentViewEntity getItem(int position) {
    // Positions at or past the end give null instead of throwing.
    if (entities.size() > position) {
      return entities.get(position);
    }
    return null;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.row_recycler_live_map_spot, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    LiveMapDrawerContentViewEntity entity = getItem(position);
    if (entity == null) {
      // Visibility is set back to VISIBLE below, because holders are recycled and may have been
      // hidden on an earlier bind.
      holder.itemView.setVisibility(View.GONE);
      return;
    }
    holder.itemView.setVisibility(View.VISIBLE);

    if (entity.getType() == LiveMapSpotEntity.Type.Booth) {
      ImageObject imageObject = new ImageObject();
      imageObject.file = entity.image;
      if (entity.image != null) {
        holder.image.drawableImageObject(imageObject, 16, 9, false);
      } else {
        // A booth with no image file shows the default booth picture.
        holder.image.drawableImageResource(R.drawable.default_pic_booth, 16, 9);
      }

      BoothWorker worker = new BoothWorker();
      // Category names are fetched through BoothWorker again every time the row is bound.
      List<String> categories = worker.getCategoryName(entity.connection_id, entity.connection_content_id);
      if (categories.size() == 0) {
        holder.category.setVisibility(View.GONE);
      } else {
        holder.category.setVisibility(View.VISIBLE);
      }

      // A recycled holder still carries chips from its previous entry, so the container is cleared
      // before any are added.
      holder.category.removeAllViews();
      int tempWidth = 0;
      for (String category : categories) {
        // The chip is inflated without a parent, so its root layout params are not applied;
        // addView below gives it WRAP_CONTENT in both directions.
        View file_view = inflater.inflate(R.layout.row_recycler_live_map_spot_category, null);
        TextView text_view = file_view.findViewById(R.id.text_view);
        text_view.setText(category);

        // Prepare measure
        text_view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int textWidth = text_view.getMeasuredWidth();

        // Get and accumulate width
        if (tempWidth != 0 && maxCategoryWidth <= tempWidth + textWidth + categoryMargin) break;
        tempWidth += textWidth;
        holder.category.addView(file_view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      }
    } else if (entity.getType() == LiveMapSpotEntity.Type.Place) {
      holder.image.drawableImageResource(R.drawable.default_pic_stage, 16, 9);
      holder.category.setVisibility(View.GONE);
    } else {
      // Missing type
      holder.image.drawableImageResource(R.drawable.place_holder_empty, 16, 9);
      holder.category.setVisibility(View.GONE);
    }

    // The title is set for every type.
    holder.title.setText(entity.name);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener captures the entity from this bind, so a recycled row reports its current
        // entry.
        onClickItem(entity);
      }
    });
  }

  @Override
  public int getItemCount() {
    return entities.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    public ImageCenterCropView image;
    public TextView title;
    public LinearLayout category;

    public ViewHolder(View itemView) {
      super(itemView);
      // Sub-views are looked up once per holder and reused on every bind.
      this.image = (ImageCenterCropView) itemView.findViewById(R.id.image);
      this.title = (TextView) itemView.findViewById(R.id.title);
      this.category = (LinearLayout) itemView.findViewById(R.id.category);
    }
  }
}
