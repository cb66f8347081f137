/*
 * Orders booths by update time, oldest first when constructed with isOldArrival true and newest
 * first otherwise, with ascending booth id breaking equal times.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

public class BoothUpdatedAtComparator implements Comparator<BoothDetailModel> {
    /**
     * Fixed at construction; it sets the direction for updatedAt only, so the booth id tie-break
     * stays ascending either way.
     */
    boolean isOldArrival;

    public BoothUpdatedAtComparator(boolean isOldArrival) {
        this.isOldArrival = isOldArrival;
    }

    @Override
    public int compare(BoothDetailModel o1, BoothDetailModel o2) {
        if (o1.updatedAt == o2.updatedAt) {
            return o1.boothId <= o2.boothId ? -1 : 1;
        }
        if (isOldArrival) {
            return o1.updatedAt <= o2.updatedAt ? -1 : 1;
        } else {
            return o1.updatedAt >= o2.updatedAt ? -1 : 1;
        }
    }
}
