/*
 * Shows a list of booths for one content and division, picked by a numeric list type. newInstance
 * packs a BoothPageInfo into Bundle arguments, and onCreate reads them back into fields. On each
 * onResume the fragment registers with EventBus and calls reload: loadData queries BoothWorker for
 * the list type and sorts some types by the content's filter type, then updateView rebuilds the
 * adapter and the empty-state text. The search button opens BoothSearchFragment with this fragment
 * as its listener, and fragmentResultData takes the chosen BoothPageInfo back, rewrites the list
 * type and filter fields, and reloads in place. Drawer favorite events also reload, and the
 * ListView state saved in onPause is restored after each resume's reload.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragmentDataListener;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;
import jp.co.calsazo.eventos.ui.event.view.SearchButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoothListFragment extends ContentsBaseFragment implements BaseFragmentDataListener {

    /**
     * Used as the list type when a page type has no mapping; loadData then matches no case and
     * leaves details as they were.
     */
    public static final int ARGS_VALUE_INT_NONE = -1;
    public static final String ARGS_VALUE_STRING_NONE = "";
    public static final int ARGS_VALUE_LIST_TYPE_HISTORY = 1;
    public static final int ARGS_VALUE_LIST_TYPE_FAVORITE = 2;
    public static final int ARGS_VALUE_LIST_TYPE_CATEGORY = 3;
    public static final int ARGS_VALUE_LIST_TYPE_CATEGORY_ALL = 4;
    public static final int ARGS_VALUE_LIST_TYPE_TEXT_SEARCH = 5;
    public static final int ARGS_VALUE_LIST_TYPE_PICKUP = 6;
    public static final int ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY = 7;

    /**
     * Keys written by newInstance and read back in onCreate; the content id uses the literal key
     * "content_id" instead of a constant.
     */
    public static final String ARGS_KEY_LIST_TYPE = "ARGS_KEY_LIST_TYPE";
    public static final String ARGS_KEY_LIST_DIVISION_ID = "ARGS_KEY_LIST_DIVISION_ID";
    public static final String ARGS_KEY_SEARCH_BUTTON_ENABLE = "ARGS_KEY_SEARCH_BUTTON_ENABLE";
    public static final String ARGS_KEY_LIST_SEARCH_TEXT = "ARGS_KEY_LIST_SEARCH_TEXT";
    public static final String ARGS_KEY_LIST_PAGE_TITLE = "ARGS_KEY_LIST_PAGE_TITLE";
    public static final String ARGS_KEY_MODULE_TITLE = "ARGS_KEY_MODULE_TITLE";
    public static final String ARGS_KEY_LIST_CATEGORY_ID = "ARGS_KEY_LIST_CATEGORY_ID";
    public static final String ARGS_KEY_BOOTH_CATEGORY_IDS = "ARGS_KEY_BOOTH_CATEGORY_IDS";

    private ListView list;
    private TextView noneText;

    /**
     * Created once in onCreate and handed to every adapter; loadData refills this same instance
     * with clear and addAll rather than replacing it.
     */
    private List<BoothDetailModel> details;
    private BoothListAdapter adapter;
    /**
     * Saved in onPause and restored in onResume after reload, so the scroll position carries over
     * to the freshly built adapter.
     */
    private Parcelable liststate;
    /**
     * One of the ARGS_VALUE_LIST_TYPE_* values or -1; it selects the query in loadData and can be
     * changed later by fragmentResultData.
     */
    private int listType;
    private int contentId;
    private int divisionId;
    private String pageTitle;
    private String moduleTitle;
    private String searchText;
    private int categoryId;
    private int[] allCategoryIds;
    private int[] firstIds;
    /**
     * The default is overwritten in onCreate by the argument that newInstance always writes.
     */
    private boolean isSearchButton = true;
    private SearchButton searchBtn;
    private ArrayList<ArrayList<Integer>> boothCategoryIds;

    /**
     * Translates the page info into Bundle arguments. Only Category, SearchText and BoothCategory
     * carry an extra argument. All lists every booth, as CategoryAll does.
     */
    public static BoothListFragment newInstance(BoothPageInfo pageInfo) {
        BoothListFragment fragment = new BoothListFragment();
        Bundle args = new Bundle();
        // Any boothListType not matched below leaves the type at -1, so such a page shows no rows
        // from loadData.
        int type = ARGS_VALUE_INT_NONE;
        boolean useSearch = true;
        switch (pageInfo.boothListType) {
            case History:
                type = ARGS_VALUE_LIST_TYPE_HISTORY;
                break;
            case Favorite:
                type = ARGS_VALUE_LIST_TYPE_FAVORITE;
                break;
            case Category:
                type = ARGS_VALUE_LIST_TYPE_CATEGORY;
                args.putInt(ARGS_KEY_LIST_CATEGORY_ID, pageInfo.categoryId);
                break;
            case All:
            case CategoryAll:
                type = ARGS_VALUE_LIST_TYPE_CATEGORY_ALL;
                break;
            case Pickup:
                type = ARGS_VALUE_LIST_TYPE_PICKUP;
                break;
            case SearchText:
                type = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                args.putString(ARGS_KEY_LIST_SEARCH_TEXT, pageInfo.searchText);
                break;
            // Maps to the same favorite list type as Favorite; the only difference is the
            // search-button flag.
            case FavaritePage:
                // favorites list shown as its own page, without the search button
                useSearch = false;
                type = ARGS_VALUE_LIST_TYPE_FAVORITE;
                break;
            case BoothCategory:
                type = ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY;
                args.putSerializable(ARGS_KEY_BOOTH_CATEGORY_IDS, pageInfo.boothCategoryIds);
                break;
        }
        args.putInt(ARGS_KEY_LIST_TYPE, type);
        // Stored under the plain "content_id" key, which onCreate reads with the same literal; the
        // two must stay in sync.
        args.putInt("content_id", pageInfo.contentId);
        args.putInt(ARGS_KEY_LIST_DIVISION_ID, pageInfo.divisionId);
        args.putString(ARGS_KEY_LIST_PAGE_TITLE, pageInfo.pageTitle);
        args.putString(ARGS_KEY_MODULE_TITLE, pageInfo.moduleTitle);
        args.putBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE, useSearch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        details = new ArrayList<>();
        // Expects the arguments set by newInstance; a fragment built without them has no Bundle to
        // read here.
        listType = args.getInt(ARGS_KEY_LIST_TYPE);
        contentId = args.getInt("content_id");
        divisionId = args.getInt(ARGS_KEY_LIST_DIVISION_ID);
        pageTitle = args.getString(ARGS_KEY_LIST_PAGE_TITLE);
        moduleTitle = args.getString(ARGS_KEY_MODULE_TITLE);
        isSearchButton = args.getBoolean(ARGS_KEY_SEARCH_BUTTON_ENABLE);

        // Only these three types read an extra argument, matching the three types for which
        // newInstance stores one; the other filter fields keep 0 or null.
        switch (listType) {
            case ARGS_VALUE_LIST_TYPE_CATEGORY:
                categoryId = args.getInt(ARGS_KEY_LIST_CATEGORY_ID);
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH:
                searchText = args.getString(ARGS_KEY_LIST_SEARCH_TEXT);
                break;
            case ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY:
                // Unchecked cast of the nested ArrayList that newInstance stored with
                // putSerializable.
                boothCategoryIds = (ArrayList<ArrayList<Integer>>) args.getSerializable(ARGS_KEY_BOOTH_CATEGORY_IDS);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The booth list layout goes into contentsArea from the base view, but the search button
        // and empty text are looked up in the base view itself.
        View contentLayout = inflater.inflate(R.layout.content_booth_list, null);
        contentsArea.addView(contentLayout);
        contentLayout.setBackgroundColor(getThemeColor().background.base);
        list = (ListView) contentLayout.findViewById(R.id.booth_list);

        searchBtn = (SearchButton) view.findViewById(R.id.search_btn);
        // The button is shown and wired only when the argument allows it; for FavaritePage it is
        // hidden with GONE.
        if (isSearchButton) {
            searchBtn.setVisibility(View.VISIBLE);
            searchBtn = (SearchButton) view.findViewById(R.id.search_btn);
            searchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSearchButton();
                }
            });
            searchBtn.setBackgroundColor(themeColor.main.base);
            searchBtn.setColorFilter(themeColor.main.text);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
        noneText = (TextView) view.findViewById(R.id.none_text);
        noneText.setTextColor(getThemeColor().background.text);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The guard is needed because onResume runs on every return to the screen, and registering
        // an already registered subscriber is not allowed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reload runs before the state is restored, because updateView sets a new adapter and the
        // saved position must be applied to that adapter.
        reload();

        if (liststate != null) {
            list.onRestoreInstanceState(liststate);
        }
    }

    private void reload() {
        loadData();
        updateView();
    }

    @Override
    protected int getModuleId() {
        // The same value is passed to UpdateFavoriteHandler as the module id when a favorite is
        // toggled.
        return 8;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.BOOTH_LIST;
    }

    protected void updateView() {
        // pageTitle may have been replaced by fragmentResultData, so the title is set again on
        // every update.
        getTitleBar().setTitle(pageTitle);
        BoothListAdapter.BoothListClickListener listener = new BoothListAdapter.BoothListClickListener() {
            @Override
            public void OnClickDetail(BoothDetailModel model) {
                BoothPageInfo info = new BoothPageInfo(model);
                pageChange(info);
            }

            @Override
            public void OnClickFavorite(BoothDetailModel model, boolean favorite) {
                // Posting to a Handler on the current thread's looper runs the favorite update
                // after this click callback returns.
                Handler handler = new Handler();
                handler.post(new UpdateFavoriteHandler(getModuleId(), contentId, model.boothId, model.title, favorite));
            }
        };

        // A new adapter is built on each update over the shared details list; the last flag tells
        // it whether this content uses favorites.
        adapter = new BoothListAdapter(getActivity(), details, getThemeColor()
                , listener, new ContentsInfoWorker().isUseFavoriteContent(contentId));
        list.setAdapter(adapter);

        boolean isNone = true;
        if (details != null && details.size() != 0) {
            isNone = false;
        }

        // Without a module title the generic favorite-none text is used; otherwise "%s" in the
        // template is swapped for the title by plain string replace.
        if (StringUtil.nullOrEmpty(moduleTitle)) {
            noneText.setText(getString(R.string.favorite_result_none));
        } else {
            noneText.setText(getString(R.string.common_search_type_none).replace("%s", moduleTitle));
        }

        // The empty text appears only when divisionId is negative and there are no rows. For
        // example, divisionId -1 with 0 rows shows the text, while divisionId 3 with 0 rows shows
        // an empty list.
        if (divisionId < 0 && isNone) {
            contentsArea.setBackgroundColor(getThemeColor().background.base);
            list.setVisibility(View.GONE);
            noneText.setVisibility(View.VISIBLE);
        } else {
            contentsArea.setBackgroundColor(getThemeColor().background.base);
            list.setVisibility(View.VISIBLE);
            noneText.setVisibility(View.GONE);
        }
    }

    private void onClickSearchButton() {
        // Passes true as the from-list flag and sets this fragment as the data listener, so the
        // search result comes back through fragmentResultData.
        BoothSearchFragment fragment = BoothSearchFragment.newInstance(true, contentId, divisionId, isSourceDigest);
        fragment.setFragmentDataListener(this);
        showFullFragment(fragment, true);
    }

    private void loadData() {
        BoothWorker worker = new BoothWorker();
        // The base model is fetched on every load because its filter type decides how
        // sortDateBoothList orders the rows.
        BoothBaseModel baseModel = worker.getBaseById(contentId);
        List<BoothDetailModel> resultList = null;
        switch (listType) {
            case ARGS_VALUE_LIST_TYPE_HISTORY:
                // History and favorite rows come from the worker already ordered by date and are
                // not re-sorted.
                resultList = worker.getViewHistoryContentsByDivisionId(
                        divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                break;
            case ARGS_VALUE_LIST_TYPE_FAVORITE:
                resultList = worker.getFavoriteContentsByDivisionId(
                        divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                break;
            case ARGS_VALUE_LIST_TYPE_CATEGORY:
                resultList =worker.getContentsByCategoryId(divisionId, contentId, categoryId);
                sortDateBoothList(baseModel, resultList);
                break;
            case ARGS_VALUE_LIST_TYPE_CATEGORY_ALL:
                resultList = worker.getContentsByDivisionId(divisionId, contentId);
                sortDateBoothList(baseModel, resultList);
                break;
            case ARGS_VALUE_LIST_TYPE_TEXT_SEARCH:
                resultList = worker.getContentsByKeyword(divisionId, contentId, searchText);
                sortDateBoothList(baseModel, resultList);
                break;
            case ARGS_VALUE_LIST_TYPE_PICKUP:
                // Pickup rows keep the order the worker returns.
                resultList = worker.getPickupContents(divisionId, contentId);
                break;
            case ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY:
                resultList = worker.getContentsByBoothCategoryIds(divisionId, contentId, boothCategoryIds);
                sortDateBoothList(baseModel, resultList);
                break;
        }
        // A null result, or list type -1 matching no case, leaves the previous details, so the old
        // rows stay on screen.
        if (resultList != null) {
            updateListDetails(resultList);
        }
    }

    /**
     * Sorts resultList in place, so it must be non-null for every sorting case. Random shuffles
     * again on each reload, so a random list reorders on every resume and every favorite change.
     */
    private void sortDateBoothList(BoothBaseModel base, List<BoothDetailModel> resultList) {
        switch (base.getFilterType()) {
            case Random:
                Collections.shuffle(resultList);
                break;
            case NewArrival:
                Collections.sort(resultList, new BoothNewArrivalComparator());
                break;
            case UpdateNewArrival:
                Collections.sort(resultList, new BoothUpdatedAtComparator(false));
                break;
            case WordSoundOrder:
                Collections.sort(resultList, new BoothTitleComparator());
                break;
            case Kana:
                Collections.sort(resultList, new BoothKanaComparator());
                break;
            default:
                // other filter types keep the order returned by the worker
                break;
        }
    }

    private void updateListDetails(List<BoothDetailModel> resultList) {
        // Refilling the same instance keeps the list object that was given to adapters.
        details.clear();
        details.addAll(resultList);
    }

    @Override
    public void fragmentResultData(Map<String, ?> data) {
        // Only a map whose "FRAGMENT_DATA_KEY" value is a BoothPageInfo changes the list; anything
        // else is ignored without a reload.
        if (data != null && data.containsKey("FRAGMENT_DATA_KEY")) {
            Object result = data.get("FRAGMENT_DATA_KEY");
            if (result != null && result instanceof BoothPageInfo) {
                BoothPageInfo info = (BoothPageInfo) result;
                // Reset first so that types not listed below, such as All or FavaritePage, keep
                // -1, for which loadData matches no case and the previous rows remain.
                listType = ARGS_VALUE_INT_NONE;
                switch (info.boothListType) {
                    case History:
                        listType = ARGS_VALUE_LIST_TYPE_HISTORY;
                        break;
                    case Favorite:
                        listType = ARGS_VALUE_LIST_TYPE_FAVORITE;
                        break;
                    case Category:
                        listType = ARGS_VALUE_LIST_TYPE_CATEGORY;
                        categoryId = info.categoryId;
                        break;
                    case CategoryAll:
                        listType = ARGS_VALUE_LIST_TYPE_CATEGORY_ALL;
                        allCategoryIds = info.allCategoryIds;
                        break;
                    case Pickup:
                        listType = ARGS_VALUE_LIST_TYPE_PICKUP;
                        break;
                    case SearchText:
                        listType = ARGS_VALUE_LIST_TYPE_TEXT_SEARCH;
                        searchText = info.searchText;
                        break;
                    case BoothCategory:
                        listType = ARGS_VALUE_LIST_TYPE_BOOTH_CATEGORY;
                        boothCategoryIds = info.boothCategoryIds;
                        break;
                }
                // Only the list type, its filter field and the title change; contentId, divisionId
                // and the search button setting stay as they were.
                pageTitle = info.pageTitle;
                firstIds = null;
                loadData();
                updateView();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered on each pause, and onResume registers again, so drawer events reach this
        // fragment only while it is resumed.
        EventBus.getDefault().unregister(this);
        // Captured before the view can be torn down, so onResume can restore the position.
        liststate = list.onSaveInstanceState();
    }

    /**
     * Uses EventBus's default posting thread mode, so the event must be posted on the main thread
     * because reload touches views. Reloading updates favorite lists and the favorite marks on the
     * rows.
     */
    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {
        reload();
    }
}
