/*
 * Shows the full prize list, where each row also carries an exchange button. The button takes one
 * of three states from the user's stamp summary. A once-only prize the user has already exchanged
 * is marked done. A prize the user lacks vouchers for shows the remaining count. Otherwise the
 * button is active and calls openPrizeExchange. Field visibility comes from a StampListEntity
 * loaded by list id, and theme colours come from the host BaseActivity. A tap on any row always
 * opens the prize detail.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.StampContentsEntity;
import jp.co.calsazo.eventos.db.event.entity.StampListEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

/**
 * StampPrizeFullAdapter スタンプ賞品リスト
 */
public class StampPrizeFullAdapter extends RecyclerView.Adapter<StampPrizeFullAdapter.StampPrizeHolder> {
    /**
     * May be null, which counts as no progress: nothing is exchanged, and remaining counts show
     * the full requirement.
     */
    private UserStampSummaryEntity summaryEntity;
    private List<StampContentsEntity> arrContent;
    /**
     * Its flags only ever hide fields; they never make one visible.
     */
    private StampListEntity stampList;
    private IPrizeClick callback;
    private ThemeColor themeColor = new ThemeColor();

    public StampPrizeFullAdapter(Context context, List<StampContentsEntity> arrContent, int listId, UserStampSummaryEntity summaryEntity, IPrizeClick callback) {
        this.arrContent = arrContent;
        this.callback = callback;
        this.summaryEntity = summaryEntity;

        StampWorker worker = new StampWorker();
        // Loaded once, so later changes to the stamp list's flags need a new adapter.
        stampList = worker.getStampList(listId);

        if (context instanceof BaseActivity) {
            this.themeColor = ((BaseActivity) context).getThemeColor();
        }
    }

