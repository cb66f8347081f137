/*
 * Holds one schedule entry for display, copied from a stored ScheduleContentsEntity. A comparator
 * orders entries, and WidgetRemain classifies how an entry's start and end relate to the current
 * JST time. Both read start and end, which are set only when the constructor receives a non-null
 * entity.
 */
package jp.co.calsazo.eventos.model.event;

import java.util.Comparator;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.event.entity.ScheduleContentsEntity;

/**
 * スケジュール詳細
 */
public class ScheduleDetailModel {

    // 開始日時順、同じ場合は終了日時順
    public static class StartTimeComparator implements Comparator<ScheduleDetailModel> {
        /**
         * Orders by start time, then by end time, returning 1, 0 or -1 from explicit comparisons
         * instead of casting a long difference to int. It throws NullPointerException if either
         * model's start or end is null, as happens after construction with a null entity.
         */
        @Override
        public int compare(ScheduleDetailModel lho, ScheduleDetailModel rho) {

            long lhoStart = lho.start.date().getTime();
            long rhoStart = rho.start.date().getTime();

            if (lhoStart == rhoStart) {
                long lhoEnd = lho.end.date().getTime();
                long rhoEnd = rho.end.date().getTime();
                return (lhoEnd > rhoEnd) ? 1 : ((lhoEnd == rhoEnd) ? 0 : -1);
            } else {
                return (lhoStart > rhoStart) ? 1 : -1;
            }

        }
    }

    public int contentId; // コンテンツID
    public int scheduleId; // スケジュールデータID
    public int placeId; // 場所ID
    public String placeName; // 場所
    public EVDate start; // 開始日時(JST)
    public EVDate end;   // 終了日時(JST)
    public String title; // タイトル
    public String outputHtml; // 説明
    public String imageUrl; // 画像ファイルURL
    public long updatedAt; // 更新日時
    public String titleKana; // タイトル(フリガナ)
    public long visibleStartDate; // 開始日時(JST)
    public long visibleEndDate; // 終了日時(JST)
    public boolean isFavorite;

    public ScheduleDetailModel(){
    }

    /**
     * placeName is assigned before the null check, so a null entity still gives a model carrying
     * the place name, with every other field at its default and start and end null.
     */
    public ScheduleDetailModel(ScheduleContentsEntity entity, String placeName) {

        this.placeName = placeName;
        if (entity == null) {
            return;
        }

        contentId = entity.content_id;
        scheduleId = entity.schedule_id;
        placeId = entity.place_id;
        title = entity.title;
        outputHtml = entity.output_html;
        imageUrl = entity.image_url;
        updatedAt = entity.updated_at;
        titleKana = entity.title_kana;
        start = new EVDate(entity.start_date);
        end = new EVDate(entity.end_date);
        visibleStartDate = entity.visible_start_date;
        visibleEndDate = entity.visible_end_date;
    }

    public ScheduleDetailModel(ScheduleContentsEntity entity, String placeName, boolean isFavorite) {
        this(entity, placeName);
        this.isFavorite = isFavorite;
    }

    public ScheduleDetailModel(ScheduleContentsEntity entity, boolean isFavorite){
        // Delegates with no place name.
        this(entity, null, isFavorite);
        this.isFavorite = isFavorite;
    }

    /**
     * The classification is computed once, in the constructor; the getters return that snapshot,
     * which does not change as time passes.
     */
    public static class WidgetRemain {
        private Type type;
        private int time;
        private String unit;
        private long diff;
        /**
         * All four constants are in milliseconds; EXTRA is 100 days, the point beyond which no
         * count is produced.
         */
        private final long MIN = 60 * 1000;
        private final long HOUR = 60 * MIN;
        private final long DAY = 24 * HOUR;
        private final long EXTRA = 100 * DAY;
        private long start;
        private long end;


        public WidgetRemain(EVDate start, EVDate end) {

            // Before is the starting value and is kept when the start is less than 100 days away
            // and the unit string loads.
            this.type = Type.Before;
            this.start = start.getTime();
            this.end = end.getTime();
            calc();
        }

        private void calc() {
            long current = DateUtils.getCurrentJst();
            // A positive diff means the entry has not started yet.
            diff = start - current;

            // Once the start has passed, the entry is InSession while its end is still later than
            // now and Closed otherwise; time stays 0.
            if (diff < 0) {
                if (end > current) {
                    type = Type.InSession;
                } else {
                    type = Type.Closed;
                }
                unit = "";
            } else {
                try {

                    // Each branch uses long integer division, so the value is already truncated
                    // before Math.floor. For example, 90 minutes is 5,400,000 ms, which is at
                    // least HOUR and less than DAY, so 5,400,000 / 3,600,000 gives 1 hour.
                    if (diff < HOUR) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_min);
                        time = (int) Math.floor(diff / MIN);
                    } else if (diff < DAY) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_hours);
                        time = (int) Math.floor(diff / HOUR);
                    } else if (diff < EXTRA) {
                        unit = ApplicationController.getInstance().getStringResource(R.string.schedule_widget_days);
                        time = (int) Math.floor(diff / DAY);
                    } else {
                        // At 100 days or more, neither time nor unit is assigned on this path.
                        type = Type.BeforeExtra;
                    }
                } catch (Exception e) {
                    // Any exception while fetching the unit string falls back to BeforeExtra with
                    // an empty unit and zero time.
                    type = Type.BeforeExtra;
                    unit = "";
                    time = 0;
                }
            }
        }

        public enum Type {
            BeforeExtra,
            Before,
            InSession,
            Closed
        }

        public Type getType() {
            return type;
        }

        public int getTime() {
            return time;
        }

        public String getUnit() {
            return unit;
        }
    }
}
