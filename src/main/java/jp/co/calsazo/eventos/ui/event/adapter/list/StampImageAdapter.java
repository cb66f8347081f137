/*
 * Fills a list with one row per stamp slot, and the row count is the base entity's total. Rows
 * below the user's collected count show the "after" image on a themed border. The other rows, and
 * all rows when there is no summary, show the "before" image on a tinted background. The newest
 * collected slot plays an animation only while a stored preference flag is set, and playing it
 * clears the flag. Images come through an EventFileLoader created with the adapter.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.db.event.entity.StampBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.UserStampSummaryEntity;

/**
 * StampImageAdapter〈スタンプ画像〉
 */
public class StampImageAdapter extends RecyclerView.Adapter<StampImageAdapter.StampImageHolder> {
    /**
     * Slot definition: getItemCount reads its total, and each bind reads its before and after
     * image files.
     */
    private StampBaseEntity stampBaseEntity;
    private EventFileLoader fileLoader;
    /**
     * User's progress, where current_stamp_point_quantity counts filled slots; when null, every
     * slot renders as not yet collected.
     */
    private UserStampSummaryEntity summaryEntity;
    private ThemeColor themeColor;


    public StampImageAdapter(StampBaseEntity baseEntity, UserStampSummaryEntity summaryEntity, ThemeColor themeColor) {
        this.stampBaseEntity = baseEntity;
        this.fileLoader = new EventFileLoader();
        this.summaryEntity = summaryEntity;
        this.themeColor = themeColor;
    }

    @NonNull
    @Override
    public StampImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_stamp_image, parent, false);
        return new StampImageHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull StampImageHolder holder, int position) {
        // Positions are zero-based, so with a quantity of 3, positions 0 to 2 are collected and
        // position 3 onward takes this branch.
        if (summaryEntity == null || position >= summaryEntity.current_stamp_point_quantity) {
            Drawable drawable = ContextCompat.getDrawable(holder.container.getContext(), R.drawable.ic_pic_stamp_bg);

            if (drawable != null) {
                // SRC_IN paints the theme text colour over the drawable's own colours and keeps
                // only its alpha shape.
                drawable.setColorFilter(themeColor.background.text, PorterDuff.Mode.SRC_IN);
                holder.container.setBackground(drawable);
            }

            if (stampBaseEntity.stamp_get_before_image != null && stampBaseEntity.stamp_get_before_image.file != null) {
                fileLoader.loadServiceImage(stampBaseEntity.stamp_get_before_image.file, holder.imgStamp);
            }

        } else {
            // The cast requires this resource to inflate as a GradientDrawable so that a 2px
            // stroke in the theme's main colour can be set at runtime.
            GradientDrawable border = (GradientDrawable) ContextCompat.getDrawable(holder.container.getContext(), R.drawable.bg_stamp_image_border);

            if (border != null) {
                border.setStroke(2, themeColor.main.base);
                holder.container.setBackground(border);
            }

            // アニメーションさせる
            if (EVPreference.checkStampAnimation(holder.itemView.getContext())) {
                // Only the most recently collected slot animates; for example, a quantity of 3
                // animates position 2. Clearing the flag straight away stops later rebinds and
                // scrolling from replaying it.
                if (position == summaryEntity.current_stamp_point_quantity - 1) {
                    setAnimation(holder.imgStamp);
                    EVPreference.putStampAnimation(holder.itemView.getContext(), false);
                }
            }

            if (stampBaseEntity.stamp_get_after_image != null && stampBaseEntity.stamp_get_after_image.file != null) {
                fileLoader.loadServiceImage(stampBaseEntity.stamp_get_after_image.file, holder.imgStamp);
            }
        }
    }

    /**
     * Loads the stamp animation resource with the view's own context and starts it on that view.
     */
    private void setAnimation(View viewToAnimate) {
        Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.stamp_animation);
        viewToAnimate.startAnimation(animation);
    }

    /**
     * Builds a dashed circle outline: the rectangle shape is swapped for an oval, and the stroke
     * is 4px wide with 5 on and 5 off dashes starting at phase 0.
     */
    public static Drawable CreateDashedLined(int color) {
        ShapeDrawable mDrawable;
        mDrawable = new ShapeDrawable(new RectShape());
        mDrawable.setShape(new OvalShape()); //This line draws a circle.
        Paint paint;
        paint = mDrawable.getPaint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
        return mDrawable;
    }

    /**
     * Invalidates every row, then also marks a range that starts at 0 and has a count of
     * stamp_total_number minus 1.
     */
    public void notifyData() {
        notifyDataSetChanged();
        notifyItemRangeChanged(0, stampBaseEntity.stamp_total_number - 1);
    }

    @Override
    public int getItemCount() {
        // The row count is the total number of slots, whatever has been collected so far; none
        // without a stored base entity.
        return stampBaseEntity == null ? 0 : stampBaseEntity.stamp_total_number;
    }

    /**
     * Holds the container, whose background marks the slot's state, and the image view that
     * receives the stamp picture.
     */
    class StampImageHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        ImageView imgStamp;

        public StampImageHolder(View v) {
            super(v);
            container = v.findViewById(R.id.container);
            imgStamp = v.findViewById(R.id.image_stamp);
        }
    }
}
