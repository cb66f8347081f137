/*
 * Renders one live-stream list row: image, title, start date, status text, viewer count and a
 * LiveStreamStatusView badge. Callers configure it in order: setThemeColor and setVisible first,
 * then setEntity for the static content, then update whenever a fresh LiveStreamEntity arrives.
 * setEntity hands the formatted start date to the badge and hides the badge. update then sets the
 * status, which decides whether the badge shows and what the info text, count and icon tint are.
 * update reads themeColor, so a theme set later reaches its tints only on the next update.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import java.text.NumberFormat;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveStreamContentsEntity;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamEntity;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class LiveStreamListRowView extends FrameLayout implements LiveStreamRowView {

    /**
     * Starts with a default ThemeColor so update can tint before setThemeColor is called; it stays
     * unchanged when setThemeColor gets null.
     */
    private ThemeColor themeColor = new ThemeColor();

    private LiveStreamContentsEntity entity;
    private ConstraintLayout baseLayout;
    private ImageConstraintLayoutView imageConstraintLayoutView;
    private TextView titleTextView;
    private TextView dateTextView;
    private TextView infoTextView;
    private TextView countTextView;
    private LiveStreamStatusView statusView;
    private ImageView iconImageView;

    /**
     * Set by setVisible and read by setEntity, so setVisible should come first. Otherwise the date
     * and viewer views follow the default false.
     */
    private boolean titleVisible, imageVisible;

    public LiveStreamListRowView(Context context) {
        super(context);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LiveStreamListRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.row_live_stream_list, this);

        baseLayout = findViewById(R.id.base_layout);
        imageConstraintLayoutView = findViewById(R.id.image);
        titleTextView = findViewById(R.id.title);
        dateTextView = findViewById(R.id.date_text_view);
        infoTextView = findViewById(R.id.info_text_view);
        countTextView = findViewById(R.id.count_text_view);
        iconImageView = findViewById(R.id.icon_image);
        statusView = findViewById(R.id.live_status_view);
    }

    public void setThemeColor(ThemeColor themeColor) {
        // A null argument keeps the current theme but still re-applies its colours to the text and
        // the icon.
        if (themeColor != null) {
            this.themeColor = themeColor;
        }
        titleTextView.setTextColor(this.themeColor.background.text);
        infoTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));
        dateTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));

        iconImageView.setColorFilter(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
        countTextView.setTextColor(ColorUtil.addAlpha(this.themeColor.background.text, 0.5f));
    }


    public void setVisible(boolean titleVisible, boolean imageVisible) {
        this.titleVisible = titleVisible;
        this.imageVisible = imageVisible;

        // These lines show the count whenever the title is shown. setEntity hides it again unless
        // the entity has is_viewers, so calling setVisible after setEntity can show a count that
        // setEntity hid.
        titleTextView.setVisibility(titleVisible ? VISIBLE : GONE);
        infoTextView.setVisibility(titleVisible ? VISIBLE : GONE);
        dateTextView.setVisibility(titleVisible ? VISIBLE : GONE);
        countTextView.setVisibility(titleVisible ? VISIBLE : GONE);

        imageConstraintLayoutView.setVisibility(imageVisible ? VISIBLE : GONE);

        // Clones the current constraints, re-anchors only the bottom of the badge container, then
        // applies them back, so the layout's other constraints are kept.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(baseLayout);

        // With the image shown, the badge sits at the bottom of image_margin; with the image gone,
        // it moves to the bottom of the parent.
        if (imageVisible) {
            constraintSet.connect(R.id.live_status_view_layout, ConstraintSet.BOTTOM, R.id.image_margin, ConstraintSet.BOTTOM);
        } else {
            constraintSet.connect(R.id.live_status_view_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        constraintSet.applyTo(baseLayout);
    }

    @Override
    public void setEntity(LiveStreamContentsEntity entity) {
        this.entity = entity;

        if (entity != null) {
            imageConstraintLayoutView.drawableImageObject(entity.image, false);
            titleTextView.setText(entity.title);
        } else {
            imageConstraintLayoutView.drawableImageObject(null, false);
            titleTextView.setText("");
        }

        // The date appears only when delivery dates are enabled and a start date exists. Otherwise
        // the text and the badge date are cleared, so a reused row keeps no old value.
        if (entity != null && entity.delivery_date_enabled && entity.delivery_start_date != null) {
            dateTextView.setVisibility(titleVisible ? VISIBLE : GONE);

            EVDate evDate = new EVDate(entity.delivery_start_date);
            dateTextView.setText(evDate.displayDayMiniteString());

            // The badge gets its own short format, which LiveStreamStatusView shows for the None,
            // Preparation and End states.
            statusView.setDateString(evDate.toString("M/dd HH:mm"));
        } else {
            dateTextView.setVisibility(GONE);
            dateTextView.setText("");
            statusView.setDateString("");
        }

        boolean viewersVisible = entity != null && entity.is_viewers && titleVisible;
        iconImageView.setVisibility(viewersVisible ? VISIBLE : GONE);
        countTextView.setVisibility(viewersVisible ? VISIBLE : GONE);

        // The badge stays hidden until update sets a status.
        statusView.setVisibility(GONE);
    }

    @Override
    public LiveStreamContentsEntity getEntity() {
        return entity;
    }

    @Override
    public void update(LiveStreamEntity liveStreamEntity) {
        // A null stream hides the badge and clears the info text but leaves the count and the icon
        // as they were.
        if (liveStreamEntity == null) {
            statusView.setVisibility(GONE);
            infoTextView.setText("");
            return;
        }
        switch (liveStreamEntity.getStatus()) {
            case Preparation:
                statusView.setStatus(liveStreamEntity.getStatus());
                infoTextView.setText(R.string.live_stream_state_preparation);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            case End:
                statusView.setStatus(liveStreamEntity.getStatus());
                infoTextView.setText(R.string.live_stream_state_end);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            // Only the Live state uses red and the current play count. NumberFormat groups digits
            // for the default locale, so 12345 shows as "12,345" in an English locale.
            case Live:
                statusView.setStatus(liveStreamEntity.getStatus());
                infoTextView.setText(R.string.live_stream_state_live);
                iconImageView.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
                countTextView.setTextColor(Color.RED);
                countTextView.setText(NumberFormat.getNumberInstance().format(liveStreamEntity.current_play_count));
                break;
            // Archive shows the total play count but reuses the end text for the info line.
            case Archive:
                statusView.setStatus(liveStreamEntity.getStatus());
                infoTextView.setText(R.string.live_stream_state_end);
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.5f), PorterDuff.Mode.SRC_IN);
                countTextView.setText(NumberFormat.getNumberInstance().format(liveStreamEntity.total_play_count));
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
            // Other states tint the icon with 0.7f rather than 0.5f and show "-" for the count.
            default:
                statusView.setStatus(liveStreamEntity.getStatus());
                infoTextView.setText("");
                iconImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.7f), PorterDuff.Mode.SRC_IN);
                countTextView.setText("-");
                countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                break;
        }
    }

}
