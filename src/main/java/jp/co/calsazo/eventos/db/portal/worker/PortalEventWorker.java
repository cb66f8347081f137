/*
 * Reads and writes cached portal events and builds event lists for the screens. It covers
 * pick-ups, keyword search, browsing history, and conditional or inviting events. The history,
 * conditional and inviting lists start from id rows kept by other workers. Each id is then
 * resolved to a full event through PortalEventDao.getEvent, and ids with no event row are dropped.
 * The conditional and inviting lists then go through sort() for the requested order and are
 * trimmed to a limit. A limit of zero or less means the list is not trimmed.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;
import jp.co.calsazo.eventos.db.portal.entity.PortalBrowseEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalConditionalEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalPersonalInvitingEventEntity;
import jp.co.calsazo.eventos.db.portal.entity.enums.PortalEventOrderType;

public class PortalEventWorker extends BaseWorker {
    private final static String TAG = "PortalEventWorker";

    public void insert(PortalEventEntity... event) {
        portalDb.PortalEventDao().insert(event);
    }

    public List<PortalEventEntity> get() {
        return portalDb.PortalEventDao().get();
    }

    /**
     * Passes the current JST time so the DAO can compare events against the present moment; the
     * query itself sets which events count as pick-ups.
     */
    public List<PortalEventEntity> getPickUpEvents(int content_id) {
        return portalDb.PortalEventDao().getPickUpEvents(content_id, DateUtils.getCurrentJst());
    }

    public List<PortalEventEntity> getPickUpEvents(int content_id, int limit) {
        // A limit of 0 means "no limit" and uses the unlimited query; any other value, negative
        // included, goes to the limited query as is.
        if(limit == 0) {
            return portalDb.PortalEventDao().getPickUpEvents(content_id, DateUtils.getCurrentJst());
        }
        return portalDb.PortalEventDao().getPickUpEvents(content_id, limit, DateUtils.getCurrentJst());
    }

    public int getCountPickUpEvents(int content_id) {
        return portalDb.PortalEventDao().getCountPickUpEvents(content_id, DateUtils.getCurrentJst());
    }

    /**
     * Searches by keyword, using a different DAO query when either the eventos-app or the
     * eventos-viewer preference flag is set. With isInvitingEventOnly the results are narrowed to
     * events that appear in the personal inviting-event table.
     */
    public List<PortalEventEntity> getEventSearchKeyword(String keyword, boolean isInvitingEventOnly) {
        List<PortalEventEntity> entities = null;
        if (TrayPreference.getIsEventosApp(ApplicationController.getInstance()) || TrayPreference.getIsEventosViewer(ApplicationController.getInstance())) {
            entities = portalDb.PortalEventDao().getEventSearchKeywordForEventosApp(keyword, DateUtils.getTodayLastTime());
        } else {
            entities = portalDb.PortalEventDao().getEventSearchKeywordForPoratlApp(keyword, DateUtils.getTodayLastTime());
        }

        // Without the inviting filter, the DAO result is returned as is.
        if(!isInvitingEventOnly) {
            return entities;
        }

        // The inviting-event rows are all read at once, so each search result is checked against
        // the whole list, at a cost of results times rows.
        PortalPersonalInvitingEventWorker invitingEventWorker = new PortalPersonalInvitingEventWorker();
        List<PortalPersonalInvitingEventEntity> invitingEventEntities = invitingEventWorker.getAll();
        List<PortalEventEntity> resultEntities = new ArrayList<PortalEventEntity>();
        for(PortalEventEntity entity : entities) {
            for(PortalPersonalInvitingEventEntity invitingEventEntity : invitingEventEntities) {
                if(entity.id == invitingEventEntity.event_id) {
                    resultEntities.add(entity);
                    // Stops at the first matching inviting row, so an event that several inviting
                    // rows point to is still added only once.
                    break;
                }
            }
        }
        return resultEntities;
    }

    /**
     * Keeps the order of the browse rows returned by PortalBrowseEventWorker.getList(). For
     * example, 5 browse rows with 1 missing event give 4 events, and with limit 3 only the first 3
     * are returned.
     */
    public List<PortalEventEntity> getEventBrowsingHistory(int limit) {
        PortalBrowseEventWorker browseEventWorker = new PortalBrowseEventWorker();
        List<PortalBrowseEventEntity> browseEventEntities = browseEventWorker.getList();

        List<PortalEventEntity> eventEntities = new ArrayList<>();
        for(PortalBrowseEventEntity entity : browseEventEntities) {
            PortalEventEntity eventEntity = portalDb.PortalEventDao().getEvent(entity.event_id);
            if(eventEntity != null) {
                eventEntities.add(eventEntity);
            }
        }
        if(limit <= 0 || eventEntities.size() <= limit) {
            return eventEntities;
        }
        // subList returns a view backed by eventEntities rather than a separate list.
        return eventEntities.subList(0, limit);
    }

    /**
     * Reads the conditional-event ids for content_id from the user database and resolves each to
     * an event. It sorts them by orderType, then trims to limit, where zero or less keeps all.
     */
    public List<PortalEventEntity> getConditionalEvent(int content_id, int limit, PortalEventOrderType orderType) {
        PortalPersonalConditionalEventWorker conditionalEventWorker = new PortalPersonalConditionalEventWorker();
        List<PortalPersonalConditionalEventEntity> conditionalEventEntities = conditionalEventWorker.getByContentId(content_id);

        List<PortalEventEntity> eventEntities = new ArrayList<>();
        for(PortalPersonalConditionalEventEntity entity : conditionalEventEntities) {
            PortalEventEntity eventEntity = portalDb.PortalEventDao().getEvent(entity.event_id);
            if(eventEntity != null) {
                eventEntities.add(eventEntity);
            }
        }
        // Sorting happens before trimming, so the limit keeps the first events of the chosen
        // order, not the first rows stored.
        eventEntities = sort(eventEntities, orderType);

        if(limit <= 0 || eventEntities.size() <= limit) {
            return eventEntities;
        }
        return eventEntities.subList(0, limit);
    }

    /**
     * Follows the same resolve, sort and trim steps as getConditionalEvent, but starts from the
     * personal inviting-event rows for content_id.
     */
    public List<PortalEventEntity> getInvitingEvent(int content_id, int limit, PortalEventOrderType orderType) {
        PortalPersonalInvitingEventWorker invitingEventWorker = new PortalPersonalInvitingEventWorker();
        List<PortalPersonalInvitingEventEntity> invitingEventEntities = invitingEventWorker.getByContentId(content_id);

        List<PortalEventEntity> eventEntities = new ArrayList<>();
        for(PortalPersonalInvitingEventEntity entity : invitingEventEntities) {
            PortalEventEntity eventEntity = portalDb.PortalEventDao().getEvent(entity.event_id);
            if(eventEntity != null) {
                eventEntities.add(eventEntity);
            }
        }

        eventEntities = sort(eventEntities, orderType);

        if(limit <= 0 || eventEntities.size() <= limit) {
            return eventEntities;
        }
        return eventEntities.subList(0, limit);
    }

    /**
     * Sorts the given list in place and returns that same list. An order type that matches no case
     * leaves it unchanged.
     */
    private List<PortalEventEntity> sort(List<PortalEventEntity> portalEventEntities, PortalEventOrderType orderType ) {
        switch(orderType) {
            case HoldDate:
                Collections.sort(portalEventEntities, new HoldDateComparator());
                break;
            case NewArrival:
                Collections.sort(portalEventEntities, new NewArrivalComparator());
                break;
            // RecentUse first sorts by hold date, then moves browsed events to the front. The
            // browse list is walked from last to first, and each match goes to index 0, so the
            // browse list's first entry ends up first. For example, browse [B1, B2] over [E2, X,
            // E1] gives [E2, X, E1] and then [E1, E2, X]. Unbrowsed events keep their hold-date
            // order behind them.
            case RecentUse:
                Collections.sort(portalEventEntities, new HoldDateComparator());
                PortalBrowseEventWorker browseEventWorker = new PortalBrowseEventWorker();
                List<PortalBrowseEventEntity> browseEventEntityList = browseEventWorker.getList();
                for(int i = browseEventEntityList.size()-1;i>=0;i--) {
                    PortalBrowseEventEntity browseEventEntity = browseEventEntityList.get(i);
                    for(int j=0;j<portalEventEntities.size();j++) {
                        PortalEventEntity eventEntity = portalEventEntities.get(j);
                        // The break moves only the first event with that id; the next browse row
                        // then starts a new scan of the list.
                        if(eventEntity.id == browseEventEntity.event_id) {
                            portalEventEntities.remove(j);
                            portalEventEntities.add(0, eventEntity);
                            break;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return portalEventEntities;
    }

    /**
     * Orders events by hold_started_at, earliest first, and places those without a start time
     * last. Equal or both-missing start times fall back to ascending id.
     */
    class HoldDateComparator implements Comparator<PortalEventEntity> {
        @Override
        public int compare(PortalEventEntity left, PortalEventEntity right) {
            if(left.hold_started_at == null && right.hold_started_at == null) return left.id - right.id;
            if(left.hold_started_at == null) return 1;
            if(right.hold_started_at == null) return -1;

            if (left.hold_started_at > right.hold_started_at) {
                return 1;
            } else if (left.hold_started_at < right.hold_started_at) {
                return -1;
            } else {
                return left.id - right.id;
            }
        }
    }
    /**
     * Orders events by created_at, newest first. Equal creation times fall back to ascending id,
     * so the order is stable across runs.
     */
    class NewArrivalComparator implements Comparator<PortalEventEntity> {
        @Override
        public int compare(PortalEventEntity left, PortalEventEntity right) {
            if (left.created_at < right.created_at) {
                return 1;
            } else if (left.created_at > right.created_at) {
                return -1;
            } else {
                return left.id - right.id;
            }
        }
    }

    /**
     * Gives every event an Information object so callers can read entity.information without a
     * null check. Events that lack one get an empty Information with a null icon_url. The entities
     * are changed in place, and the same objects are collected into a new list.
     */
    public List<PortalEventEntity> addInformation(List<PortalEventEntity> entities) {
        List<PortalEventEntity> returnEntities = new ArrayList<>();
        for(PortalEventEntity entity: entities) {
            if(entity.information == null) {
                entity.information = new PortalEventEntity.Information();
                entity.information.icon_url = null;
            }
            returnEntities.add(entity);
        }
        return returnEntities;
    }

    public void deleteAll() {
        portalDb.PortalEventDao().deleteAll();
    }
}
