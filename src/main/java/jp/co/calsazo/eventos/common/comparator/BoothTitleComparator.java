/*
 * Orders booths by title with String.compareTo, which compares UTF-16 code units rather than
 * locale rules; a null title counts as empty, and equal titles fall back to ascending booth id.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

public class BoothTitleComparator implements Comparator<BoothDetailModel> {
    @Override
    public int compare(BoothDetailModel o1, BoothDetailModel o2) {
        String title1 = o1 != null && o1.title != null ? o1.title : "";
        String title2 = o2 != null && o2.title != null ? o2.title : "";

        int compare = title1.compareTo(title2);
        if (compare == 0) {
            compare = o1.boothId - o2.boothId;
        }
        return compare;
    }
}
