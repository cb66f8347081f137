package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.comparator;

import java.util.Comparator;

import jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker.GmsMarkerInfo;

/**
 * Orders markers by visible priority, the most important (lowest value) first.
 */
public class LiveMapPriorityComparator implements Comparator<GmsMarkerInfo> {
    @Override
    public int compare(GmsMarkerInfo o1, GmsMarkerInfo o2) {
        return Integer.compare(o1.getVisiblePriority(), o2.getVisiblePriority());
    }
}
