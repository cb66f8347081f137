/*
 * Shows schedule entries grouped by the day they start, with one tab and one pager page per day.
 * newInstance flattens a SchedulePageInfo into arguments, and onCreate reads them back into
 * fields. Each onResume clears isTabInit and reloads: loadData queries ScheduleWorker for the
 * current list type and fills the days map, then updateView chooses between the empty-state text
 * and the tabbed pager, whose adapter updateList builds or refreshes. The search button opens
 * ScheduleSearchFragment with this fragment as its listener, and the choice arrives in
 * fragmentResultData, which resets the list type and reloads. While the fragment is resumed, a
 * drawer favorite-change event on EventBus also reloads.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.ScheduleWorker;
import jp.co.calsazo.eventos.model.event.ScheduleDayIdsModel;
import jp.co.calsazo.eventos.model.event.ScheduleDetailModel;
import jp.co.calsazo.eventos.page.event.SchedulePageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.pager.ScheduleListPagerAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.view.SearchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own tab-selection listener so the chosen day tab can be recolored, and as the data
 * listener that receives the search screen's choice.
 */
public class ScheduleListFragment extends ContentsBaseFragment implements BaseFragmentDataListener, TabLayout.OnTabSelectedListener {

    public static final String ARGS_KEY_LIST_TYPE = "ARGS_KEY_LIST_TYPE";
    public static final String ARGS_KEY_LIST_STAGE_ID = "ARGS_KEY_LIST_STAGE_ID";
    public static final String ARGS_KEY_LIST_DAY = "ARGS_KEY_LIST_DAY";
    public static final String ARGS_KEY_LIST_SEARCH_TEXT = "ARGS_KEY_LIST_SEARCH_TEXT";
    public static final String ARGS_KEY_LIST_DIVISION_ID = "ARGS_KEY_LIST_DIVISION_ID";
    public static final String ARGS_KEY_LIST_PAGE_TITLE = "ARGS_KEY_LIST_PAGE_TITLE";
    public static final String ARGS_KEY_MODULE_TITLE = "ARGS_KEY_MODULE_TITLE";
    public static final String ARGS_KEY_SEARCH_BUTTON_ENABLE = "ARGS_KEY_SEARCH_BUTTON_ENABLE";

    /**
     * Int codes for the list kinds, which onCreate, loadData and fragmentResultData switch on.
     * ARGS_VALUE_INT_NONE (-1) matches none of them, so a list with that type loads nothing and
     * days stays empty.
     */
    public static final int ARGS_VALUE_LIST_TYPE_HISTORY = 1;
    public static final int ARGS_VALUE_LIST_TYPE_FAVORITE = 2;
    public static final int ARGS_VALUE_LIST_TYPE_STAGE = 3;
    public static final int ARGS_VALUE_LIST_TYPE_STAGE_ALL = 4;
    public static final int ARGS_VALUE_LIST_TYPE_DAY = 5;
    public static final int ARGS_VALUE_LIST_TYPE_TEXT_SEARCH = 6;
    public static final int ARGS_VALUE_LIST_TYPE_PICKUP = 7;

    public static final int ARGS_VALUE_INT_NONE = -1;
    public static final String ARGS_VALUE_STRING_NONE = "";


    private TabLayout tabLayout;

    private ViewPager viewPager;
    private ScheduleListPagerAdapter adapter;

    /**
     * Maps a day key (from EVDate.yearDayString) to the ids of the schedule entries starting that
     * day. Insertion order fixes the tab order, and every loadData call rebuilds the map.
     */
    private LinkedHashMap<String, List<Integer>> days;

