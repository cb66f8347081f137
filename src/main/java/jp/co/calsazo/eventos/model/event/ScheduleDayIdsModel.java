/*
 * Pairs one day with the ids of the schedules on that day.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * 日付とその日のスケジュールID
 */
public class ScheduleDayIdsModel {
    public EVDate day;
    /**
     * The array is stored as given, without copying or sorting.
     */
    public int[] scheduleIds;

    public ScheduleDayIdsModel(EVDate day, int[] scheduleIds) {
        this.day = day;
        this.scheduleIds = scheduleIds;
    }
}
