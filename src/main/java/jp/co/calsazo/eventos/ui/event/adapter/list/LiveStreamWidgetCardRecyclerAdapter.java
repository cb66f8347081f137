/*
 * Fills a RecyclerView with live stream cards and passes card taps back as the tapped
 * LiveStreamModel. The title and image visibility flags are fixed for the adapter's lifetime and
 * are applied once in each ViewHolder's constructor. On each bind, setEntity fills the static
 * content: image, title, viewer icon and delivery date. update then applies the stream's state:
 * status views, info label, and viewer count with its colour. Both are driven from
 * onBindViewHolder in that order, because setEntity hides the status views and update decides what
 * to show.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.model.event.LiveStreamModel;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamRowView;
import jp.co.calsazo.eventos.ui.event.view.LiveStreamStatusView;

public class LiveStreamWidgetCardRecyclerAdapter extends RecyclerView.Adapter<LiveStreamWidgetCardRecyclerAdapter.ViewHolder> {

    private final Context context;
    private ThemeColor themeColor;
    private final List<LiveStreamModel> modelList;
    private final boolean titleVisible;
    private final boolean imageVisible;
    /**
     * Optional. While it is null, taps are ignored.
     */
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onClick(LiveStreamModel model);
    }

    public LiveStreamWidgetCardRecyclerAdapter(Context context, ThemeColor themeColor, List<LiveStreamModel> modelList, boolean titleVisible, boolean imageVisible) {
        this.context = context;
        this.themeColor = themeColor;
        this.modelList = modelList;
        this.titleVisible = titleVisible;
        this.imageVisible = imageVisible;
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached. RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.row_recycler_live_stream, parent, false);
        return new ViewHolder(view, themeColor, titleVisible, imageVisible);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Entries must be non-null here, because their fields are read directly. This differs from
        // LiveStreamListAdapter.
        final LiveStreamModel model = modelList.get(position);
        holder.setEntity(model.contentsEntity);
        holder.update(model.streamEntity);
        // A new listener is set on every bind and captures this position's model, so a recycled
        // card reports its current model. The listener field is read at tap time, so a listener
        // set after binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null)
                    onClickListener.onClick(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Because the class is static, it holds no adapter reference. The theme and visibility flags
     * are passed in explicitly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements LiveStreamRowView {
        final View imageLayout;
        final View textLayout;
        final View imageStatusLayout;
        final View textStatusLayout;
        final ImageView imageView;
        final TextView titleTextView;
        final TextView dateTextView;
        final TextView infoTextView;
        final ImageView iconImageView;
        final TextView countTextView;
        final LiveStreamStatusView imageStatusView;
        final LiveStreamStatusView textStatusView;
        private EventFileLoader fileLoader = new EventFileLoader();
        /**
         * This is the last bound entity. setEntity compares against it by reference to skip
         * redundant rebinding.
         */
        private LiveStreamContentsEntity entity;
        private ThemeColor themeColor;

        public ViewHolder(View itemView, ThemeColor themeColor, boolean titleVisible, boolean imageVisible) {
            super(itemView);
            this.themeColor = themeColor;

            imageLayout = itemView.findViewById(R.id.image_area);
            textLayout = itemView.findViewById(R.id.text_area);
            imageStatusLayout = itemView.findViewById(R.id.live_status_view_layout);
            textStatusLayout = itemView.findViewById(R.id.live_status_view_layout_for_only_text);

            imageView = itemView.findViewById(R.id.image);
            titleTextView = itemView.findViewById(R.id.title);
            dateTextView = itemView.findViewById(R.id.date_text_view);
            infoTextView = itemView.findViewById(R.id.info_text_view);
            iconImageView = itemView.findViewById(R.id.icon_image);
            countTextView = itemView.findViewById(R.id.count_text_view);
            imageStatusView = itemView.findViewById(R.id.live_status_view);
            textStatusView = itemView.findViewById(R.id.live_status_view_for_only_text);

            titleTextView.setTextColor(themeColor.background.text);
            infoTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
            dateTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
            iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, .5f), PorterDuff.Mode.SRC_IN);
            countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));

            // The image flag chooses between the image area with its overlay status, and the
            // text-only status row. The title flag toggles the text area.
            if (imageVisible) {
                imageLayout.setVisibility(View.VISIBLE);
                imageStatusLayout.setVisibility(View.VISIBLE);
                textStatusLayout.setVisibility(View.GONE);
            } else {
                imageLayout.setVisibility(View.GONE);
                imageStatusLayout.setVisibility(View.GONE);
                textStatusLayout.setVisibility(View.VISIBLE);
            }

            if (titleVisible) {
                textLayout.setVisibility(View.VISIBLE);
            } else {
                textLayout.setVisibility(View.GONE);
            }
        }

        @Override
        public void setEntity(LiveStreamContentsEntity entity) {
            // Rebinding the same entity object does nothing, which avoids reloading its image. A
            // changed entity with the same reference is not redrawn.
            if (this.entity == entity) return;
            this.entity = entity;

            // The placeholder is set first so that a recycled card never shows the previous card's
            // image, including when there is no image to load.
            imageView.setImageResource(R.drawable.place_holder_empty);
            // A null entity clears the texts and status dates only. Viewer icon visibility and
            // status view visibility keep their earlier state.
            if (entity == null) {
                titleTextView.setText("");
                dateTextView.setText("");
                imageStatusView.setDateString("");
                textStatusView.setDateString("");
                return;
            }

            if (entity.image != null && !StringUtil.nullOrEmpty(entity.image.file))
                fileLoader.loadServiceImage(entity.image.file, imageView);

            titleTextView.setText(entity.title);

            // The delivery date is shown only when it is enabled and present. The date line uses
            // displayDayMiniteString, and both status views get "M/dd HH:mm", where the month is
            // unpadded and the day is two digits.
            if (entity.delivery_date_enabled && entity.delivery_start_date != null) {
                EVDate date = new EVDate(entity.delivery_start_date);
                dateTextView.setText(date.displayDayMiniteString());
                dateTextView.setVisibility(View.VISIBLE);
                imageStatusView.setDateString(date.toString("M/dd HH:mm"));
                textStatusView.setDateString(date.toString("M/dd HH:mm"));
            } else {
                dateTextView.setText("");
                dateTextView.setVisibility(View.GONE);
                imageStatusView.setDateString("");
                textStatusView.setDateString("");
            }

            iconImageView.setVisibility(entity.is_viewers ? View.VISIBLE : View.GONE);
            countTextView.setVisibility(entity.is_viewers ? View.VISIBLE : View.GONE);

            // The status views are hidden until update() sets the status for the stream entity.
            imageStatusView.setVisibility(View.GONE);
            textStatusView.setVisibility(View.GONE);
        }

        @Override
        public LiveStreamContentsEntity getEntity() {
            return entity;
        }

        @Override
        public void update(LiveStreamEntity liveStreamEntity) {
            // With no stream data, the status views are hidden and the info label is cleared. The
            // count and icon colour are left as they were.
            if (liveStreamEntity == null) {
                imageStatusView.setVisibility(View.GONE);
                textStatusView.setVisibility(View.GONE);
                infoTextView.setText("");
                return;
            }

            imageStatusView.setStatus(liveStreamEntity.getStatus());
            textStatusView.setStatus(liveStreamEntity.getStatus());

            // This runs after setStatus, whose effect on the status view's visibility is read
            // here. The text-only status row is shown only when that view is visible and the image
            // area is gone. This overrides the constructor's choice.
            if (textStatusView.getVisibility() == View.VISIBLE && imageLayout.getVisibility() == View.GONE) {
                textStatusLayout.setVisibility(View.VISIBLE);
            } else {
                textStatusLayout.setVisibility(View.GONE);
            }

            switch (liveStreamEntity.getStatus()) {
                case Preparation:
                    infoTextView.setText(R.string.live_stream_state_preparation);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, .5f), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
                    break;
                case End:
                    infoTextView.setText(R.string.live_stream_state_end);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, .5f), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
                    break;
                // Live is the only state that uses red and the current viewer count. NumberFormat
                // uses the default locale, so 12345 shows as "12,345" in a US locale.
                case Live:
                    infoTextView.setText(R.string.live_stream_state_live);
                    iconImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                    countTextView.setTextColor(Color.RED);
                    countTextView.setText(NumberFormat.getNumberInstance().format(liveStreamEntity.current_play_count));
                    break;
                // Archive uses the same label as End but shows the total play count instead of
                // "-".
                case Archive:
                    infoTextView.setText(R.string.live_stream_state_end);
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, .5f), PorterDuff.Mode.SRC_IN);
                    countTextView.setText(NumberFormat.getNumberInstance().format(liveStreamEntity.total_play_count));
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
                    break;
                // Any other status shows no label and a slightly stronger icon tint: alpha
                // argument .7 instead of .5.
                default:
                    infoTextView.setText("");
                    iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, .7f), PorterDuff.Mode.SRC_IN);
                    countTextView.setText("-");
                    countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
                    break;
            }
        }
    }
}
