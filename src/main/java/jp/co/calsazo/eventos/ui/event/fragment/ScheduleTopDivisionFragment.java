/*
 * Builds the schedule top list for one division of a content. The fragment arguments supply the
 * content and division ids, the title and the digest flag. After the view is created, a posted
 * LoadDataHandler runs loadData, which fills details, tagDayList and tagPlaceList from
 * ScheduleWorker in layout order, and then updateView, which flattens them into
 * ScheduleListItemModel rows for a new ScheduleTopListAdapter. Clicks in that adapter become
 * SchedulePageInfo objects passed to pageChange. EventBus is registered only between onResume and
 * onPause, where the list scroll state is also saved so the next reload can restore it.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.ScheduleBaseModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.model.event.ScheduleListItemModel;
import jp.co.calsazo.eventos.model.event.SearchTagListDayModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.SearchTagListPlaceModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.ScheduleTopListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ScheduleTopDivisionFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    private static final String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private static final String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";
    private static final String ARGS_KEY_CONTENT_TITLE = "ARGS_KEY_CONTENT_TITLE";
    private static final String ARGS_KEY_SOURCE_DIGEST = "ARGS_KEY_SOURCE_DIGEST";

    private static final int RESULT_ROW_MAX = 15;
    private static final int RESULT_DETAIL_ROW_MAX = 15;

    /**
     * Both ids are -1 when the argument is missing from the bundle; they stay 0 if there are no
     * arguments at all.
     */
    private int contentId;
    private int divisionId;
    private String contentTitle;
    private boolean isSourceDigest = false;

    /**
     * Loaded in loadData and read later by updateView, detailAdd and detailDayAdd for
     * numberOfDisplay, so loadData must run first.
     */
    private ScheduleBaseModel baseModel;
    /**
     * Insertion order follows baseModel.layouts, which fixes the section order in the list; Day
     * and Place layouts map to null because their rows come from the tag lists.
     */
    private Map<LayoutModel, List<ScheduleDetailModel>> details;

    private List<SearchTagListModel> tagPlaceList;
    private List<SearchTagListModel> tagDayList;

    private ListView list;

    /**
     * Scroll position captured in onPause and reapplied after every reload, so a reload keeps the
     * user's place.
     */
    private Parcelable liststate;

    public static ScheduleTopDivisionFragment newInstance(int contentId, int divisionId, final String contentTitle, final boolean isSourceDigest) {
        ScheduleTopDivisionFragment fragment = new ScheduleTopDivisionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARGS_KEY_CONTENT_ID, contentId);
        bundle.putInt(ARGS_KEY_DIVISION_ID, divisionId);
        bundle.putString(ARGS_KEY_CONTENT_TITLE, contentTitle);
        bundle.putBoolean(ARGS_KEY_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            contentId = bundle.getInt(ARGS_KEY_CONTENT_ID, -1);
            divisionId = bundle.getInt(ARGS_KEY_DIVISION_ID, -1);
            contentTitle = bundle.getString(ARGS_KEY_CONTENT_TITLE);
            isSourceDigest = bundle.getBoolean(ARGS_KEY_SOURCE_DIGEST, false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_schedule_top_division, null);

        list = (ListView) view.findViewById(R.id.schedule_top_division_list);

        // The no-argument Handler posts to the current thread's looper, so the load runs after
        // onCreateView has returned and list is assigned.
        Handler handler = new Handler();
        handler.post(new LoadDataHandler());
        return view;
    }

    /**
     * Shared by onCreateView and the drawer event, so a favorite change rebuilds the whole list
     * the same way as the first load.
     */
    private class LoadDataHandler implements Runnable {
        @Override
        public void run() {
            // データをロードする
            loadData();
            // 画面構築
            updateView();
            // Restore only after updateView has set the new adapter, otherwise there are no rows
            // for the saved position to apply to.
            if (liststate != null)
                list.onRestoreInstanceState(liststate);
        }
    }

    /**
     * Rebuilds every field from scratch, so calling it again drops all earlier results.
     */
    private void loadData() {
        ScheduleWorker worker = new ScheduleWorker();

        // データ取得
        baseModel = worker.getBaseById(contentId);

        // 検索条件
        details = new LinkedHashMap<>();
        tagPlaceList = new ArrayList<>();
        tagDayList = new ArrayList<>();

        // コンテンツIDから検索項目を取得して設置
        boolean isFavorite = new ContentsInfoWorker().isUseFavoriteContent(contentId);
        for (LayoutModel layout : baseModel.layouts) {
            // Disabled layouts get no entry in details and so no section; Favorite is also dropped
            // when the content does not use favorites.
            if (!layout.enable) continue;
            if (!isFavorite && layout.type == LayoutModel.Type.Favorite) continue;

            switch (layout.type) {
                case Day: //日付
                    List<ScheduleDetailModel> dayResults = worker.getContents(divisionId, contentId);
                    // Counts schedules per calendar day, keyed by yearDayString in order of first
                    // appearance; e.g. starts on day A, A, B give two tags with counts 2 and 1.
                    LinkedHashMap<String, TagCountModel> allTagList = new LinkedHashMap<>();
                    for (ScheduleDetailModel detail : dayResults) {
                        String yd = detail.start.yearDayString();
                        if (!allTagList.containsKey(yd)) {
                            allTagList.put(yd, new TagCountModel(0, yd, 0));
                        }
                        TagCountModel m = allTagList.get(yd);
                        m.count = m.count + 1;
                        allTagList.put(yd, m);
                    }
                    Set<String> keySet = allTagList.keySet();
                    for (String key : keySet) {
                        TagCountModel m = allTagList.get(key);
                        SearchTagListModel model = new SearchTagListDayModel(EVDate.fromYearDayString(key), m.count);
                        tagDayList.add(model);
                    }

                    // The day rows are built later from tagDayList, so this entry only records the
                    // section position.
                    details.put(layout, null);
                    break;
                case Place: //ステージ
                    TagCountModel allTag = worker.getAllCountContents(divisionId, contentId);
                    // This continue applies to the layout loop, so a Place layout with no contents
                    // is left out of details and gets no section.
                    if (allTag.count <= 0) continue;

                    // Leading entry carrying the count across all places; the per-place entries
                    // follow only when the base model lists place ids.
                    tagPlaceList.add(new SearchTagListPlaceModel(null, allTag.count));
                    if (baseModel.placeIds != null) {
                        List<TagCountModel> stageTagList = worker.getCountContentsByPlaceId(divisionId, contentId, baseModel.placeIds);
                        for (TagCountModel tag : stageTagList) {
                            SearchTagListModel model = new SearchTagListPlaceModel(tag.id, tag.name, tag.count);
                            tagPlaceList.add(model);
                        }
                    }
                    details.put(layout, null);
                    break;
                case Favorite: //お気に入り
                    List<ScheduleDetailModel> favoriteResults = worker.getFavoriteContentsByDivisionId(divisionId, contentId);
                    // Unlike Day and Place, these layouts store their results directly; updateView
                    // calls size() on them, so they must not be null.
                    details.put(layout, favoriteResults);
                    break;
                case History: //履歴
                    List<ScheduleDetailModel> historyResults = worker.getViewHistoryContentsByDivisionId(divisionId, contentId);
                    details.put(layout, historyResults);
                    break;
                case Pickup: //ピックアップ
                    List<ScheduleDetailModel> pickupResults = worker.getPickupContents(divisionId, contentId);
                    details.put(layout, pickupResults);
                    break;
            }
        }
    }

    public void updateView() {

        List<ScheduleListItemModel> items = new ArrayList<>();

        // Walks layouts in the insertion order kept by the LinkedHashMap.
        for (LayoutModel layout : details.keySet()) {
            List<ScheduleDetailModel> detailResults = details.get(layout);

            if (layout.type == LayoutModel.Type.Place) {
                items = tagListSetting(items, tagPlaceList);
            } else if (layout.type == LayoutModel.Type.Day) {
                items = tagListSetting(items, tagDayList);
            } else {
                if (detailResults.size() == 0) continue;

                // Caps the rows at numberOfDisplay while the section header still shows the full
                // count; e.g. 5 favorites with numberOfDisplay 3 give a header with 5 and three
                // rows.
                int resultsSize = detailResults.size() < baseModel.numberOfDisplay ? detailResults.size() : baseModel.numberOfDisplay;
                items.add(new ScheduleListItemModel(layout, detailResults.size()));

                List<ScheduleDetailModel> list = new ArrayList<>();
                for (int i = 0; i < resultsSize; i++) {
                    list.add(detailResults.get(i));
                }

                // The sort runs after the cap, so it only reorders the rows already chosen in the
                // worker's order.
                Collections.sort(list, new ScheduleDetailModel.StartTimeComparator());

                // A new day header is inserted each time dayWeekString changes; since the list is
                // sorted by start time, each day gets one header.
                String dayHeader = "";
                for (ScheduleDetailModel detail : list) {
                    String day = detail.start.dayWeekString();
                    if (!dayHeader.equals(day)) {
                        dayHeader = day;
                        items.add(new ScheduleListItemModel(day));
                    }
                    items.add(new ScheduleListItemModel(detail));
                }
            }
        }

        // A footer is added only when some row exists, so an empty division shows an empty list.
        if (items.size() > 0) {
            items.add(new ScheduleListItemModel(ScheduleListItemModel.ItemType.Footer));
        }

        ScheduleTopListAdapter adapter = new ScheduleTopListAdapter(getActivity(), items, getThemeColor(), baseModel, new ScheduleTopListAdapter.ScheduleTopListClickListener() {
            @Override
            public void OnClickSearchType(LayoutModel layout) {
                SchedulePageInfo info;
                // History, Favorite and Pickup combine the content title and the layout title; all
                // other types fall to All with the layout title alone.
                String pageTitle = getString(R.string.common_search_type_page_title, contentTitle, layout.title);

                switch (layout.type) {
                    case History:
                        info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.History, pageTitle);
                        break;
                    case Favorite:
                        info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.Favorite, pageTitle);
                        break;
                    case Pickup:
                        info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.Pickup, pageTitle);
                        break;
                    default:
                        info = new SchedulePageInfo(SchedulePageInfo.ScheduleListType.All, layout.title);
                        break;
                }

                info.contentId = contentId;
                info.divisionId = divisionId;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickDetail(ScheduleDetailModel detail) {
                SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.Detail);
                info.contentId = contentId;
                info.scheduleId = detail.scheduleId;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickPlaceAll(int[] placeIds) {
                SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);
                info.contentId = contentId;
                info.divisionId = divisionId;
                info.scheduleListType = SchedulePageInfo.ScheduleListType.StageAll;
                info.allStageIds = placeIds;
                // The title combines the content title with the common "all" string.
                info.pageTitle = getString(R.string.common_search_type_page_title, contentTitle, getResources().getString(R.string.common_all));
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickPlace(String title, int stageId) {
                SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);
                info.contentId = contentId;
                info.divisionId = divisionId;
                info.scheduleListType = SchedulePageInfo.ScheduleListType.Stage;
                info.stageId = stageId;
                info.pageTitle = title;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickDay(EVDate day) {
                SchedulePageInfo info = new SchedulePageInfo(SchedulePageInfo.SchedulePageType.List);
                info.contentId = contentId;
                info.divisionId = divisionId;
                info.scheduleListType = SchedulePageInfo.ScheduleListType.Day;
                info.day = day;
                info.pageTitle = day.dayWeekString();
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickFavorite(ScheduleDetailModel detail, boolean isFavorite) {
                // The favorite update is posted to run after this click callback returns, instead
                // of inside it.
                Handler handler = new Handler();
                handler.post(new UpdateFavoriteHandler(Module.MODULE_ID_SCHEDULE, contentId, detail.scheduleId, detail.title, isFavorite));
            }
        });
        list.setAdapter(adapter);
    }

    /**
     * Appends, for each tag, a tag row and then its schedules to items, and returns the same list
     * so callers can keep chaining.
     */
    private List<ScheduleListItemModel> tagListSetting(List<ScheduleListItemModel> items, List<SearchTagListModel> filterList) {

        ScheduleWorker worker = new ScheduleWorker();
        if (filterList != null) {
            for (SearchTagListModel model : filterList) {
                if (model instanceof SearchTagListPlaceModel) {
                    SearchTagListPlaceModel m = (SearchTagListPlaceModel) model;
                    items.add(new ScheduleListItemModel(m));

                    // The all-places tag lists every schedule in the division; any other place tag
                    // queries by its placeId.
                    if (model.isAll) {
                        List<ScheduleDetailModel> detailResults = worker.getContents(divisionId, contentId);
                        items = detailDayAdd(items, detailResults);
                    } else {
                        List<ScheduleDetailModel> detailResults = worker.getContentsByPlaceId(divisionId, contentId, m.placeId);
                        items = detailDayAdd(items, detailResults);
                    }
                } else if (model instanceof SearchTagListDayModel) {
                    SearchTagListDayModel m = (SearchTagListDayModel) model;
                    items.add(new ScheduleListItemModel(m));
                    List<ScheduleDetailModel> detailResults = worker.getContentsByDay(divisionId, contentId, m.day.date());
                    // Day rows skip the day header, since every schedule here already belongs to
                    // the tag's day.
                    items = detailAdd(items, detailResults);

                } else {
                    items.add(new ScheduleListItemModel(model));
                }
            }
        }
        return items;
    }

    /**
     * Appends up to numberOfDisplay schedules in the worker's order, with no sorting and no day
     * headers.
     */
    private List<ScheduleListItemModel> detailAdd(List<ScheduleListItemModel> items, List<ScheduleDetailModel> detailResults) {
        int resultsSize = detailResults.size() < baseModel.numberOfDisplay ? detailResults.size() : baseModel.numberOfDisplay;
        if (resultsSize > 0) {

            for (int i = 0; i < resultsSize; i++) {
                items.add(new ScheduleListItemModel(detailResults.get(i)));

            }
        }
        return items;
    }

    //日付ソート用
    private List<ScheduleListItemModel> detailDayAdd(List<ScheduleListItemModel> items, List<ScheduleDetailModel> detailResults) {
        List<ScheduleDetailModel> list = new ArrayList<>();
        // Same cap as updateView: at most numberOfDisplay of the results are taken before sorting.
        int resultsSize = detailResults.size() < baseModel.numberOfDisplay ? detailResults.size() : baseModel.numberOfDisplay;
        if (resultsSize > 0) {
            for (int i = 0; i < resultsSize; i++) {
                list.add(detailResults.get(i));
            }
        }
        Collections.sort(list, new ScheduleDetailModel.StartTimeComparator());

        String dayHeader = "";
        for (ScheduleDetailModel detail : list) {
            String day = detail.start.dayWeekString();
            if (!dayHeader.equals(day)) {
                dayHeader = day;
                items.add(new ScheduleListItemModel(day));
            }
            items.add(new ScheduleListItemModel(detail));
        }
        return items;
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws when a subscriber is registered twice, so the check guards against a
        // repeated resume.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        // Saved here so the reload on the next drawer event or view creation can return to this
        // position.
        liststate = list.onSaveInstanceState();
    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        // ドロワーでのお気に入り変更を受けて再ロード
        Handler handler = new Handler();
        handler.post(new LoadDataHandler());
    }
}