    /**
     * Stays false until updateList has built the pager adapter. While false, updateList creates a
     * new adapter and registers the tab listener; after that it only swaps in new ids. onResume
     * sets it back to false.
     */
    private boolean isTabInit = false;
    private int[] firstIds;
    private int contentId;
    private int listType;
    private int stageId;
    private int[] allStageIds;
    private EVDate day;
    private int divisionId;
    private String pageTitle;
    private String moduleTitle;
    private String searchText;
    /**
     * Defaults to true, but onCreate overwrites it from the arguments before onCreateView reads
     * it.
     */
    private boolean isSearchButton = true;

    private TextView noneText;

    private RelativeLayout daysHeader;
    private SearchButton searchBtn;

    public ScheduleListFragment() {
    }


    /**
     * Maps the page's list type to an int code and stores only the extra that type needs.
     * FavaritePage becomes a favorite list with the search button hidden. All lists every entry, as
     * StageAll does.
     */
    public static ScheduleListFragment newInstance(SchedulePageInfo pageInfo) {
        ScheduleListFragment fragment = new ScheduleListFragment();
        Bundle args = new Bundle();

        boolean searchButtonEbable = true;

        int listType = ARGS_VALUE_LIST_TYPE_FAVORITE;

        // Only Stage, Day and SearchText carry an extra argument, and onCreate reads each one
        // under the same key for the same type.
        switch (pageInfo.scheduleListType) {
            case History:
                listType = ARGS_VALUE_LIST_TYPE_HISTORY;
                break;
            case Favorite:
                listType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                break;
            case Pickup:
                listType = ARGS_VALUE_LIST_TYPE_PICKUP;
                break;
            case Stage:
                listType = ARGS_VALUE_LIST_TYPE_STAGE;
                args.putInt(ARGS_KEY_LIST_STAGE_ID, pageInfo.stageId);
                break;
            case All:
            case StageAll:
                listType = ARGS_VALUE_LIST_TYPE_STAGE_ALL;
                break;
            case Day:
                listType = ARGS_VALUE_LIST_TYPE_DAY;
                // The day is stored as a JSON string, which onCreate turns back into an EVDate
                // with EVDate.fromJsonString.
                args.putString(ARGS_KEY_LIST_DAY, pageInfo.day.jsonString());
                break;
            case SearchText:
                listType = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                args.putString(ARGS_KEY_LIST_SEARCH_TEXT, pageInfo.searchText);
                break;
            case FavaritePage:
                listType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                searchButtonEbable = false;
                break;
            // Types with no case here, as opposed to the -1 start value, are stored as
            // ARGS_VALUE_INT_NONE.
            default:
                listType = ARGS_VALUE_INT_NONE;
                break;
        }

        args.putInt(ARGS_KEY_LIST_TYPE, listType);

        // Stored under a literal key rather than a constant, and onCreate reads the same literal.
        args.putInt("content_id", pageInfo.contentId);
        args.putInt(ARGS_KEY_LIST_DIVISION_ID, pageInfo.divisionId);

        args.putString(ARGS_KEY_LIST_PAGE_TITLE, pageInfo.pageTitle);

        args.putString(ARGS_KEY_MODULE_TITLE, pageInfo.moduleTitle);

        args.putBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE, searchButtonEbable);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected int getModuleId() {
        return 9;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Expects the arguments set by newInstance; if getArguments() returns null, this line
        // throws.
        listType = args.getInt(ARGS_KEY_LIST_TYPE);

        contentId = args.getInt("content_id");
        divisionId = args.getInt(ARGS_KEY_LIST_DIVISION_ID);

        pageTitle = args.getString(ARGS_KEY_LIST_PAGE_TITLE);
        isSearchButton = args.getBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE);

        moduleTitle = args.getString(ARGS_KEY_MODULE_TITLE);

