/*
 * Shows one division's booth top page as a list. LoadDataHandler is posted to the main looper
 * after the view is inflated. It first runs loadData, which queries booth base data, options and,
 * for each enabled layout, the matching booth group or category tag list. It then runs updateView,
 * which flattens those groups into rows, attaches an adapter whose callbacks turn taps into
 * BoothPageInfo page changes, and adds an optional HTML header. The same reload is posted on each
 * drawer favorite change received between onResume and onPause, and the scroll position saved in
 * onPause is reapplied after each reload.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.comparator.BoothKanaComparator;
import jp.co.calsazo.eventos.common.comparator.BoothNewArrivalComparator;
import jp.co.calsazo.eventos.common.comparator.BoothTitleComparator;
import jp.co.calsazo.eventos.common.comparator.BoothUpdatedAtComparator;
import jp.co.calsazo.eventos.common.handler.UpdateFavoriteHandler;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothListItemModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.SearchTagListCategoryModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.BaseFragment;
import jp.co.calsazo.eventos.ui.base.view.BlockWebView;
import jp.co.calsazo.eventos.ui.event.adapter.list.BoothTopListAdapter;
import jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.event.DrawerEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoothTopDivisionFragment extends BaseFragment {

    private final static String ARGS_KEY_CONTENT_ID = "ARGS_KEY_CONTENT_ID";
    private final static String ARGS_KEY_DIVISION_ID = "ARGS_KEY_DIVISION_ID";
    private final static String ARGS_KEY_CONTENT_TITLE = "ARGS_KEY_CONTENT_TITLE";
    private final static String ARGS_KEY_SOURCE_DIGEST = "ARGS_KEY_SOURCE_DIGEST";

    private final static int RESULT_ROW_MAX = 15;
    private final static int RESULT_DETAIL_ROW_MAX = 15;

    /**
     * contentId and divisionId stay -1 when the arguments lack them; together they select every
     * booth query made below.
     */
    private int contentId;
    private int divisionId;
    private boolean isSourceDigest = false;
    private String contentTitle;

    /**
     * List scroll state captured in onPause and reapplied after each reload, because setting a new
     * adapter returns the list to its top.
     */
    private Parcelable liststate;

    //view
    private ListView list;
    /**
     * Header view currently attached to the list, kept so setupListText can remove it before
     * adding a new one.
     */
    private BlockWebView listTextView;

    //data
    private BoothBaseModel baseModel;
    private BoothOptionEntity optionEntity;
    /**
     * Booth groups keyed by layout; a LinkedHashMap so updateView emits sections in the same order
     * as baseModel.layouts. Category layouts map to null, because their rows come from tagList
     * instead.
     */
    private Map<LayoutModel, List<BoothDetailModel>> details;
    /**
     * Category tag rows built by loadData: the division-wide Category entry first, then one entry
     * per category.
     */
    private List<SearchTagListModel> tagList;

    /**
     * Arguments travel in the Bundle so they are still available when the system recreates the
     * fragment.
     */
    public static BoothTopDivisionFragment newInstance(int contentId, int divisionId, String contentTitle, boolean isSourceDigest) {
        BoothTopDivisionFragment fragment = new BoothTopDivisionFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_KEY_CONTENT_ID, contentId);
        args.putInt(ARGS_KEY_DIVISION_ID, divisionId);
        args.putString(ARGS_KEY_CONTENT_TITLE, contentTitle);
        args.putBoolean(ARGS_KEY_SOURCE_DIGEST, isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            contentId = args.getInt(ARGS_KEY_CONTENT_ID, -1);
            divisionId = args.getInt(ARGS_KEY_DIVISION_ID, -1);
            contentTitle = args.getString(ARGS_KEY_CONTENT_TITLE);
            isSourceDigest = args.getBoolean(ARGS_KEY_SOURCE_DIGEST, false);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.content_booth_top_division, null);

        list = (ListView) root.findViewById(R.id.booth_top_division_list);

        // The Handler is bound to the calling main thread's looper, so loading runs after
        // onCreateView returns and the list field is already set.
        Handler handler = new Handler();
        handler.post(new LoadDataHandler());

        return root;
    }

    private class LoadDataHandler implements Runnable {

        @Override
        public void run() {
        loadData();
        updateView();

        // Reapplied after setAdapter, since the new adapter would otherwise leave the list
        // scrolled to the top.
        if(liststate != null) list.onRestoreInstanceState(liststate);
        }
    }

    /**
     * Rebuilds every data field from the workers on each call, so a reload after a favorite change
     * starts from fresh state. Disabled layouts, Favorite layouts when the content does not use
     * favorites, and any type other than History, Favorite, Pickup and Category never enter
     * details.
     */
    private void loadData() {
        BoothWorker worker = new BoothWorker();
        baseModel = worker.getBaseById(contentId);
        optionEntity = worker.getOptionByContentId(contentId);
        details = new LinkedHashMap<>();

        boolean isFavorite = new ContentsInfoWorker().isUseFavoriteContent(contentId);

        for (LayoutModel layoutModel : baseModel.layouts) {

            if (!layoutModel.enable || (!isFavorite && layoutModel.type == LayoutModel.Type.Favorite)) continue;

            List<BoothDetailModel> groupDetails = null;
            switch(layoutModel.type) {
                case History :
                    groupDetails = worker.getViewHistoryContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                    break;
                case Favorite:
                    groupDetails = worker.getFavoriteContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.DATE);
                    break;
                case Pickup :
                    groupDetails = worker.getPickupContents(divisionId, contentId);
                    break;

                case Category :
                    tagList = new ArrayList<>();
                    // Category total for the division; when it is zero, tagList stays empty and
                    // the category section adds no rows.
                    int count = new CategoryWorker().getAllCountByIds(divisionId, contentId);
                    if(count > 0) {
                        tagList.add(new SearchTagListModel(SearchTagListModel.Type.Category, null, count, true));
                        // Per-category entries are added only when the base model lists category
                        // ids and the option entity has use_booth_category off.
                        if(baseModel.categoryIds != null && !optionEntity.use_booth_category){
                            List<TagCountModel> categories = new CategoryWorker().getCountByIds(divisionId, contentId, baseModel.categoryIds);
                            if(categories != null && categories.size() > 0) {
                                for(TagCountModel category : categories) {
                                    tagList.add(new SearchTagListCategoryModel(category.id, category.name, category.count));
                                }
                            }
                        }
                    }
                    break;

                default:
                    continue;
            }

            if(groupDetails != null && groupDetails.size() > 0 && layoutModel.type == LayoutModel.Type.Category){
                if(layoutModel.randomize) Collections.shuffle(groupDetails);
                else{
                    sortDateBoothList(groupDetails);
                }
            }

            details.put(layoutModel, groupDetails);
        }
    }

    /**
     * Flattens details into adapter rows. History, Favorite and Pickup get a section header
     * carrying the full group size, followed by at most numberOfDisplay booth rows. Category gets
     * the rows built by tagListSetting. For example, with numberOfDisplay 5 and 12 favorites, the
     * header reports 12 and five booth rows follow; with -1 all 12 follow.
     */
    public void updateView() {

        List<BoothListItemModel> items = new ArrayList<>();

        for (LayoutModel layoutModel : details.keySet()) {

            List<BoothDetailModel> details = this.details.get(layoutModel);
            switch(layoutModel.type){
                case Category :
                    items = tagListSetting(items, layoutModel);
                    break;

                default:

                    // An empty group produces neither a header nor booth rows.
                    if(details.size() == 0) continue;

                    int use_size = details.size();
                    if(baseModel.numberOfDisplay != -1 && baseModel.numberOfDisplay <= use_size) use_size = baseModel.numberOfDisplay;

                    items.add(new BoothListItemModel(layoutModel, details.size()));
                    for (int i = 0; i < use_size; i++) {
                        items.add(new BoothListItemModel((details.get(i))));
                    }

                    break;
            }
        }

        // A footer is added only when at least one row exists, so a page with no data stays
        // completely empty.
        if (items.size() > 0)
            items.add(new BoothListItemModel(BoothListItemModel.ItemType.Footer));

        BoothTopListAdapter adapter = new BoothTopListAdapter(getActivity(), items, getThemeColor(), baseModel, optionEntity, new BoothTopListAdapter.BoothTopListClickListener() {

            @Override
            public void OnClickSearchType(LayoutModel model) {

                // Favorite, History and Pickup titles join the content title and the layout title
                // through the format string; any other type opens the full list under the bare
                // layout title.
                BoothPageInfo info;
                String title = getString(R.string.common_search_type_page_title, contentTitle, model.title);
                switch (model.type){
                    case Favorite:
                        info = new BoothPageInfo(BoothPageInfo.BoothListType.Favorite, title);
                        break;
                    case History :
                        info = new BoothPageInfo(BoothPageInfo.BoothListType.History, title);
                        break;
                    case Pickup:
                        info = new BoothPageInfo(BoothPageInfo.BoothListType.Pickup, title);
                        break;
                    default:
                        info = new BoothPageInfo(BoothPageInfo.BoothListType.All, model.title);
                        break;
                }

                info.contentId = contentId;
                info.divisionId = divisionId;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);

            }

            @Override
            public void OnClickDetail(BoothDetailModel detail) {

                // The detail page is addressed by booth id alone, so divisionId is not set here.
                BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.Detail);
                info.contentId = contentId;
                info.boothId = detail.boothId;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickCategoryAll() {

                BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
                info.contentId = contentId;
                info.divisionId = divisionId;
                info.boothListType = BoothPageInfo.BoothListType.CategoryAll;
                info.pageTitle = getString(R.string.common_search_type_page_title, contentTitle, getResources().getString(R.string.common_all));
                info.isSourceDigest = isSourceDigest;
                pageChange(info);

            }

            @Override
            public void OnClickCategory(String title, int id) {

                BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
                info.contentId = contentId;
                info.divisionId = divisionId;
                info.boothListType = BoothPageInfo.BoothListType.Category;
                info.categoryId = id;
                info.pageTitle = title;
                info.isSourceDigest = isSourceDigest;
                pageChange(info);
            }

            @Override
            public void OnClickFavorite(BoothDetailModel detail, boolean isChecked) {

                // The favorite update is posted rather than run inline, so it executes after the
                // current click handling finishes on this thread's queue.
                Handler handler = new Handler();
                handler.post(new UpdateFavoriteHandler(Module.MODULE_ID_BOOTH, contentId, detail.boothId, detail.title, isChecked));
            }
        });

        list.setAdapter(adapter);

        setupListText();
    }

    /**
     * Removing the previous header first keeps repeated reloads from stacking header views; when
     * listText is null or empty, no header is shown.
     */
    private void setupListText() {
        if(listTextView != null) {
            list.removeHeaderView(listTextView);
            listTextView = null;
        }
        if(StringUtil.nullOrEmpty(baseModel.listText)){
            return;
        }

        BlockWebView blockWebView = new BlockWebView(getContext());
        blockWebView.setColor(getThemeColor().background.base, getThemeColor().background.text);
        blockWebView.setup(baseModel.listText);

        list.addHeaderView(blockWebView);
        listTextView = blockWebView;
    }


    /**
     * Appends category rows to listItems and returns the same list. A SearchTagListCategoryModel
     * adds its title row, then that category's booths. The leading Category-type tag adds its row,
     * then every booth in the division. Each booth group is shuffled when the layout is
     * randomized, otherwise ordered by sortDateBoothList, and capped by detailAdd.
     */
    private List<BoothListItemModel> tagListSetting(List<BoothListItemModel> listItems, LayoutModel layoutModel) {

        if(tagList != null) {
            BoothWorker worker = new BoothWorker();
            for (SearchTagListModel tag : tagList) {
                if (tag instanceof SearchTagListCategoryModel) {
                    listItems.add(new BoothListItemModel((SearchTagListCategoryModel)tag));
                    List<BoothDetailModel> details = worker.getContentsByCategoryId(divisionId, contentId, ((SearchTagListCategoryModel)tag).categoryId);
                    if(layoutModel.randomize) Collections.shuffle(details);
                    else{
                        sortDateBoothList(details);
                    }

                    listItems = detailAdd(listItems, details);

                } else {

                    listItems.add(new BoothListItemModel(tag));

                    if (tag.type == SearchTagListModel.Type.Category) {
                        List<BoothDetailModel> details = worker.getContentsByDivisionId(divisionId, contentId);
                        if(layoutModel.randomize) Collections.shuffle(details);
                        else{
                            sortDateBoothList(details);
                        }

                        listItems = detailAdd(listItems, details);
                    }
                }
            }
        }

        return listItems;
    }

    /**
     * Sorts in place according to the base model's filter type; any filter type not listed here
     * leaves the list order unchanged.
     */
    private void sortDateBoothList(List<BoothDetailModel> detailResults){
        switch(baseModel.getFilterType()){
            case Random:
                //対象データ数（登録データ数が表示数を上回っていること）が前提
                Collections.shuffle(detailResults);
                break;
            case WordSoundOrder:
                Collections.sort(detailResults, new BoothTitleComparator()); //あいうえお順
                break;
            case UpdateNewArrival:
                Collections.sort(detailResults, new BoothUpdatedAtComparator(false)); //降順
                break;
            case NewArrival:
                Collections.sort(detailResults, new BoothNewArrivalComparator()); //登録目順
                break;
            case Kana:
                Collections.sort(detailResults, new BoothKanaComparator()); //読み仮名
                break;
        }
    }

    /**
     * Appends the first numberOfDisplay booths, or all of them when numberOfDisplay is -1 or
     * exceeds the list size; for example, 3 booths with numberOfDisplay 5 appends all 3.
     */
    private List<BoothListItemModel> detailAdd(List<BoothListItemModel> listItems, List<BoothDetailModel> detailResults) {

        int use_size = detailResults.size();
        if(baseModel.numberOfDisplay != -1 && baseModel.numberOfDisplay <= use_size) use_size = baseModel.numberOfDisplay;

        if(use_size > 0) {
            for (int i = 0; i < use_size; i++) {
                listItems.add(new BoothListItemModel((detailResults.get(i))));
            }
        }

        return listItems;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard prevents a second registration if onResume runs while the fragment is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);

        // Captured on every pause so the next LoadDataHandler run can return the user to the same
        // scroll position.
        liststate = list.onSaveInstanceState();
    }

    @Subscribe
    public void on(DrawerEvent.OnDrawerFavoriteChange event) {

        Handler handler = new Handler();
        handler.post(new LoadDataHandler());
    }
}
