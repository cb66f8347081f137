/*
 * Orders booths by kana reading in String.compareTo order, treating a missing reading as empty so
 * such booths sort first, with ascending booth id breaking ties.
 */
package jp.co.calsazo.eventos.common.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.model.event.BoothDetailModel;

public class BoothKanaComparator implements Comparator<BoothDetailModel> {
    @Override
    public int compare(BoothDetailModel o1, BoothDetailModel o2) {
        String title1 = o1 != null && o1.titleKana != null ? o1.titleKana : "";
        String title2 = o2 != null && o2.titleKana != null ? o2.titleKana : "";

        int compare = title1.compareTo(title2);
        if (compare == 0) {
            compare = o1.boothId - o2.boothId;
        }
        return compare;
    }
}
