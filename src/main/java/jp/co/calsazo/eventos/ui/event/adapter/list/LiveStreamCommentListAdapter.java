/*
 * Shows live stream chat comments as non-clickable list rows. Each comment entity is wrapped in an
 * Item that works out its time label and avatar tint once, when it is created. The time label
 * depends on the adapter's stream start date and start delay, which the inner Item class reads
 * directly. For that reason setStartDate recomputes every Item before it refreshes the list. New
 * comments can be appended one at a time, and older batches can be put in front of the existing
 * rows.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.firebase.LiveStreamCommentEntity;

public class LiveStreamCommentListAdapter extends BaseAdapter {

    /**
     * Used in the ViewHolder to derive the comment and time text colours from the theme's
     * background text colour.
     */
    private ThemeColor themeColor;
    private LayoutInflater inflater;
    private List<Item> items = new ArrayList<Item>();
    /**
     * May be null. In that case each time label falls back to the wall-clock time at which the
     * comment was created.
     */
    private EVDate startDate;
    private int startDelay;

    public LiveStreamCommentListAdapter(Context context, ThemeColor themeColor, EVDate startDate, int startDelay) {
        this.themeColor = themeColor;
        this.inflater = LayoutInflater.from(context);
        this.startDate = startDate;
        this.startDelay = startDelay;
    }

    public void setStartDate(final EVDate startDate, final int startDelay) {
        // Because && binds tighter than ||, this reads as (different references AND (either is
        // null OR their times differ)) OR the delay changed. Two distinct EVDate objects with
        // equal getTime() and the same delay therefore count as no change.
        final boolean change = this.startDate != startDate && (this.startDate == null || startDate == null || this.startDate.getTime() != startDate.getTime()) || this.startDelay != startDelay;
        if (change) {
            this.startDate = startDate;
            this.startDelay = startDelay;
            for (final Item item : items) {
                // displayTime is cached in each Item, so it has to be recomputed here. Calling
                // notifyDataSetChanged alone would redraw the old labels.
                item.updateDisplayTime();
            }
            notifyDataSetChanged();
        }
    }

    public void add(final LiveStreamCommentEntity entity) {
        items.add(new Item(entity));
        notifyDataSetChanged();
    }

    /**
     * The batch keeps its own order and goes ahead of every current row. It is built in a local
     * list, which shadows the field, so that a single addAll and one refresh are enough.
     */
    public void insertTop(final List<LiveStreamCommentEntity> entities) {
        final List<Item> items = new ArrayList<Item>();
        for (final LiveStreamCommentEntity entity : entities) {
            items.add(new Item(entity));
        }
        this.items.addAll(0, items);
        notifyDataSetChanged();
    }

    public LiveStreamCommentEntity getEntity(final int position) {
        // A position at or past the end returns null instead of throwing, unlike getItem.
        if (position < items.size()) return items.get(position).entity;
        return null;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so the ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, final View view, final ViewGroup parent) {
        View v = view;
        if (v == null) {
            v = inflater.inflate(R.layout.row_live_stream_comment_list_content, parent, false);
            // The holder is stored in the tag so that a recycled view skips the findViewById
            // lookups and the colour setup.
            v.setTag(new ViewHolder(v));
        }

        ((ViewHolder) v.getTag()).setItem(getItem(position));

        return v;
    }

    @Override
    public boolean isEnabled(final int position) {
        // Every row is disabled, so the list treats comments as display-only and they cannot be
        // selected or clicked.
        return false;
    }

    private class ViewHolder {

        private TextView comment;
        private TextView time;
        private ImageView baseImageView;
        private ImageView iconImageView;

        ViewHolder(final View view) {
            this.comment = view.findViewById(R.id.live_stream_comment_list_comment_text_view);
            this.comment.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .8f));
            this.time = view.findViewById(R.id.live_stream_comment_list_time_text_view);
            this.time.setTextColor(ColorUtil.addAlpha(themeColor.background.text, .5f));
            this.baseImageView = view.findViewById(R.id.live_stream_comment_list_base_image_view);
            this.iconImageView = view.findViewById(R.id.live_stream_comment_list_icon_image_view);
        }

        void setItem(final Item item) {
            comment.setText(item.entity.text);
            time.setText(item.displayTime);
            // The default user icon is reset on every bind, because a recycled row may still show
            // a previous comment's avatar.
            iconImageView.setImageResource(R.drawable.icon_live_user);
            if (StringUtil.nullOrEmpty(item.entity.avatar)) {
                baseImageView.setVisibility(View.VISIBLE);
                // With no avatar, the base image is shown and tinted with this comment's colour.
                // With an avatar, the base stays INVISIBLE, so its layout space is kept.
                baseImageView.setColorFilter(item.color, PorterDuff.Mode.SRC_IN);
            } else {
                baseImageView.setVisibility(View.INVISIBLE);
                new EventFileLoader().loadServiceImage(item.entity.avatar, iconImageView);
            }
        }
    }

    private class Item {

        public LiveStreamCommentEntity entity;
        public String displayTime;
        public int color;

        public Item(LiveStreamCommentEntity entity) {
            this.entity = entity;
            updateDisplayTime();
            try {
                this.color = Color.parseColor(entity.color);
            } catch (IllegalArgumentException e) {
                // A colour string that Color.parseColor rejects falls back to light grey.
                this.color = Color.LTGRAY;
            }
        }

        public void updateDisplayTime() {
            EVDate date = EVDate.fromString(entity.created_at, "yyyy-MM-dd HH:mm:ss.SSS");
            if (date == null) {
                displayTime = "";
                return;
            }

            if (startDate == null) {
                // Without a start date the label is the time of day, for example 14:03:09.
                displayTime = date.toString("HH:mm:ss");
                return;
            }

            // Time elapsed since the stream start, shifted by the start delay
            long sec = (EVDate.diff(startDate, date) - startDelay) / 1000;
            long min = sec / 60;
            long hour = min / 60;
            min = min % 60;
            sec = sec % 60;
            if (hour == 0) {
                // Java's / and % truncate toward zero and keep the sign. A difference of 125000
                // gives 125 sec, which becomes "02:05". A difference of -65000 gives min -1 and
                // sec -5, which becomes "-01:05". Anything from -999 to 0 truncates to "00:00"
                // with no sign.
                displayTime = (min < 0 || sec < 0 ? "-" : "") + String.format(Locale.US, "%02d:%02d", Math.abs(min), Math.abs(sec));
            } else {
                // A difference of 3725000 gives hour 1, min 2 and sec 5, which becomes "1:02:05".
                // A negative hour keeps its own minus sign.
                displayTime = String.format(Locale.US, "%d:%02d:%02d", hour, Math.abs(min), Math.abs(sec));
            }
        }
    }
}
