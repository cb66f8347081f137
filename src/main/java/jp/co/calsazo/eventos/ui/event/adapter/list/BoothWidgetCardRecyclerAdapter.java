/*
 * Binds booth detail cards in a RecyclerView for one content id, with the widget's display
 * settings deciding how many cards appear and which parts of each card show. The constructor loads
 * the widget and option records for that content id through a BoothWorker and takes the theme from
 * a BaseActivity context when there is one. onBindViewHolder fills title, joined category names
 * and image, then sets the visibility of each part and of the spacers between them, and a tap
 * opens the booth page through the activity's pageChange.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.entity.BoothWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

/*
  表示 |
 データ|
  名称 └ BoothWidgetCardRecyclerAdapter
  概要   カード表示  ブース - ウィジェット 
 */
public class BoothWidgetCardRecyclerAdapter extends RecyclerView.Adapter<BoothWidgetCardRecyclerAdapter.ViewHolder> {

    private List<BoothDetailModel> entities;
    private Context mContext;
    private BoothWidgetEntity widgetEntity;
    private BoothOptionEntity optionEntity;

    private int contentId;

    private BoothWorker worker;
    /**
     * Default theme used when the context is not a BaseActivity; otherwise the constructor
     * replaces it.
     */
    private ThemeColor themeColor = new ThemeColor();

    public BoothWidgetCardRecyclerAdapter(@NonNull Context context, int contentId, @NonNull List<BoothDetailModel> entities) {

        this.mContext = context;
        this.contentId = contentId;

        this.worker = new BoothWorker();
        // Both records are looked up once, here, and kept for every bind.
        this.widgetEntity = worker.getWidgetByContentId(contentId);
        this.optionEntity = worker.getOptionByContentId(contentId);

        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            this.themeColor = activity.getThemeColor();
        }

        resetData(entities);

    }

    /**
     * Only replaces the list reference; no notify method is called here, so the RecyclerView
     * redraws only when told elsewhere.
     */
    public void resetData(List<BoothDetailModel> entities) {
        this.entities = entities;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.row_recycler_booth, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final BoothDetailModel detailModel = entities.get(position);
        // Without a widget record nothing is bound, so a recycled holder keeps the previous card's
        // contents; getItemCount then uses the full list size.
        if (widgetEntity == null) return;

        viewHolder.setThemeColor(themeColor);
        viewHolder.title.setText(detailModel.title);

        // Categories are looked up with the adapter's contentId rather than the model's, and the
        // option flag chooses between booth category names and general category names.
        List<String> categories = optionEntity.use_booth_category
                ? worker.getBoothCategoryName(detailModel.boothId, this.contentId)
                : worker.getCategoryName(detailModel.boothId, this.contentId);

        viewHolder.categories.setText(StringUtil.implode(categories, " / "));

        ImageObject imageObject = new ImageObject();
        imageObject.file = detailModel.imageUrl;
        viewHolder.image.drawableImageObject(imageObject, 16, 9, false);

        if (widgetEntity.title_visible) {
            viewHolder.title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        if (widgetEntity.category_visible) {
            viewHolder.categories.setVisibility(View.VISIBLE);
        } else {
            viewHolder.categories.setVisibility(View.GONE);
        }

        if (widgetEntity.image_visible) {
            viewHolder.round.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
        }

        // Spacers show only between parts that are both visible: image on, title off, category on
        // shows round_space but hides title_space, since title_space needs both title and
        // category.
        if (widgetEntity.image_visible && (widgetEntity.category_visible || widgetEntity.title_visible)) {
            viewHolder.round_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.round_space.setVisibility(View.GONE);
        }

        if (widgetEntity.title_visible && widgetEntity.category_visible) {
            viewHolder.title_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title_space.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mContext instanceof BaseActivity) {
                    BoothPageInfo info = new BoothPageInfo(detailModel);
                    // Marks the page as opened from this card list; a tap does nothing when the
                    // context is not a BaseActivity.
                    info.isSourceDigest = true;
                    ((BaseActivity) mContext).pageChange(info, null, 102);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if(entities == null) return 0;
        // Caps the count at number_of_display: with 10 models and a limit of 4 the list shows 4,
        // with 3 models it shows 3.
        if (widgetEntity != null && widgetEntity.number_of_display < entities.size()) return widgetEntity.number_of_display;
        return entities.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title, categories;
        final Space round_space, title_space;

        public ViewHolder(View itemView) {
            super(itemView);

            this.round = itemView.findViewById(R.id.round);
            this.image = itemView.findViewById(R.id.image);
            this.title = itemView.findViewById(R.id.title);
            this.categories = itemView.findViewById(R.id.categories);
            this.round_space = itemView.findViewById(R.id.round_space);
            this.title_space = itemView.findViewById(R.id.title_space);
        }

        /**
         * Title and categories share the background text colour; the 0.32 alpha makes the
         * categories fainter than the title.
         */
        public void setThemeColor(@NonNull ThemeColor themeColor) {
            this.title.setTextColor(themeColor.background.text);
            this.categories.setTextColor(themeColor.background.text);
            this.categories.setAlpha(0.32f);
        }
    }
}
