/*
 * Lists prize entries for one stamp widget. Each row shows a name, description, thumbnail and
 * needed stamp count, but only when the widget's visibility flags allow it. The flags are loaded
 * once by widget id in the constructor through StampWorker. Theme colours come from the host
 * activity when it is a BaseActivity, and otherwise from a default ThemeColor. A tap on a row
 * hands its bound position to the IPrizeClick callback.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

/**
 * StampPrizeAdapter スタンプ賞品リスト
 */
public class StampPrizeAdapter extends RecyclerView.Adapter<StampPrizeAdapter.StampPrizeHolder> {
    /**
     * Backing rows; getItemCount dereferences this, so it must not be null.
     */
    private List<StampContentsEntity> arrContent;
    private IPrizeClick callback;
    /**
     * Widget visibility flags; when the lookup gives null, rows set no text and keep the layout's
     * default visibility.
     */
    private StampWidgetEntity stampWidget;
    /**
     * Holders read this while they are built, so it must be final before the first
     * onCreateViewHolder, and the constructor guarantees that.
     */
    private ThemeColor themeColor = new ThemeColor();

    public StampPrizeAdapter(Context context, int widgetId, List<StampContentsEntity> arrContent, IPrizeClick callback) {
        this.arrContent = arrContent;
        this.callback = callback;
        StampWorker worker = new StampWorker();
        stampWidget = worker.getWidgetContent(widgetId);

        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    /**
     * Only swaps the reference; the caller must notify the adapter before the list redraws.
     */
    public void setContent(List<StampContentsEntity> arrContent) {
        this.arrContent = arrContent;
    }

    @NonNull
    @Override
    public StampPrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_prize, parent, false);
        return new StampPrizeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StampPrizeHolder holder, int position) {
        StampContentsEntity entity = arrContent.get(position);
        // The callback receives the position captured at bind time.
        holder.itemView.setOnClickListener(v -> callback.openPrizeDetail(position));
        // A fresh object each bind; its file stays unset when the entity has no image.
        ImageObject imageObject = new ImageObject();

        if (entity.image != null && entity.image.file != null) {
            imageObject.file = entity.image.file;
        }

        if (stampWidget != null) {
            // Visibility is set explicitly both ways because holders are recycled, and a field
            // hidden for one item would otherwise stay hidden for the next.
            if (!stampWidget.description_visible) {
                holder.tvDes.setVisibility(View.GONE);
            } else {
                holder.tvDes.setVisibility(View.VISIBLE);
                holder.tvDes.setText(entity.description);
            }

            if (!stampWidget.image_visible) {
                holder.imgThumb.setVisibility(View.GONE);
            } else {
                // Draws the thumbnail at a 16:9 aspect ratio.
                holder.imgThumb.drawableImageObject(imageObject, 16, 9, false);
                holder.imgThumb.setVisibility(View.VISIBLE);
            }

            if (!stampWidget.name_visiable) {
                holder.tvName.setVisibility(View.GONE);
            } else {
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(entity.name);
            }

            if (!stampWidget.voucher_need_stamp_number_visible) {
                holder.tvNeedStamp.setVisibility(View.GONE);
            } else {
                holder.tvNeedStamp.setVisibility(View.VISIBLE);
                // Renders the count, a space and the unit string, for example "3 " followed by the
                // unit.
                holder.tvNeedStamp.setText(entity.voucher_need_stamp_number + " " + holder.tvNeedStamp.getContext().getString(R.string.stamp_voucher_unit));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrContent.size();
    }

    /**
     * Theme styling happens once per holder, not on every bind.
     */
    class StampPrizeHolder extends RecyclerView.ViewHolder {
        ImageCenterCropView imgThumb;
        TextView tvName;
        TextView tvDes;
        TextView tvNeedStamp;

        public StampPrizeHolder(View v) {
            super(v);
            imgThumb = v.findViewById(R.id.image_thumb);
            tvName = v.findViewById(R.id.tv_prize_name);
            tvDes = v.findViewById(R.id.tv_prize_des);
            tvNeedStamp = v.findViewById(R.id.tv_stamp_number);

            tvName.setTextColor(themeColor.background.text);
            // Theme text colour at alpha 125 of 255, roughly half opacity.
            int backColor = Color.argb(125, Color.red(themeColor.background.text), Color.green(themeColor.background.text), Color.blue(themeColor.background.text));
            tvDes.setTextColor(themeColor.background.text);

            Drawable leftDrawable = ContextCompat.getDrawable(v.getContext(), R.drawable.icon_compticket_exchange);
            // SRC_IN tints the exchange icon with the theme's sub colour.
            leftDrawable.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);
            tvNeedStamp.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            tvNeedStamp.setTextColor(themeColor.sub.text);

        }
    }

    /**
     * Implemented by the host to open the detail view of the prize at the given position.
     */
    public interface IPrizeClick {
        void openPrizeDetail(int position);
    }

}
