/*
 * Shows schedule entries as cards in a RecyclerView, where the parts of each card that appear are
 * set by one widget settings record loaded in the constructor by content id. The theme comes from
 * the hosting activity when it is a BaseActivity; otherwise a default ThemeColor is kept. Each
 * bind builds a WidgetRemain from the entry's start and end, fades the card when it is closed,
 * fills in the image, title, date and countdown, and then applies the widget's visibility flags.
 * getItemCount caps the rows at the widget's display count, and tapping a card opens a schedule
 * page through the activity.
 */
package jp.co.calsazo.eventos.ui.event.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.entity.ScheduleWidgetEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class ScheduleWidgetCardRecyclerAdapter extends RecyclerView.Adapter<ScheduleWidgetCardRecyclerAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Default theme, kept only when the context is not a BaseActivity.
     */
    private ThemeColor themeColor = new ThemeColor();
    private List<ScheduleDetailModel> entities;
    private int contentId;
    /**
     * Shared by every row, so every bound card gets the same visibility choices; when it is null,
     * onBindViewHolder binds nothing and getItemCount applies no cap.
     */
    private ScheduleWidgetEntity widgetEntity;

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RoundClipFrameLayout round;
        final ImageCenterCropView image;
        final TextView title;
        final TextView date;
        final ImageView remaining_image;
        final TextView remaining;
        final TextView unit;
        final Space round_space;
        final Space title_space;
        final ConstraintLayout schedule_area;
        final ImageView in_session;
        final ImageView closed;
        public ViewHolder(View itemView) {
            super(itemView);
            round = itemView.findViewById(R.id.round);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            remaining_image = itemView.findViewById(R.id.remaining_image);
            remaining = itemView.findViewById(R.id.remaining);
            unit = itemView.findViewById(R.id.unit);
            round_space = itemView.findViewById(R.id.round_space);
            title_space = itemView.findViewById(R.id.title_space);
            schedule_area = itemView.findViewById(R.id.schedule_area);
            in_session = itemView.findViewById(R.id.in_session);
            closed = itemView.findViewById(R.id.closed);
        }

        /**
         * The date always stays dimmer than the rest: at alpha 1 it is drawn at 0.32, and on a
         * closed card (0.32) it is drawn at 0.32 × 0.32 ≈ 0.10; the card's spaces and round frame
         * are not touched.
         */
        public void setAlpha(float alpha) {
            image.setAlpha(alpha);
            title.setAlpha(alpha);
            date.setAlpha(alpha * 0.32f);
            remaining_image.setAlpha(alpha);
            remaining.setAlpha(alpha);
            unit.setAlpha(alpha);
            in_session.setAlpha(alpha);
            closed.setAlpha(alpha);
        }

        /**
         * Title, date and the closed mark use the background text colour, while the countdown
         * icon, number, unit and in-session mark use the main base colour.
         */
        public void setThemeColor(ThemeColor themeColor) {
            title.setTextColor(themeColor.background.text);
            date.setTextColor(themeColor.background.text);
            remaining_image.setColorFilter(themeColor.main.base);
            remaining.setTextColor(themeColor.main.base);
            unit.setTextColor(themeColor.main.base);
            in_session.setColorFilter(themeColor.main.base);
            closed.setColorFilter(themeColor.background.text);
        }
    }

    public ScheduleWidgetCardRecyclerAdapter(Context context, int contentId, List<ScheduleDetailModel> entities) {
        mContext = context;
        this.contentId = contentId;
        ScheduleWorker worker = new ScheduleWorker();
        // Read once here, so widget settings that change later are seen only by a new adapter.
        widgetEntity = worker.getWidgetByContentId(contentId);

        if (context instanceof BaseActivity) {
            themeColor = ((BaseActivity)context).getThemeColor();
        }
        // Only swaps the list reference and does not notify the RecyclerView, so a caller
        // replacing the data must request the refresh itself.
        resetData(entities);
    }

    public void resetData(List<ScheduleDetailModel> entities) {
        this.entities = entities;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.row_recycler_schedule, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ScheduleDetailModel entity = entities.get(i);
        // Without widget settings nothing is bound, so the row keeps whatever the layout or an
        // earlier bind left in it.
        if (widgetEntity == null) return;

        ScheduleDetailModel.WidgetRemain remain = new ScheduleDetailModel.WidgetRemain(entity.start, entity.end);

        // Alpha is set in both branches because holders are recycled, and a faded closed card must
        // not pass its fade to an open one.
        if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
            viewHolder.setAlpha(0.32f);
        } else {
            viewHolder.setAlpha(1f);
        }
        viewHolder.setThemeColor(themeColor);

        ImageObject imageObject = new ImageObject();
        imageObject.file = entity.imageUrl;
        viewHolder.image.drawableImageObject(imageObject, 16, 9, false);
        viewHolder.title.setText(entity.title);
        viewHolder.date.setText(entity.start.displayMonthDayString());
        // Countdown text is written only for Before; for other states the old text may remain, but
        // those views are hidden below whenever remaining_visible is on.
        if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
            viewHolder.remaining.setText(String.valueOf(remain.getTime()));
            viewHolder.unit.setText(remain.getUnit());
        }


        if (widgetEntity.image_visible) {
            viewHolder.round.setVisibility(View.VISIBLE);
            viewHolder.image.setVisibility(View.VISIBLE);
        } else {
            // Hiding the image also hides the space after it; round_space is recomputed again
            // further down.
            viewHolder.round.setVisibility(View.GONE);
            viewHolder.image.setVisibility(View.GONE);
            viewHolder.round_space.setVisibility(View.GONE);
        }

        if (widgetEntity.title_visible) {
            viewHolder.title.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title.setVisibility(View.GONE);
            viewHolder.title_space.setVisibility(View.GONE);
        }

        // schedule_area is hidden only when both the date and the remaining indicator are off.
        if (widgetEntity.date_visible || widgetEntity.remaining_visible) {
            if (widgetEntity.date_visible) {
                viewHolder.date.setVisibility(View.VISIBLE);
            } else {
                viewHolder.date.setVisibility(View.GONE);
            }

            if (widgetEntity.remaining_visible) {
                // All five indicators are first reset to INVISIBLE, which keeps their space, and
                // then exactly one group is shown for the state: for InSession only in_session
                // becomes visible, and for Before the icon, number and unit appear.
                viewHolder.remaining_image.setVisibility(View.INVISIBLE);
                viewHolder.remaining.setVisibility(View.INVISIBLE);
                viewHolder.unit.setVisibility(View.INVISIBLE);
                viewHolder.in_session.setVisibility(View.INVISIBLE);
                viewHolder.closed.setVisibility(View.INVISIBLE);

                if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Before) {
                    viewHolder.remaining_image.setVisibility(View.VISIBLE);
                    viewHolder.remaining.setVisibility(View.VISIBLE);
                    viewHolder.unit.setVisibility(View.VISIBLE);
                } else if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.InSession) {
                    viewHolder.in_session.setVisibility(View.VISIBLE);
                } else if (remain.getType() == ScheduleDetailModel.WidgetRemain.Type.Closed) {
                    viewHolder.closed.setVisibility(View.VISIBLE);
                }
            } else {
                // GONE rather than INVISIBLE, so with remaining off the indicators take up no
                // room.
                viewHolder.remaining_image.setVisibility(View.GONE);
                viewHolder.remaining.setVisibility(View.GONE);
                viewHolder.unit.setVisibility(View.GONE);
                viewHolder.in_session.setVisibility(View.GONE);
                viewHolder.closed.setVisibility(View.GONE);
            }
        } else {
            viewHolder.schedule_area.setVisibility(View.GONE);
        }

        // The gap after the image appears only when something follows it: with the image and date
        // on and the title off it is VISIBLE, and with only the image on it is GONE.
        if (widgetEntity.image_visible
                && (widgetEntity.title_visible || widgetEntity.date_visible || widgetEntity.remaining_visible)) {
            viewHolder.round_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.round_space.setVisibility(View.GONE);
        }
        // The gap after the title appears only when a date or remaining indicator sits below it.
        if (widgetEntity.title_visible
                && (widgetEntity.date_visible || widgetEntity.remaining_visible)) {
            viewHolder.title_space.setVisibility(View.VISIBLE);
        } else {
            viewHolder.title_space.setVisibility(View.GONE);
        }

        // The listener is attached again on every bind, so it captures the entity of the current
        // position rather than one from a recycled row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing unless the context is a BaseActivity; the schedule page is built
                // from this entry with isSourceDigest set.
                if (mContext instanceof BaseActivity) {
                    SchedulePageInfo scheduleInfo = new SchedulePageInfo(entity);
                    scheduleInfo.isSourceDigest = true;
                    ((BaseActivity)mContext).pageChange(scheduleInfo, null, 102);
                }
            }
        });
    }

    /**
     * A null list gives 0 rows. Otherwise the count is capped by the widget's number_of_display, if any:
     * 10 entries with a limit of 3 show 3 cards.
     */
    @Override
    public int getItemCount() {
        if (entities == null) {
            return 0;
        } else if (widgetEntity != null && widgetEntity.number_of_display < entities.size()) {
            return widgetEntity.number_of_display;
        }
        return entities.size();
    }
}
