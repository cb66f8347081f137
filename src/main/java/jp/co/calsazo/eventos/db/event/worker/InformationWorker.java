/*
 * Stores and reads information notices, their base settings and their home widget settings in
 * contentsDb. getByContentId filters notices against the current JST time using isPublicDate, and
 * the count and widget-limit checks are built on that filtered list, so only notices currently in
 * their display period are counted.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class InformationWorker extends BaseWorker {

    public void insert(InformationEntity... information) {
        contentsDb.InformationDao().insert(information);
    }

    public void insertBase(InformationBaseEntity... information_base) {
        contentsDb.InformationBaseDao().insert(information_base);
    }

    public void insertWidget(InformationWidgetEntity... information_widgets) {
        contentsDb.InformationWidgetDao().insert(information_widgets);
    }

    public List<InformationEntity> getByContentId(int contentId) {
        List<InformationEntity> entityList = contentsDb.InformationDao().getByContentId(contentId);
        List<InformationEntity> publicEntityList = new ArrayList<>();

        // The time is read once so every notice in the list is checked against the same moment.
        long systemDate = DateUtils.getCurrentJst();

        for (InformationEntity entity : entityList) {

            // 掲載期間のチェック
            if (isPublicDate(entity, systemDate)) {

                // 掲載期間内
                publicEntityList.add(entity);
            }

        }

        return publicEntityList;
    }

    /**
     * Runs the full query and date filter, so the count covers only notices currently displayed.
     */
    public int getCountByContentId(int contentId) {
        return getByContentId(contentId).size();
    }

    public InformationEntity getById(int detailId) {
        return contentsDb.InformationDao().getById(detailId);
    }

    public InformationBaseEntity getBaseByContentId(int contentId) {
        return contentsDb.InformationBaseDao().getByContentId(contentId);
    }

    public InformationWidgetEntity getWidgetByContentId(int contentId) {
        return contentsDb.InformationWidgetDao().getByContentId(contentId);
    }

    /**
     * Notices with public_period off are always public; otherwise a null start or end leaves that
     * side open. Both bounds are inclusive: with start 100 and end 200, times 100 and 200 pass
     * while 201 fails.
     */
    public boolean isPublicDate(InformationEntity entity, long systemDate) {

        if (entity.public_period) {

            if (entity.public_start != null && entity.public_start > systemDate) {
                return false;
            }

            if (entity.public_end != null && entity.public_end < systemDate) {
                return false;
            }
        }
        return true;
    }

    /**
     * 掲載中のお知らせ数がウィジェットの表示件数を超えているか
     */
    public boolean isMoreWidgetNumberOfDisplay(int contentId) {
        int count = getCountByContentId(contentId);
        InformationWidgetEntity widget = getWidgetByContentId(contentId);
        // A number_of_display of 0 or less is treated as no limit and returns false; with 5
        // displayed notices and a limit of 3 it returns true.
        return widget.number_of_display > 0 && widget.number_of_display < count;
    }
}
