/*
 * Stores information items along with their base and widget settings, keyed by content id.
 * getByContentId keeps only the items whose publication window holds at the current JST time.
 * getCountByContentId and isMoreWidgetNumberOfDisplay build on that filtered list, so items
 * outside their window count neither as shown nor as overflow.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.InformationBaseEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationEntity;
import jp.co.calsazo.eventos.db.base.entity.InformationWidgetEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalInformationWorker extends BaseWorker {

    public void insert(InformationEntity... infomation) {
        portalDb.InformationDao().insert(infomation);
    }
    public void insertBase(InformationBaseEntity... infomation) {
        portalDb.InformationBaseDao().insert(infomation);
    }
    public void insertWidget(InformationWidgetEntity... infomation) {
        portalDb.InformationWidgetDao().insert(infomation);
    }

    public List<InformationEntity> getByContentId(int contentId) {
        // 公開期間に含まれるか判断して絞り込み
        List<InformationEntity> list = portalDb.InformationDao().getByContentId(contentId);
        List<InformationEntity> informationEntities = new ArrayList<>();
        // The time is read once, so every item in one call is judged against the same moment.
        long sysdate = DateUtils.getCurrentJst();

        for (InformationEntity entity : list) {
            if(isPublicDate(entity, sysdate)) {
                informationEntities.add(entity);
            }
        }

        return informationEntities;
    }

    /**
     * Counts by running the full query and date filter, not a separate COUNT query.
     */
    public int getCountByContentId(int contentId) {
        return getByContentId(contentId).size();
    }

    public InformationEntity getById(int detailId) {
        return portalDb.InformationDao().getById(detailId);
    }

    public InformationBaseEntity getBaseByContentId(int contentId) {
        return portalDb.InformationBaseDao().getByContentId(contentId);
    }

    public InformationWidgetEntity getWidgetByContentId(int contentId) {
        return portalDb.InformationWidgetDao().getByContentId(contentId);
    }

    /**
     * Only items with public_period set are checked. A null start or end leaves that side open.
     * Both bounds are inclusive: an item whose public_start equals sysdate passes, and so does one
     * whose public_end equals sysdate.
     */
    public boolean isPublicDate(InformationEntity infomation, long sysdate) {
        if(infomation.public_period) {
            if (infomation.public_start != null && infomation.public_start > sysdate) {
                return false;
            }
            if (infomation.public_end != null && infomation.public_end < sysdate) {
                return false;
            }
        }
        return true;

    }

    /**
     * Tells whether more items are published than the widget shows. For example, number_of_display
     * 3 with 5 published gives true, while 0 or less means "show all" and gives false. It expects
     * a widget row to exist for contentId, because its field is read without a null check.
     */
    public boolean isMoreWidgetNumberOfDisplay(int contentId) {
        int count = getCountByContentId(contentId);
        InformationWidgetEntity entity = getWidgetByContentId(contentId);
        if(entity.number_of_display > 0) {
            if(entity.number_of_display < count) {
                return true;
            }
        }
        return false;
    }
}
