/*
 * Builds the schedule module's search screen and turns the user's choice into a SchedulePageInfo
 * for the list screen. loadLayoutData walks the search layouts from ScheduleWorker.getSearchById
 * in order. It adds fixed search types (history, favorite and pickup, each with its entry count)
 * to types, and grouped tag rows (place or day, each group under a title row) to tagList. The
 * three getPageInfo overloads map a chosen type, tag row or keyword to a list type with its filter
 * and title, and each of them copies contentId, divisionId and isSourceDigest.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleSearchModel;
import jp.co.calsazo.eventos.model.event.SearchTagListDayModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.SearchTagListPlaceModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.PageInfo;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;

public class ScheduleSearchFragment extends abstractSearchFragment {
    private ScheduleSearchModel searchModel;

    /**
     * Packs the arguments under literal keys, with the module id fixed to the schedule module.
     */
    public static ScheduleSearchFragment newInstance(boolean fromList, int contentId, int divisionId, boolean isSourceDigest) {
        ScheduleSearchFragment fragment = new ScheduleSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARGS_KEY_FROM_LIST", fromList);
        args.putInt("ARGS_KEY_MODULE_ID", Module.MODULE_ID_SCHEDULE);
        args.putInt("ARGS_KEY_CONTENT_ID", contentId);
        args.putInt("ARGS_KEY_DIVISION_ID", divisionId);
        args.putBoolean("ARGS_KEY_SOURCE_DIGEST", isSourceDigest);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected PageInfo getPageInfo(SearchType searchType) {
        SchedulePageInfo pageInfo = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);

        // The title is filled from a format resource using contentTitle and the title of the
        // chosen type.
        pageInfo.pageTitle = getString(R.string.common_search_type_page_title, contentTitle, searchType.title);
        pageInfo.contentId = this.contentId;
        pageInfo.divisionId = this.divisionId;

        // The codes match those given to SearchType in loadLayoutData: 1 is history, 2 is favorite
        // and 3 is pickup.
        switch (searchType.type) {
            case 1:
                pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.History;
                break;
            case 2:
                pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.Favorite;
                break;
            case 3:
                pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.Pickup;
                break;
        }

        pageInfo.isSourceDigest = this.isSourceDigest;

        return pageInfo;
    }

    @Override
    protected PageInfo getPageInfo(SearchTagListModel searchModel) {
        SchedulePageInfo pageInfo = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);

        pageInfo.contentId = this.contentId;
        pageInfo.divisionId = this.divisionId;

        switch (searchModel.type) {
            case Stage:
                // An isAll row lists every entry under the generic "all" title. Any other Stage
                // row is cast to SearchTagListPlaceModel for its place id and title, so such rows
                // must be of that class.
                if (searchModel.isAll) {
                    pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.StageAll;
                    pageInfo.pageTitle = getResources().getString(R.string.common_all);
                } else {
                    pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.Stage;
                    SearchTagListPlaceModel model = (SearchTagListPlaceModel) searchModel;

                    pageInfo.stageId = model.placeId;
                    pageInfo.pageTitle = model.title;
                }
                break;
            case Day:
                pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.Day;
                pageInfo.day = ((SearchTagListDayModel) searchModel).day;
                // The day's weekday string is used as the page title.
                pageInfo.pageTitle = pageInfo.day.dayWeekString();
                break;
        }

        pageInfo.isSourceDigest = this.isSourceDigest;

        return pageInfo;
    }

    @Override
    protected PageInfo getPageInfo(String keyword) {
        SchedulePageInfo pageInfo = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);

        pageInfo.scheduleListType = SchedulePageInfo.ScheduleListType.SearchText;
        pageInfo.contentId = this.contentId;
        pageInfo.divisionId = this.divisionId;
        // The keyword is used both as the page title and as the search filter.
        pageInfo.pageTitle = keyword;
        pageInfo.searchText = keyword;
        pageInfo.isSourceDigest = this.isSourceDigest;

        return pageInfo;
    }

    @Override
    protected void loadLayoutData() {
        ScheduleWorker worker = new ScheduleWorker();

        // searchModel is kept in a field, and the loop below reads its layouts and placeIds.
        searchModel = worker.getSearchById(contentId);
        SearchTagListModel tagModel;

        // Disabled layouts are skipped, and so is the favorite layout when favorites are off for
        // this content.
        boolean useFavoriteContent = new ContentsInfoWorker().isUseFavoriteContent(contentId);

        for (LayoutModel layout: searchModel.layouts) {
            if (! layout.enable) continue;

            if (! useFavoriteContent && layout.type == LayoutModel.Type.Favorite) continue;

            switch (layout.type) {
                case History:
                {
                    List<ScheduleDetailModel> contents = worker.getViewHistoryContentsByDivisionId(divisionId, contentId);
                    // A null result counts as 0 entries.
                    int count = contents != null ? contents.size() : 0;
                    types.add(new SearchType(1, layout.title, count));
                }
                    break;
                case Favorite:
                {
                    List<ScheduleDetailModel> contents = worker.getFavoriteContentsByDivisionId(divisionId, contentId);
                    int count = contents != null ? contents.size() : 0;
                    types.add(new SearchType(2, layout.title, count));
                }
                    break;
                case Place:
                {
                    TagCountModel all = worker.getAllCountContents(divisionId, contentId);

                    // The place section is added only when at least one entry exists. It holds a
                    // title row, then a row with no place id that carries the total, then one row
                    // per place in searchModel.placeIds with its count.
                    if (all.count > 0) {
                        tagModel = new SearchTagListModel(SearchTagListModel.Type.Title, layout.title);
                        tagList.add(tagModel);

                        tagList.add(new SearchTagListPlaceModel(null, all.count));

                        List<TagCountModel> stages = worker.getCountContentsByPlaceId(divisionId, contentId, searchModel.placeIds);

                        for (TagCountModel stage : stages) {
                            tagList.add(new SearchTagListPlaceModel(stage.id, stage.name, stage.count));
                        }
                    }
                }
                    break;
                case Day:
                {
                    List<ScheduleDetailModel> allContents = worker.getContents(divisionId, contentId);

                    if (allContents != null && allContents.size() > 0) {
                        tagModel = new SearchTagListModel(SearchTagListModel.Type.Title, layout.title);
                        tagList.add(tagModel);

                        // Counts entries per start day, with days in the order getContents returns
                        // them. For example, entries starting on day 1, day 1 and day 2 give day 1
                        // a count of 2 and day 2 a count of 1.
                        Map<String, TagCountModel> dayCounts = new LinkedHashMap<>();

                        for (ScheduleDetailModel content : allContents) {
                            String dayKey = content.start.yearDayString();

                            if (! dayCounts.containsKey(dayKey)) {
                                dayCounts.put(dayKey, new TagCountModel(0, dayKey, 0));
                            }

                            TagCountModel tagCount = dayCounts.get(dayKey);
                            tagCount.count++;

                            dayCounts.put(dayKey, tagCount);
                        }

                        for (String dayKey: dayCounts.keySet()) {
                            TagCountModel tagCount = dayCounts.get(dayKey);

                            tagList.add(new SearchTagListDayModel(EVDate.fromYearDayString(dayKey), tagCount.count));
                        }
                    }
                }
                    break;
                case Pickup:{
                    List<ScheduleDetailModel> contents  = worker.getPickupContents(divisionId, contentId);
                    int count = contents != null ? contents.size() : 0;
                    types.add(new SearchType(3, layout.title, count));
                }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    boolean isThereTextSearchResult(String keyword) {
        ScheduleWorker worker = new ScheduleWorker();

        List<ScheduleDetailModel> contents = worker.getContentsByKeyword(this.divisionId, this.contentId, keyword);
        if (contents != null && contents.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected int getResultNoneStringId() {
        return R.string.schedule_search_result_none;
    }
}
