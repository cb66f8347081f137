/*
 * Sorts booths newest first by an effective date: the visible start date when a visible period is
 * set, otherwise the creation time.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

public class BoothNewArrivalComparator implements Comparator<BoothDetailModel> {
    @Override
    public int compare(BoothDetailModel o1, BoothDetailModel o2) {
        long date1 = o1.visiblePeriod ? o1.visibleStartDate : o1.createAt;
        long date2 = o2.visiblePeriod ? o2.visibleStartDate : o2.createAt;
        // Swapping the arguments to Long.compare gives descending order.
        return Long.compare(date2, date1);
    }
}
