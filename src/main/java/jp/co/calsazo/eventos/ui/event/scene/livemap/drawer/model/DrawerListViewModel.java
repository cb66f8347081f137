/*
 * Builds the ordered rows of the live map drawer list for one content. createDrawerListViewModels
 * walks the drawer layout rows from LiveMapWorker. For each enabled section of a known type, it
 * calls one of the getModel factories, which query LiveMapWorker or CategoryWorker and wrap the
 * results through createDrawerListViewModel. Each row carries a Type and one populated sub-model
 * that matches it, and the other getters return null, so callers should switch on getType before
 * reading. A section with no data adds no rows at all, not even its title.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.drawer.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.event.entity.CategoryEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapDrawerLayoutEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.viewEntity.LiveMapDrawerContentViewEntity;
import jp.co.calsazo.eventos.db.event.worker.CategoryWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class DrawerListViewModel {

    /**
     * Row kind that decides which sub-model is allocated; Unknown is the value of a fresh instance
     * and gets no sub-model.
     */
    public enum Type {
        Title,
        PlaceDetail,
        CategoryDetail,
        Purpose,
        FavoriteRecycler,
        RecommendRecycler,
        Unknown,
    }

    private int contentId;

    private Type type = Type.Unknown;

    // 種類ごとのmodel

    // Title
    private TitleModel titleModel = null;

    // Spot詳細
    private PlaceDetailModel placeDetailModel = null;

    // Category詳細
    private CategoryDetailModel categoryDetailModel = null;

    // 目的別
    private PurposeModel purposeModel = null;

    // 人気・おすすめ
    private ContentRecyclerModel contentRecyclerModel = null;

    /**
     * Sections follow the order of the list returned by getDrowerLayoutByContentId. Place and
     * category sections emit a Title row and then one detail row per item, and purpose emits a
     * single Purpose row with no title. Recommend and favorite emit a Title row and then one
     * recycler row. Example: layouts [place, favorite] with three places and no favorites give
     * Title, PlaceDetail, PlaceDetail, PlaceDetail.
     */
    public static List<DrawerListViewModel> createDrawerListViewModels(int contentId) {

        List<DrawerListViewModel> models = new ArrayList<>();

        List<LiveMapDrawerLayoutEntity> layouts = new LiveMapWorker().getDrowerLayoutByContentId(contentId);

        for (LiveMapDrawerLayoutEntity entity : layouts) {

            // Null, disabled and unknown-type layout rows are skipped before any query for their
            // section runs.
            if (entity == null) { continue; }

            if (!entity.enable) { continue; }

            if (entity.getType() == LiveMapDrawerLayoutEntity.Type.unknown) { continue; }

            switch (entity.getType()) {

                case place:

                    List<DrawerListViewModel> placeViewModels = getModelsByPlace(contentId);

                    // The title row is added only after the detail rows are known to exist, so an
                    // empty section leaves no heading without content.
                    if (placeViewModels == null || placeViewModels.size() == 0) { break; }

                    models.add(getModelByTitle(contentId, entity));
                    models.addAll(placeViewModels);

                    break;

                case category:

                    List<DrawerListViewModel> categoryViewModels = getModelsByCategory(contentId);

                    if (categoryViewModels == null || categoryViewModels.size() == 0) { break; }

                    models.add(getModelByTitle(contentId ,entity));
                    models.addAll(categoryViewModels);

                    break;

                case purpose:

                    DrawerListViewModel purposeSection = getModelByPurpose(contentId);

                    // Purpose has no title row, so the section is dropped when its list is missing
                    // or empty rather than shown blank.
                    if (purposeSection == null) { break; }

                    if (purposeSection.purposeModel == null) { break; }

                    if (purposeSection.purposeModel.entities == null) { break; }

                    if (purposeSection.purposeModel.entities.size() == 0) { break; }

                    models.add(purposeSection);

                    break;

                case recommend:

                    DrawerListViewModel recommendSection = getModelByRecommend(contentId);

                    if (recommendSection == null) { break; }

                    if (recommendSection.contentRecyclerModel == null) { break; }

                    if (recommendSection.contentRecyclerModel.entities == null) { break; }

                    if (recommendSection.contentRecyclerModel.entities.size() == 0) { break; }

                    // The title row is given the same list reference as the recycler row, so both
                    // see the same recommended items; assigning a new list to either later would
                    // not update the other.
                    DrawerListViewModel recommendTitleSection = getModelByTitle(contentId, entity);
                    recommendTitleSection.titleModel.entities = recommendSection.contentRecyclerModel.entities;

                    models.add(recommendTitleSection);
                    models.add(recommendSection);

                    break;

                case favorite:

                    DrawerListViewModel favoriteSection = getModelByFavorite(contentId);

                    if (favoriteSection == null) { break; }

                    if (favoriteSection.contentRecyclerModel == null) { break; }

                    if (favoriteSection.contentRecyclerModel.entities == null) { break; }

                    if (favoriteSection.contentRecyclerModel.entities.size() == 0) { break; }

                    // Same pairing as recommend: the title carries the favorite list, and the rows
                    // are appended in title-then-recycler order.
                    DrawerListViewModel favoriteTitleSection = getModelByTitle(contentId, entity);
                    favoriteTitleSection.titleModel.entities = favoriteSection.contentRecyclerModel.entities;

                    models.add(favoriteTitleSection);
                    models.add(favoriteSection);

                    break;

                default:
                    break;

            }
        }

        return models;
    }

    /**
     * The heading text comes from the layout row's value and the section kind from its type, so a
     * Title row records which section it introduces.
     */
    public static DrawerListViewModel getModelByTitle(int contentId, LiveMapDrawerLayoutEntity entity) {

        DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.Title);

        model.titleModel.title = entity.value;
        model.titleModel.type = entity.getType();

        return model;
    }

    /**
     * The recommend list comes straight from LiveMapWorker; createDrawerListViewModels checks it
     * for null or empty before using the row.
     */
    public static DrawerListViewModel getModelByRecommend(int contentId) {

        DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.RecommendRecycler);

        model.contentRecyclerModel.entities = new LiveMapWorker().getRecommendContent(contentId);

        return model;
    }

    public static DrawerListViewModel getModelByFavorite(int contentId) {

        DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.FavoriteRecycler);

        model.contentRecyclerModel.entities = new LiveMapWorker().getFavoriteContent(contentId);

        return model;
    }

    /**
     * One PlaceDetail row per place content returned for the content id; the result is a new list,
     * and it is empty when the worker yields no rows.
     */
    public static List<DrawerListViewModel> getModelsByPlace(int contentId) {
        List<DrawerListViewModel> models = new ArrayList<>();

        for (LiveMapDrawerContentViewEntity e : new LiveMapWorker().getPlaceContent(contentId)) {
            DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.PlaceDetail);
            model.placeDetailModel.entity = e;
            models.add(model);
        }

        return models;
    }

    /**
     * Same shape as getModelsByPlace, but each row wraps a CategoryEntity from
     * CategoryWorker.getCategoryByLivemap.
     */
    public static List<DrawerListViewModel> getModelsByCategory(int contentId) {

        List<DrawerListViewModel> models = new ArrayList<>();

        for (CategoryEntity e : new CategoryWorker().getCategoryByLivemap(contentId)) {
            DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.CategoryDetail);
            model.categoryDetailModel.entity = e;
            models.add(model);
        }

        return models;
    }

    public static DrawerListViewModel getModelByPurpose(int contentId) {

        DrawerListViewModel model = DrawerListViewModel.createDrawerListViewModel(contentId, Type.Purpose);

        model.purposeModel.entities = new LiveMapWorker().getPurposeByContentId(contentId);

        return model;
    }

    /**
     * Sets the type and allocates only the sub-model for that type. RecommendRecycler and
     * FavoriteRecycler share ContentRecyclerModel, and Unknown gets none. The factories above
     * write into the sub-model straight after this call and depend on it being allocated.
     */
    private static DrawerListViewModel createDrawerListViewModel(int contentId, Type type) {

        DrawerListViewModel model = new DrawerListViewModel();

        model.contentId = contentId;
        model.type = type;

        switch (type) {
            case Title:
                model.titleModel = new TitleModel();
                break;
            case Purpose:
                model.purposeModel = new PurposeModel();
                break;
            case RecommendRecycler:
            case FavoriteRecycler:
                model.contentRecyclerModel = new ContentRecyclerModel();
                break;
            case PlaceDetail:
                model.placeDetailModel = new PlaceDetailModel();
                break;
            case CategoryDetail:
                model.categoryDetailModel = new CategoryDetailModel();
                break;
            default:
                break;
        }

        return model;
    }

    public static class TitleModel {
        public String title;
        public LiveMapDrawerLayoutEntity.Type type;
        /**
         * Stays empty for place and category headings; recommend and favorite headings replace it
         * with their recycler's list.
         */
        public List<LiveMapDrawerContentViewEntity> entities = new ArrayList<LiveMapDrawerContentViewEntity>(); // おすすめ・お気に入りの場合に使用する
    }

    public TitleModel getTitleModel() {
        return titleModel;
    }

    public static class PlaceDetailModel {
        public LiveMapDrawerContentViewEntity entity;
    }

    public PlaceDetailModel getPlaceDetailModel() {
        return placeDetailModel;
    }

    public static class CategoryDetailModel {
        public CategoryEntity entity;
    }

    public CategoryDetailModel getCategoryDetailModel() {
        return categoryDetailModel;
    }

    public static class PurposeModel {
        public List<LiveMapPurposeEntity> entities;
    }

    public PurposeModel getPurposeModel() {
        return purposeModel;
    }

    public static class ContentRecyclerModel {
        public List<LiveMapDrawerContentViewEntity> entities;
    }

    public ContentRecyclerModel getContentRecyclerModel() {
        return contentRecyclerModel;
    }

    public Type getType() {
        return type;
    }
}