        // Only the extra for this type is read, so the other filter fields keep their Java
        // defaults (0 or null).
        switch (listType) {
            case ARGS_VALUE_LIST_TYPE_HISTORY:
                break;
            case ARGS_VALUE_LIST_TYPE_FAVORITE:
                break;
            case ARGS_VALUE_LIST_TYPE_STAGE:
                stageId = args.getInt(ARGS_KEY_LIST_STAGE_ID);
                break;
            case ARGS_VALUE_LIST_TYPE_STAGE_ALL:
                break;
            case ARGS_VALUE_LIST_TYPE_DAY:
                day = EVDate.fromJsonString(args.getString(ARGS_KEY_LIST_DAY));
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH:
                searchText = args.getString(ARGS_KEY_LIST_SEARCH_TEXT);
                break;
            case ARGS_VALUE_LIST_TYPE_PICKUP:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The layout is inflated without a parent and added to contentsArea, which the base
        // onCreateView sets up. It has to be added first so that the findViewById calls on
        // rootView below can reach its views.
        View layout = inflater.inflate(R.layout.content_schedule_list, null);
        this.contentsArea.addView(layout);

        layout.setBackgroundColor(getThemeColor().background.base);

        this.tabLayout = (TabLayout) rootView.findViewById(R.id.days_tab);
        this.viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
        this.daysHeader = (RelativeLayout) rootView.findViewById(R.id.days_header);


        this.daysHeader.setBackgroundColor(this.themeColor.header.base);


        this.searchBtn = (SearchButton) rootView.findViewById(R.id.search_btn);
        // When the button is hidden, no click listener is attached.
        if (this.isSearchButton) {
            this.searchBtn.setVisibility(View.VISIBLE);

            this.searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSearchButton();
                }
            });

            this.searchBtn.setBackgroundColor(this.themeColor.main.base);
            this.searchBtn.setColorFilter(this.themeColor.main.text);
        } else {
            this.searchBtn.setVisibility(View.GONE);
        }

        this.noneText = (TextView) rootView.findViewById(R.id.none_text);
        this.noneText.setTextColor(getThemeColor().background.text);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check prevents a second registration if onResume runs again without an unregister in
        // between.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Clearing the flag makes the next updateList build a fresh adapter and add the tab
        // listener again, rather than updating the old adapter.
        isTabInit = false;

        this.reload();
    }

    /**
     * The order matters: updateView reads days, which loadData replaces.
     */
    private void reload() {
        this.loadData();

        updateView();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Stops drawer events while the fragment is paused; onResume registers it again.
        EventBus.getDefault().unregister(this);
    }


    ////////////////////////////////////////////////////////
    //
    // Update view
    //
    ////////////////////////////////////////////////////////

    protected void updateView() {
        getTitleBar().setTitle(pageTitle);

        boolean none = false;

        // A null map and an empty map both count as no results.
        if (days == null || days.size() == 0) {
            none = true;
        }

        if (StringUtil.nullOrEmpty(moduleTitle)) {
            this.noneText.setText(getString(R.string.favorite_result_none));
        } else {
            // Replaces the literal %s in the resource text with moduleTitle by plain string
            // replacement, not by formatting.
            this.noneText.setText(getString(R.string.common_search_type_none).replace("%s", moduleTitle));
        }


        // The empty message appears only when divisionId is also negative. With a divisionId of 0
        // or more and no days, the header and pager stay visible with no tabs.
        if (divisionId < 0 && none) {
            this.contentsArea.setBackgroundColor(themeColor.themeSubColor_2);

            this.daysHeader.setVisibility(View.GONE);
            this.tabLayout.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.GONE);

            this.noneText.setVisibility(View.VISIBLE);
        } else {
            this.contentsArea.setBackgroundColor(themeColor.bgColor);

            this.daysHeader.setVisibility(View.VISIBLE);
            this.tabLayout.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.VISIBLE);

            this.noneText.setVisibility(View.GONE);

            updateList();
        }
    }

    private void updateList() {
        if (days != null) {
            // More than four days makes the tabs scroll: 5 days scroll, while 4 stay fixed.
            tabLayout.setTabMode(days.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);

            if (!isTabInit) {
                tabLayout.addOnTabSelectedListener(this);
            }

            // Tabs are cleared here and repopulated from the adapter's pages. Because
            // setupWithViewPager is called with autoRefresh true, it also repopulates them after
            // notifyDataSetChanged.
            tabLayout.removeAllTabs();

            List<ScheduleDayIdsModel> daysIds = new ArrayList<>();

            // Converts each day's List<Integer> into an int[] for ScheduleDayIdsModel and turns
            // the key back into an EVDate. For example, days {day1:[5,3]} gives one model with ids
            // {5,3}.
            for (String dayKey : days.keySet()) {
                List<Integer> contentIds = days.get(dayKey);

                int size = contentIds.size();

                int[] ids = new int[size];
                for (int i = 0; i < size; i++) {
                    ids[i] = contentIds.get(i);
                }

                daysIds.add(new ScheduleDayIdsModel(EVDate.fromYearDayString(dayKey), ids));
            }


            if (! isTabInit) {

                adapter = new ScheduleListPagerAdapter(getChildFragmentManager(), contentId, daysIds);

                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager, true);
            } else {
                adapter.updateIds(daysIds);
                adapter.notifyDataSetChanged();
            }
        }

        // A day list covers a single day, so the day header and tabs are hidden for it. This runs
        // even when days is null.
        daysHeader.setVisibility(listType == ARGS_VALUE_LIST_TYPE_DAY ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(listType == ARGS_VALUE_LIST_TYPE_DAY ? View.GONE : View.VISIBLE);

        // Set after both the create branch and the update branch, so the next call only updates
        // the adapter.
        isTabInit = true;
    }

    private void setTabTextColorId(final ViewGroup tab, int id) {
        setTabTextColor(tab, id);
    }

    /**
     * Colors only the direct TextView children of the tab view; nested text views are not reached.
     */
    private void setTabTextColor(final ViewGroup tab, int color) {
        for (int i = 0; i < tab.getChildCount(); i++) {
            View view = tab.getChildAt(i);
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }
    }

    ////////////////////////////////////////////////////////
    //
    // Variable
    //
    ////////////////////////////////////////////////////////

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.SCHEDULE_LIST;
    }


    ////////////////////////////////////////////////////////
    //
    // ClickAction
    //
    ////////////////////////////////////////////////////////

    private void onClickSearchButton() {
        // Passes this fragment as the result listener, so the search screen's choice comes back
        // through fragmentResultData.
        ScheduleSearchFragment fragment = ScheduleSearchFragment.newInstance(true, contentId, divisionId, this.isSourceDigest);
        fragment.setFragmentDataListener(this);

        showFullFragment(fragment, true);
    }

    private void loadData() {
        ScheduleWorker worker = new ScheduleWorker();

        List<ScheduleDetailModel> contents = null;

        // A fresh map is made on each call, so results from the previous list type never mix in.
        days = new LinkedHashMap<>();

        // Every query takes divisionId and contentId, and only Stage, Day and TextSearch add their
        // own filter. An unknown type leaves contents null and days empty.
        switch (listType) {
            case ARGS_VALUE_LIST_TYPE_HISTORY:
                contents = worker.getViewHistoryContentsByDivisionId(divisionId, contentId);
                break;
            case ARGS_VALUE_LIST_TYPE_FAVORITE:
                contents = worker.getFavoriteContentsByDivisionId(divisionId, contentId);
                break;
            case ARGS_VALUE_LIST_TYPE_STAGE:
                contents = worker.getContentsByPlaceId(divisionId, contentId, stageId);
                break;
            case ARGS_VALUE_LIST_TYPE_STAGE_ALL:
                contents = worker.getContents(divisionId, contentId);
                break;
            case ARGS_VALUE_LIST_TYPE_DAY:
                contents = worker.getContentsByDay(divisionId, contentId, day.date());
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH:
                contents = worker.getContentsByKeyword(divisionId, contentId, this.searchText);
                break;
            case ARGS_VALUE_LIST_TYPE_PICKUP:
                contents = worker.getPickupContents(divisionId, this.contentId);
                break;
        }


        // Sorting before grouping fixes both the tab order (days in first-seen order) and the id
        // order within each day. For example, if sorting yields ids 5 and 3 on day 1 and then 7 on
        // day 2, days becomes {day1:[5,3], day2:[7]}.
        if (contents != null) {
            Collections.sort(contents, new ScheduleDetailModel.StartTimeComparator());


            for (ScheduleDetailModel content : contents) {
                String dayKey = content.start.yearDayString();

                if (! days.containsKey(dayKey)) {
                    days.put(dayKey, new ArrayList<Integer>());
                }

                List<Integer> contentIds = days.get(dayKey);
                contentIds.add(content.scheduleId);
            }
        }
    }

    @Override
    public void fragmentResultData(Map<String, ?> data) {
        if (data != null && data.containsKey("FRAGMENT_DATA_KEY")) {
            Object result = data.get("FRAGMENT_DATA_KEY");
            if (result != null) {

                if (result instanceof SchedulePageInfo) {
                    SchedulePageInfo pageInfo = (SchedulePageInfo) result;

                    // Starts at ARGS_VALUE_INT_NONE, so a type with no case below loads nothing.
                    // Unlike newInstance, this keeps the day as an EVDate instead of serialising
                    // it.
                    listType = -1;

                    switch (pageInfo.scheduleListType) {
                        case History:
                            listType = ARGS_VALUE_LIST_TYPE_HISTORY;
                            break;
                        case Favorite:
                            listType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                            break;
                        case Stage:
                            listType = ARGS_VALUE_LIST_TYPE_STAGE;
                            stageId = pageInfo.stageId;
                            break;
                        case All:
                        case StageAll:
                            listType = ARGS_VALUE_LIST_TYPE_STAGE_ALL;
                            break;
                        case Day:
                            listType = ARGS_VALUE_LIST_TYPE_DAY;
                            day = pageInfo.day;
                            break;
                        case SearchText:
                            listType = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                            searchText = pageInfo.searchText;
                            break;
                        case Pickup:
                            listType = ARGS_VALUE_LIST_TYPE_PICKUP;
                            break;
                    }

                    // Only the page title changes; moduleTitle, divisionId, contentId and the
                    // search button setting keep their values.
                    pageTitle = pageInfo.pageTitle;

                    firstIds = null;

                    // isTabInit is not cleared here, so if the pager already exists, updateList
                    // refreshes the existing adapter with the new ids.
                    this.loadData();

                    updateView();
                }
            }
        }
    }


    ////////////////////////////////////////////////////////
    //
    // TabLayout.OnTabSelectedListener
    //
    ////////////////////////////////////////////////////////

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Restyles every tab, not just the selected one. The selected tab gets the selected shape
        // tinted with the header text color, plus header base color text; the others get no
        // background and header text color. The loop runs to days.size() and skips positions that
        // have no child view in the strip.
        int selectedPosition = tabLayout.getSelectedTabPosition();
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < days.size(); i++) {
            final ViewGroup tabView = (ViewGroup) tabStrip.getChildAt(i);
            if (tabView == null) continue;

            if (i == selectedPosition) {
                Drawable background = getResources().getDrawable(R.drawable.division_tab_selected_shape);
                background.setColorFilter(themeColor.header.text, PorterDuff.Mode.SRC_ATOP);
                tabView.setBackground(background);

                setTabTextColorId(tabView, themeColor.header.base);
            } else {
                tabView.setBackground(null);
                setTabTextColorId(tabView, themeColor.header.text);
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    ////////////////////////////////////////////////////////
    //
    // EventBus Subscribe
    //
    ////////////////////////////////////////////////////////

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        // Reloads the current list when favorites change in the drawer. Events arrive only between
        // onResume and onPause.
        this.reload();
    }
}
