/*
 * Builds the booth search screen for one content and division and turns each user choice into a
 * BoothPageInfo for a list page. newInstance stores the from-list flag, the booth module id, the
 * content and division ids and the digest flag as arguments. loadLayoutData walks the search
 * model's layouts and fills the inherited tagList, types and booth-category fields with counts
 * from BoothWorker and CategoryWorker. The getPageInfo overloads map a fixed type, a category tag,
 * a booth-category selection or free text to a list page, and isThereTextSearchResult checks
 * whether a keyword has any matches.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.db.event.entity.BoothOptionEntity;
import jp.co.calsazo.eventos.db.event.worker.BoothWorker;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.ContentsInfoWorker;
import jp.co.calsazo.eventos.model.event.BoothBaseModel;
import jp.co.calsazo.eventos.model.event.BoothDetailModel;
import jp.co.calsazo.eventos.model.event.BoothSearchModel;
import jp.co.calsazo.eventos.model.event.LayoutModel;
import jp.co.calsazo.eventos.model.event.SearchTagListCategoryModel;
import jp.co.calsazo.eventos.model.event.SearchTagListModel;
import jp.co.calsazo.eventos.model.event.TagCountModel;
import jp.co.calsazo.eventos.page.event.BoothPageInfo;
import jp.co.calsazo.eventos.page.event.PageInfo;

public class BoothSearchFragment extends abstractSearchFragment {

    /**
     * Filled by loadLayoutData; its layouts decide which search sections appear and in what order.
     */
    private BoothSearchModel searchModel;

    /**
     * Its use_booth_category flag decides whether the category tag list or the booth category
     * filter is built.
     */
    private BoothOptionEntity optionEntity;

    public static BoothSearchFragment newInstance(boolean isFromList, int contentId, int divisionId, boolean isSourceDigest) {
        BoothSearchFragment fragment = new BoothSearchFragment();
        Bundle args = new Bundle();
        args.putBoolean("ARGS_KEY_FROM_LIST", isFromList);
        args.putInt("ARGS_KEY_MODULE_ID", Module.MODULE_ID_BOOTH);
        args.putInt("ARGS_KEY_CONTENT_ID", contentId);
        args.putInt("ARGS_KEY_DIVISION_ID", divisionId);
        args.putBoolean("ARGS_KEY_SOURCE_DIGEST", isSourceDigest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected PageInfo getPageInfo(SearchType type) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.pageTitle = getString(R.string.common_search_type_page_title, contentTitle, type.title);
        info.contentId = contentId;
        info.divisionId = divisionId;
        switch (type.type) {
            case 1:
                info.boothListType = BoothPageInfo.BoothListType.History;
                break;
            case 2:
                info.boothListType = BoothPageInfo.BoothListType.Favorite;
                break;
            case 3:
                info.boothListType = BoothPageInfo.BoothListType.Pickup;
                break;
        }
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(SearchTagListModel model) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.contentId = contentId;
        info.divisionId = divisionId;
        // Only Category tags are mapped; for other tag types the page info is returned without a
        // list type.
        switch (model.type) {
            case Category:
                if (model.isAll) {
                    info.boothListType = BoothPageInfo.BoothListType.CategoryAll;
                    info.pageTitle = getResources().getString(R.string.common_all);
                } else {
                    info.boothListType = BoothPageInfo.BoothListType.Category;
                    // The cast holds because loadLayoutData builds every non-all category row as a
                    // SearchTagListCategoryModel.
                    SearchTagListCategoryModel category = (SearchTagListCategoryModel) model;
                    info.categoryId = category.categoryId;
                    info.pageTitle = category.title;
                }
                break;
        }
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(String category, ArrayList<ArrayList<Integer>> ids) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.pageTitle = category;
        info.contentId = contentId;
        info.divisionId = divisionId;
        info.boothListType = BoothPageInfo.BoothListType.BoothCategory;
        // The nested id lists are passed on as they are; BoothListFragment hands them to
        // getContentsByBoothCategoryIds.
        info.boothCategoryIds = ids;
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected PageInfo getPageInfo(String text) {
        BoothPageInfo info = new BoothPageInfo(BoothPageInfo.BoothPageType.List);
        info.boothListType = BoothPageInfo.BoothListType.SearchText;
        info.contentId = contentId;
        info.divisionId = divisionId;
        // The typed text serves as both the page title and the keyword that BoothListFragment
        // searches for.
        info.pageTitle = text;
        info.searchText = text;
        info.isSourceDigest = isSourceDigest;
        return info;
    }

    @Override
    protected void loadLayoutData() {
        BoothWorker worker = new BoothWorker();
        searchModel = worker.getSearchById(contentId);
        optionEntity = worker.getOptionByContentId(contentId);
        boolean useFavoriteContent = new ContentsInfoWorker().isUseFavoriteContent(contentId);
        // Sections are added to tagList and types in the order the layouts are listed; disabled
        // layouts add nothing.
        for (LayoutModel model : searchModel.layouts) {
            if (model.enable) {
                int workerResultCount;
                // Favorite layouts are skipped when the content doesn't use favorites; every other
                // enabled layout is processed.
                if (useFavoriteContent || model.type != LayoutModel.Type.Favorite) {
                    switch (model.type) {
                        case Category:
                            // Category and BoothCategory exclude each other: with
                            // use_booth_category set, continue skips this section and
                            // BoothCategory loads its data, and without it only the category tag
                            // list is built.
                            if (optionEntity.use_booth_category) {
                                continue;
                            }
                            CategoryWorker categoryWorker = new CategoryWorker();
                            int all = categoryWorker.getAllCountByIds(divisionId, contentId);
                            // The category section appears only when the total is above zero: a
                            // title row, then an "all" row with the total, then one row per
                            // category from searchModel.categoryIds.
                            if (all > 0) {
                                tagList.add(new SearchTagListModel(SearchTagListModel.Type.Title, model.title));
                                tagList.add(new SearchTagListModel(SearchTagListModel.Type.Category, null, all, true));
                                List<TagCountModel> categories = categoryWorker.getCountByIds(divisionId, contentId, searchModel.categoryIds);
                                if (categories != null && categories.size() > 0) {
                                    for (TagCountModel category : categories) {
                                        tagList.add(new SearchTagListCategoryModel(category.id, category.name, category.count));
                                    }
                                }
                            }
                            break;
                        case Pickup:
                            workerResultCount = 0;
                            List<BoothDetailModel> pickups = worker.getPickupContents(divisionId, contentId);
                            // A null worker result counts as 0; for example, 5 pickups give
                            // SearchType(3, title, 5).
                            workerResultCount = pickups != null ? pickups.size() : workerResultCount;
                            types.add(new SearchType(3, model.title, workerResultCount));
                            break;
                        case Favorite:
                            workerResultCount = 0;
                            // KANA order has no effect here, since only the size is used.
                            List<BoothDetailModel> favoriteContents = worker.getFavoriteContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.KANA);
                            workerResultCount = favoriteContents != null ? favoriteContents.size() : workerResultCount;
                            types.add(new SearchType(2, model.title, workerResultCount));
                            break;
                        case History:
                            workerResultCount = 0;
                            List<BoothDetailModel> histories = worker.getViewHistoryContentsByDivisionId(divisionId, contentId, BoothWorker.ContentsOrder.KANA);
                            workerResultCount = histories != null ? histories.size() : workerResultCount;
                            types.add(new SearchType(1, model.title, workerResultCount));
                            break;
                        case BoothCategory:
                            if (optionEntity.use_booth_category) {
                                boothCategoryTitle = model.title;
                                BoothBaseModel baseModel = worker.getBaseById(contentId);
                                // Read from the base model only when the booth category filter is
                                // in use.
                                isOpenSearchFilterArea = baseModel.isOpenSearchFilterArea;
                                boothCategoryEntities = worker.getCategoryByContentId(contentId);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    @Override
    boolean isThereTextSearchResult(String searchText) {
        boolean isThereResult = false;
        BoothWorker worker = new BoothWorker();
        // Runs the same keyword query the list page later uses, so true means that page will have
        // at least one row.
        List<BoothDetailModel> resultList = worker.getContentsByKeyword(divisionId, contentId, searchText);
        if (resultList != null && resultList.size() > 0) {
            isThereResult = true;
        }
        return isThereResult;
    }

    @Override
    protected int getResultNoneStringId() {
        return R.string.booth_search_result_none;
    }
}
