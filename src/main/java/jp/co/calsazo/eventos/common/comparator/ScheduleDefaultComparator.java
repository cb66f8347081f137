/*
 * Puts schedules that have not ended ahead of those that have, ordering each group by ascending
 * start time.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;

public class ScheduleDefaultComparator implements Comparator<ScheduleDetailModel> {
    private long systemDate;

    public ScheduleDefaultComparator() {
        // Captured once, so every comparison in one sort judges "ended" against the same instant;
        // a comparator kept for later reuse keeps its original time.
        this.systemDate = DateUtils.getCurrentJst();
    }

    @Override
    public int compare(ScheduleDetailModel o1, ScheduleDetailModel o2) {
        // A schedule whose end equals systemDate counts as ended, since the test is strictly
        // greater.
        if (o1.end.getTime() > systemDate && o2.end.getTime() > systemDate) {
            return Long.compare(o1.start.getTime(), o2.start.getTime());
        }
        if (o1.end.getTime() > systemDate) {
            return -1;
        }
        if (o2.end.getTime() > systemDate) {
            return 1;
        }
        return Long.compare(o1.start.getTime(), o2.start.getTime());
    }
}
