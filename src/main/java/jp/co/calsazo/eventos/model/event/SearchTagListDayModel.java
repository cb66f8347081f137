/*
 * Day header row in the tag search list. Its label is the day's weekday string and it carries the
 * item count.
 */
package jp.co.calsazo.eventos.model.event;

import jp.co.calsazo.eventos.common.module.EVDate;

/**
 * スケジュール一覧アイテム（日付）
 */
public class SearchTagListDayModel extends SearchTagListModel {

    public SearchTagListDayModel(EVDate day, int number) {
        // The day must not be null, because its label is taken from it before the field below is
        // set.
        super(SearchTagListModel.Type.Day, day.dayWeekString(), number);

        this.day = day;
    }

    public EVDate day;
}