    @NonNull
    @Override
    public StampPrizeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_prize_full, parent, false);
        return new StampPrizeHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StampPrizeHolder holder, int position) {
        StampContentsEntity entity = arrContent.get(position);
        holder.tvName.setText(entity.name);
        holder.tvDes.setText(entity.description);

        // The exchanged state wins over the voucher count, so a once-only prize already in
        // exchanged_stamp_ids shows as done even when enough vouchers remain.
        if (entity.exchange_once && summaryEntity != null && summaryEntity.exchanged_stamp_ids.contains(entity.stamp_id)) {
            // getAdapterPosition is read at click time, so the index follows the row's current
            // place in the adapter rather than its place at bind time.
            holder.itemView.setOnClickListener(v -> callback.openPrizeDetail(holder.getAdapterPosition()));
            // Clearing is needed because a recycled holder may still carry the exchange listener
            // from an exchangeable row.
            holder.btnExchange.setOnClickListener(null);
            holder.btnExchange.setText(R.string.stamp_exchanged); //済
            holder.btnExchange.setTextColor(themeColor.main.text);

            GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.btnExchange.getContext(), R.drawable.bg_stamp_btn_disable);

            if (drawable != null) {
                drawable.setColor(themeColor.main.subColor);
                holder.btnExchange.setBackground(drawable);
            }
        } else {
            // A null summary counts as too few vouchers.
            if (summaryEntity == null || summaryEntity.voucher_quantity < entity.voucher_need_stamp_number) {
                holder.itemView.setOnClickListener(v -> callback.openPrizeDetail(holder.getAdapterPosition()));
                holder.btnExchange.setOnClickListener(null);

                // A prize needing exactly one stamp gets a fixed message instead of a count.
                if (entity.voucher_need_stamp_number == 1) {
                    holder.btnExchange.setText(R.string.stamp_list_remaining_stamp);
                } else {
                    if (summaryEntity != null) {
                        // Remaining equals needed minus held; for example, needing 5 with 2 held
                        // puts "3" into the format string.
                        holder.btnExchange.setText(String.format(holder.btnExchange.getContext().getString(R.string.stamp_list_remaining_point), String.valueOf(entity.voucher_need_stamp_number - summaryEntity.voucher_quantity)));
                    } else {
                        // Without a summary the full requirement is shown, for example "5".
                        holder.btnExchange.setText(String.format(holder.btnExchange.getContext().getString(R.string.stamp_list_remaining_point), String.valueOf(entity.voucher_need_stamp_number)));
                    }
                }

                holder.btnExchange.setTextColor(themeColor.main.text);

                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.btnExchange.getContext(), R.drawable.bg_stamp_btn_disable);

                if (drawable != null) {
                    drawable.setColor(themeColor.main.subColor);
                    holder.btnExchange.setBackground(drawable);
                }
            } else {
                // Only this branch gives the button a listener, so the button exchanges while a
                // tap elsewhere on the row still opens the detail.
                holder.itemView.setOnClickListener(v -> callback.openPrizeDetail(holder.getAdapterPosition()));
                holder.btnExchange.setText(holder.btnExchange.getContext().getString(R.string.stamp_gift_title));
                holder.btnExchange.setTextColor(themeColor.main.text);

                // The enabled background is filled with the main base colour, while both disabled
                // states use the main sub colour.
                GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(holder.btnExchange.getContext(), R.drawable.bg_stamp_btn_enable);

                if (drawable != null) {
                    drawable.setColor(themeColor.main.base);
                    holder.btnExchange.setBackground(drawable);
                }

                holder.btnExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callback.openPrizeExchange(holder.getAdapterPosition());
                    }
                });
            }
        }


        // The file stays unset when the entity has no image.
        ImageObject imageObject = new ImageObject();

        if (entity.image != null && entity.image.file != null) {
            imageObject.file = entity.image.file;
        }

        // Draws the thumbnail at a 16:9 aspect ratio.
        holder.imgThumb.drawableImageObject(imageObject, 16, 9, false);
        holder.tvNeedStamp.setText(entity.voucher_need_stamp_number + " " + holder.tvNeedStamp.getContext().getString(R.string.stamp_voucher_unit));

        // When the list is null, every field keeps the layout's visibility.
        if (stampList != null) {
            if (!stampList.description_visible) {
                holder.tvDes.setVisibility(View.GONE);
            }

            if (!stampList.image_visible) {
                holder.imgThumb.setVisibility(View.GONE);
            }

            if (!stampList.name_visiable) {
                holder.tvName.setVisibility(View.GONE);
            }

            if (!stampList.voucher_need_stamp_number_visible) {
                holder.tvNeedStamp.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrContent.size();
    }

    class StampPrizeHolder extends RecyclerView.ViewHolder {
        ImageCenterCropView imgThumb;
        TextView tvName;
        TextView tvDes;
        TextView btnExchange;
        TextView tvNeedStamp;
        LinearLayout container;

        public StampPrizeHolder(View v) {
            super(v);
            imgThumb = v.findViewById(R.id.image_thumb);

            imgThumb.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // Only the top corners are rounded; the bottom edge is pushed past the view
                    int cornerRadius = 20;
                    // For a view 200px high, the rectangle reaches 220px, so the bottom arcs fall
                    // in the clipped-away 200 to 220px band.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
                }
            });
            // Without this, the outline only shapes the shadow and does not clip the drawn image.
            imgThumb.setClipToOutline(true);
            tvName = v.findViewById(R.id.tv_prize_name);
            tvDes = v.findViewById(R.id.tv_prize_des);
            tvNeedStamp = v.findViewById(R.id.tv_stamp_number);
            btnExchange = v.findViewById(R.id.btn_stamp_exchange);
            container = v.findViewById(R.id.container);
            tvName.setTextColor(themeColor.background.text);
            tvDes.setTextColor(themeColor.background.text);

            // The cast requires the container's layout background to be a GradientDrawable; it is
            // refilled with the theme background colour, and the step is skipped when there is no
            // background.
            GradientDrawable drawable = (GradientDrawable) container.getBackground();

            if (drawable != null) {
                drawable.setColor(themeColor.background.base);
                container.setBackground(drawable);
            }

            Drawable leftDrawable = ContextCompat.getDrawable(v.getContext(), R.drawable.icon_compticket_exchange);
            // SRC_IN tints the exchange icon with the theme's sub colour.
            leftDrawable.setColorFilter(themeColor.sub.subColor, PorterDuff.Mode.SRC_IN);

            tvNeedStamp.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);
            tvNeedStamp.setTextColor(themeColor.sub.text);
        }
    }

    /**
     * Implemented by the host; both methods receive the adapter position read when the click
     * happens.
     */
    public interface IPrizeClick {
        void openPrizeExchange(int index);

        void openPrizeDetail(int index);
    }

}
