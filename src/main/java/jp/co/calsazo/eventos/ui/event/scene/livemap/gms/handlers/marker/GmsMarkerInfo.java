/*
 * Holds one live-map spot and the Google Maps markers that draw it: four icon markers (default,
 * selected, favorite, selected favorite) plus an optional title marker. initializeSetUp
 * (placeholder icons, no title) or setUp (rendered title and real icons) first fills the
 * MarkerOptions. addMarker then creates every marker on the map, tags each with this object and
 * calls configureVisible. configureVisible shows at most one icon marker, chosen from the
 * isHidden, isVisible, isSelected and isFavorite flags. removeMarker and reset tear the markers
 * down again. getVisiblePriority ranks the spot, and calcIconRect and calcTitleRect turn a
 * projected screen point into rectangles that callers read back through the getters.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.module.Module;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveMapBaseEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapGuideEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.db.event.worker.FavoriteWorker;
import jp.co.calsazo.eventos.db.event.worker.LiveMapWorker;

public class GmsMarkerInfo {
    /**
     * Stays null until a setup method runs with ready descriptors, so getLatLng returns null
     * before then.
     */
    private LatLng latLng = null;
    /**
     * These marker references are non-null only between addMarker and removeMarker; the other
     * methods null-check them instead of assuming the spot is on the map.
     */
    private Marker defaultMarker;
    private Marker selectedMarker;
    private Marker defaultFavoriteMarker;
    private Marker selectedFavoriteMarker;
    private Marker titleMarker;
    /**
     * Options objects are created lazily and reused, so calling a setup method again overwrites
     * their position, anchor and icon rather than building new ones.
     */
    private MarkerOptions defaultMarkerOptions;
    private MarkerOptions selectedMarkerOptions;
    private MarkerOptions defaultFavoriteMarkerOptions;
    private MarkerOptions selectedFavoriteMarkerOptions;
    private MarkerOptions titleMarkerOptions;
    private boolean isSelected = false;
    /**
     * Starts false for every spot; only Guide spots are switched to true inside setUpMarker, so
     * other types stay hidden until a caller sets it.
     */
    private boolean isVisible = false;
    /**
     * isHidden and isTitleHidden override isVisible: configureVisible hides the markers when they
     * are set, whatever isVisible holds.
     */
    private boolean isHidden = false;
    private boolean isTitleHidden = false;
    private boolean isAddMarker = false;
    private boolean isSetUp = false;
    private boolean isSetUpProcessStart = false;
    /**
     * Read by configureVisible, getMarker and getVisiblePriority; setUpMarker only ever raises it
     * to true, so clearing it takes setIsFavorite(false).
     */
    private boolean isFavorite = false;

    private boolean isFinishImageCallback = false;
    /**
     * The same Rect instances are returned by the getters and mutated by calcIconRect and
     * calcTitleRect, so a caller holding one sees later recalculations.
     */
    private Rect iconRect = new Rect();
    private Rect titleRect = new Rect();
    /**
     * Taken from the rendered title bitmap in setUp; both stay 0 until then, which makes
     * calcTitleRect produce a zero-size rectangle.
     */
    private int titleWidth;
    private int titleHeight;
    private FileLoader fileLoader = new EventFileLoader();

    private LiveMapSpotEntity entity;

    public GmsMarkerInfo(LiveMapSpotEntity entity) {
        this.entity = entity;
    }

    public LiveMapSpotEntity.Type getType() {
        return entity.getType();
    }

    public Integer getSpotId() {
        return entity.live_map_spot_id;
    }

    public Integer getFloorId() {
        return entity.live_map_floor_id;
    }

    public Integer getConnectionId() {
        return entity.connection_id;
    }

    public LiveMapSpotEntity getEntity() {
        return entity;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public boolean getRecommend() {
        return entity.is_recommend;
    }

    public boolean getIsSetUp() {
        return isSetUp;
    }

    public boolean getIsSetUpProcessStart() {
        return isSetUpProcessStart;
    }

    public void setIsSetUpProcessStart(boolean isSetUpProcessStart) {
        this.isSetUpProcessStart = isSetUpProcessStart;
    }

    public void setIsHidden(boolean isHidden) {
        this.isHidden = isHidden;
    }

    public void setIsTitleHidden(boolean isTitleHidden) {
        this.isTitleHidden = isTitleHidden;
    }

    public boolean getIsHidden() {
        return isHidden;
    }

    public boolean getIsTitleHidden() {
        return isTitleHidden;
    }

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public boolean getIsVisible() {
        return isVisible;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIsSetUp(boolean isSetUp) {
        this.isSetUp = isSetUp;
    }

    public void setIsFinishImageCallback(boolean isFinishImageCallback) {
        this.isFinishImageCallback = isFinishImageCallback;
    }

    public void setIsAddMarker(boolean isAddMarker) {
        this.isAddMarker = isAddMarker;
    }

    /**
     * Applies the current flags to markers already on the map; it changes only visibility, so it
     * must run again after any flag setter for the change to show.
     */
    public void configureVisible() {
        // The title follows isVisible only when neither hidden flag is set, e.g. isVisible true
        // with isTitleHidden true leaves the title hidden while the icon can still show.
        if (titleMarker != null) {
            // タイトルマーカ設定
            if (!isTitleHidden && !isHidden) {
                if (isVisible) {
                    titleMarker.setVisible(isVisible);
                } else {
                    titleMarker.setVisible(false);
                }
            } else {
                titleMarker.setVisible(false);
            }
        }

        // The icon block runs only when all four icon markers exist, which addMarker guarantees;
        // after removeMarker nothing here is touched.
        if (selectedMarker != null && selectedFavoriteMarker != null && defaultMarker != null && defaultFavoriteMarker != null) {
            // マーカー設定
            if (!isHidden && isVisible) {
                // The four branches cover every combination of isSelected and isFavorite, so
                // exactly one icon marker is visible whenever the spot is shown.
                if (isSelected && isFavorite) {
                    // お気に入り選択状態のマーカー
                    selectedMarker.setVisible(false);
                    selectedFavoriteMarker.setVisible(true);
                    defaultMarker.setVisible(false);
                    defaultFavoriteMarker.setVisible(false);
                } else if (isSelected && !isFavorite) {
                    // 選択状態のマーカー
                    selectedMarker.setVisible(true);
                    selectedFavoriteMarker.setVisible(false);
                    defaultMarker.setVisible(false);
                    defaultFavoriteMarker.setVisible(false);
                } else if (!isSelected && isFavorite) {
                    // お気に入り状態のマーカー
                    selectedMarker.setVisible(false);
                    selectedFavoriteMarker.setVisible(false);
                    defaultMarker.setVisible(false);
                    defaultFavoriteMarker.setVisible(true);
                } else if (!isSelected && !isFavorite) {
                    // デフォルトマーカー
                    selectedMarker.setVisible(false);
                    selectedFavoriteMarker.setVisible(false);
                    defaultMarker.setVisible(true);
                    defaultFavoriteMarker.setVisible(false);
                }
            } else {
                // 非表示
                selectedMarker.setVisible(false);
                selectedFavoriteMarker.setVisible(false);
                defaultMarker.setVisible(false);
                defaultFavoriteMarker.setVisible(false);
            }
        }
    }

    /**
     * Returns the same variant configureVisible would show for the current flags, or null if
     * addMarker has not run.
     */
    public Marker getMarker() {
        if (isFavorite) {
            return isSelected ? selectedFavoriteMarker : defaultFavoriteMarker;
        }

        return isSelected ? selectedMarker : defaultMarker;
    }

    public Marker getTitleMarker() {
        return titleMarker;
    }

    public boolean getIsAddMarker() {
        return isAddMarker;
    }

    /**
     * Each marker is hidden, removed from the map and nulled. A second call finds only nulls and
     * does nothing. The MarkerOptions are kept, so addMarker can recreate the markers without
     * another setup.
     */
    public void removeMarker() {
        isAddMarker = false;

        if (titleMarker != null) {
            titleMarker.setVisible(false);
            titleMarker.remove();
            titleMarker = null;
        }

        if (defaultMarker != null) {
            defaultMarker.setVisible(false);
            defaultMarker.remove();
            defaultMarker = null;
        }

        if (selectedMarker != null) {
            selectedMarker.setVisible(false);
            selectedMarker.remove();
            selectedMarker = null;
        }

        if (defaultFavoriteMarker != null) {
            defaultFavoriteMarker.setVisible(false);
            defaultFavoriteMarker.remove();
            defaultFavoriteMarker = null;
        }

        if (selectedFavoriteMarker != null) {
            selectedFavoriteMarker.setVisible(false);
            selectedFavoriteMarker.remove();
            selectedFavoriteMarker = null;
        }
    }

    /**
     * Precondition: a setup method must have filled the four icon MarkerOptions. Existing markers
     * are removed first, so repeated calls never leave duplicates on the map.
     */
    public synchronized GmsMarkerInfo addMarker(GoogleMap map) {
        DebugLog.i(GmsMarkerInfo.class.getSimpleName(), "addMarker:" + entity.live_map_spot_id);
        removeMarker();
        isAddMarker = true;

        // titleMarkerOptions is only created by setUp, so after initializeSetUp alone the spot is
        // added without a title marker.
        if (titleMarkerOptions != null) {
            titleMarker = map.addMarker(titleMarkerOptions);
            // Each marker carries this object as its tag, so a marker obtained from the map can be
            // traced back to its spot through getTag.
            titleMarker.setTag(this);
        }

        defaultMarker = map.addMarker(defaultMarkerOptions);
        defaultMarker.setTag(this);

        selectedMarker = map.addMarker(selectedMarkerOptions);
        selectedMarker.setTag(this);

        defaultFavoriteMarker = map.addMarker(defaultFavoriteMarkerOptions);
        defaultFavoriteMarker.setTag(this);

        selectedFavoriteMarker = map.addMarker(selectedFavoriteMarkerOptions);
        selectedFavoriteMarker.setTag(this);

        // All options were built with visible(false), so the markers start hidden until this call
        // applies the flags.
        configureVisible();
        return this;
    }

    /**
     * Uses placeholder icons (isEmpty true) and builds no title. It leaves isSetUp unchanged and
     * returns without effect if the descriptors are not ready.
     */
    public GmsMarkerInfo initializeSetUp(GmsBitmapDescriptors descriptors) {
        if (!descriptors.isSetUp())
            return this;

        latLng = new LatLng(entity.latitude, entity.longitude);
        // A pin shape is anchored at its bottom centre (anchorY 1.0), so its tip sits on the
        // coordinate; any other or missing setting is centred (0.5).
        boolean isPin = (entity.pin_setting != null &&
                entity.pin_setting.getShape() == LiveMapSpotEntity.LiveMapPinSetting.Shape.Pin);
        setUpMarker(true, isPin, descriptors, null);
        return this;
    }

    /**
     * isEmpty selects the placeholder custom icons instead of getCustomMarker. callBackTask is
     * handed only to the default, unfavorited variant; the other three pass null.
     */
    private void setUpMarker(boolean isEmpty, boolean isPin, GmsBitmapDescriptors descriptors, AsyncImageFileLoader.CallBackTask callBackTask) {
        float anchorY = isPin ? 1.0f : 0.5f;

        // デフォルトマーカーのオプションを設定する
        if (defaultMarkerOptions == null)
            defaultMarkerOptions = new MarkerOptions();

        defaultMarkerOptions.position(latLng);
        defaultMarkerOptions.anchor(0.5f, anchorY);
        defaultMarkerOptions.flat(false);
        // Unselected variants use zIndex 20, above the title marker's 10, and selected variants
        // use 30, so a selected marker is drawn over its neighbours.
        defaultMarkerOptions.zIndex(20);
        defaultMarkerOptions.visible(false);

        // 選択マーカーのオプションを設定する
        if (selectedMarkerOptions == null)
            selectedMarkerOptions = new MarkerOptions();

        selectedMarkerOptions.position(latLng);
        selectedMarkerOptions.anchor(0.5f, anchorY);
        selectedMarkerOptions.flat(false);
        selectedMarkerOptions.zIndex(30);
        selectedMarkerOptions.visible(false);

        // お気に入りデフォルトマーカーのオプションを設定する
        if (defaultFavoriteMarkerOptions == null)
            defaultFavoriteMarkerOptions = new MarkerOptions();

        defaultFavoriteMarkerOptions.position(latLng);
        defaultFavoriteMarkerOptions.anchor(0.5f, anchorY);
        defaultFavoriteMarkerOptions.flat(false);
        defaultFavoriteMarkerOptions.zIndex(20);
        defaultFavoriteMarkerOptions.visible(false);

        // お気に入り選択マーカーのオプションを設定する
        if (selectedFavoriteMarkerOptions == null)
            selectedFavoriteMarkerOptions = new MarkerOptions();

        selectedFavoriteMarkerOptions.position(latLng);
        selectedFavoriteMarkerOptions.anchor(0.5f, anchorY);
        selectedFavoriteMarkerOptions.flat(false);
        selectedFavoriteMarkerOptions.zIndex(30);
        selectedFavoriteMarkerOptions.visible(false);

        // Purpose spots look up icons by connection_id, and their favorite variants reuse the
        // normal icons. Guide spots use one shared icon for all four variants. A type outside
        // these four cases gets no icon.
        switch (entity.getType()) {
            case Purpose:
                defaultMarkerOptions.icon(descriptors.purposeMarkers.get(entity.connection_id));
                selectedMarkerOptions.icon(descriptors.selectedPurposeMarkers.get(entity.connection_id));
                defaultFavoriteMarkerOptions.icon(descriptors.purposeMarkers.get(entity.connection_id));
                selectedFavoriteMarkerOptions.icon(descriptors.selectedPurposeMarkers.get(entity.connection_id));
                break;
            case Guide:
                // Guide spots are forced visible here, so they show as soon as they are added,
                // unlike the other types.
                isVisible = true;
                defaultMarkerOptions.icon(descriptors.guideMarker);
                selectedMarkerOptions.icon(descriptors.guideMarker);
                defaultFavoriteMarkerOptions.icon(descriptors.guideMarker);
                selectedFavoriteMarkerOptions.icon(descriptors.guideMarker);
                break;
            case Booth:
                defaultMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, false, false) : descriptors.getCustomMarker(entity, false, false, callBackTask));
                selectedMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, true, false) : descriptors.getCustomMarker(entity, true, false, null));
                defaultFavoriteMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, false, true) : descriptors.getCustomMarker(entity, false, true, null));
                selectedFavoriteMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, true, true) : descriptors.getCustomMarker(entity, true, true, null));

                // The favorites table is queried on every setup; a found row marks the spot
                // favorite, and a missing row leaves the previous value.
                if (new FavoriteWorker().getByDetailId(Module.MODULE_ID_BOOTH, entity.getConnectionContentId(), entity.connection_id) != null) {
                    isFavorite = true;
                }
                break;
            case Place:
                defaultMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, false, false) : descriptors.getCustomMarker(entity, false, false, callBackTask));
                selectedMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, true, false) : descriptors.getCustomMarker(entity, true, false, null));
                defaultFavoriteMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, false, true) : descriptors.getCustomMarker(entity, false, true, null));
                selectedFavoriteMarkerOptions.icon(isEmpty ? descriptors.getEmptyCustomMarker(entity, true, true) : descriptors.getCustomMarker(entity, true, true, null));

                if (new FavoriteWorker().getByDetailId(Module.MODULE_ID_PLACE, entity.getConnectionContentId(), entity.connection_id) != null) {
                    isFavorite = true;
                }
                break;
        }
    }

    /**
     * Renders the title into the shared descriptors.titleView and snapshots it as a bitmap at
     * once. Because the view is shared, each spot's text, padding and height must be applied and
     * captured before the next spot reuses it. The method ends unselected and not added, without
     * removing old markers, so addMarker is needed afterwards.
     */
    public GmsMarkerInfo setUp(GmsBitmapDescriptors descriptors, LiveMapBaseEntity baseEntity, AsyncImageFileLoader.CallBackTask callBackTask) {

        if (!descriptors.isSetUp())
            return this;

        boolean isPin = (entity.pin_setting != null &&
                entity.pin_setting.getShape() == LiveMapSpotEntity.LiveMapPinSetting.Shape.Pin);

        latLng = new LatLng(entity.latitude, entity.longitude);

        TextView title = (TextView) descriptors.titleView.findViewById(R.id.title);
        // The title starts INVISIBLE so text left in the shared view by another spot is not drawn;
        // it keeps its layout space either way.
        title.setVisibility(View.INVISIBLE);
        RelativeLayout layout = (RelativeLayout) descriptors.titleView.findViewById(R.id.title_layout);

        // Guide spots take their title from the guide record and ignore spot_name_visible; with no
        // base entity they fall to the spot-name branch below.
        if (baseEntity != null && entity.getType() == LiveMapSpotEntity.Type.Guide) {
            LiveMapWorker liveMapWorker = new LiveMapWorker();
            LiveMapGuideEntity guideEntity = liveMapWorker.getGuideById(entity.connection_id);

            if (guideEntity != null && !StringUtil.nullOrEmpty(guideEntity.name)) {
                title.setText(guideEntity.name);
                title.setVisibility(View.VISIBLE);
            }
        } else {
            // && binds tighter than ||, so the text is blanked when the base entity turns spot
            // names off or the spot name is empty. Example: baseEntity null and name "A" gives a
            // visible "A".
            if (baseEntity != null && !baseEntity.spot_name_visible || StringUtil.nullOrEmpty(entity.name)) {
                title.setText("");
            } else {
                title.setText(entity.name);
                title.setVisibility(View.VISIBLE);
            }
        }

        int startPadding;
        int layoutHeight;
        float anchorY;
        // Pins get a fixed layout height from resources; circles use WRAP_CONTENT. Both get a
        // start padding, which keeps the text clear of the icon.
        if (isPin) {
            startPadding = descriptors.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_text_pin_start);
            layoutHeight = descriptors.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_text_pin_height);
            anchorY = 1.0f;
        } else {
            startPadding = descriptors.titleView.getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_text_circle_start);
            layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            anchorY = 0.5f;
        }

        descriptors.titleView.setPadding(startPadding, 0, 0, 0);
        layout.getLayoutParams().height = layoutHeight;
        if (titleMarkerOptions == null)
            titleMarkerOptions = new MarkerOptions();

        titleMarkerOptions.position(latLng);
        // Anchor x 0 puts the title's left edge on the coordinate so it extends to the right of
        // the icon, matching calcTitleRect's left = pt.x.
        titleMarkerOptions.anchor(0.0f, anchorY);
        titleMarkerOptions.flat(false);
        titleMarkerOptions.zIndex(10);

        // The bitmap size is stored so calcTitleRect can size the title rectangle without
        // re-rendering.
        Bitmap bmp = GmsBitmapDescriptors.getBitmap(descriptors.titleView);
        titleWidth = bmp.getWidth();
        titleHeight = bmp.getHeight();
        titleMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(bmp));

        setUpMarker(false, isPin, descriptors, callBackTask);

        isSelected = false;
        isSetUp = true;
        isAddMarker = false;
        return this;
    }

    /**
     * Returns the spot to a not-set-up state with no markers on the map; latLng, the options,
     * isSelected and isFavorite are kept.
     */
    public void reset(){
        removeMarker();
        setIsSetUpProcessStart(false);
        setIsFinishImageCallback(false);
        setIsSetUp(false);
    }

    /**
     * Smaller numbers go to more prominent states: a selected booth or place gets 1, then favorite
     * 2, recommended 3, plain 4, a selected purpose 5, a guide 6, an unselected purpose 7. A type
     * outside the switch gets 100.
     */
    public int getVisiblePriority() {
        switch (getType()) {
            case Purpose:
                return isSelected ? 5 : 7;
            case Guide:
                return 6;
            case Booth:
                if (isSelected)
                    return 1;
                else if (isFavorite)
                    return 2;
                else if (getRecommend())
                    return 3;
                else
                    return 4;
            case Place:
                if (isSelected)
                    return 1;
                else if (isFavorite)
                    return 2;
                else if (getRecommend())
                    return 3;
                else
                    return 4;
        }

        return 100;
    }

    public Rect getIconRect() {
        return iconRect;
    }

    public Rect getTitleRect() {
        return titleRect;
    }

    /**
     * Builds a square of the type's marker width centred on pt. Example: width 40 at (100,200)
     * gives left 80, top 180, right 120, bottom 220. Integer division means width 41 also yields a
     * side of 40.
     */
    public void calcIconRect(Point pt) {
        int width = MarkerWidth.MarkerWidth(isSelected, getType());
        iconRect.left = pt.x - width / 2;
        iconRect.top = pt.y - width / 2;
        iconRect.right = pt.x + width / 2;
        iconRect.bottom = pt.y + width / 2;
    }

    /**
     * The rectangle starts at pt.x and is centred vertically on pt.y. Example: title 120x30 at
     * (100,200) gives left 100, top 185, right 220, bottom 215.
     */
    public void calcTitleRect(Point pt) {
        titleRect.left = pt.x;
        titleRect.top = pt.y - titleHeight / 2;
        titleRect.right = pt.x + titleWidth;
        titleRect.bottom = pt.y + titleHeight / 2;
    }

    /**
     * The static block reads the three widths once, the first time the class is used; the float
     * dimensions are truncated to int.
     */
    private static class MarkerWidth {
        private static int selectedWidth;
        private static int markerWidth;
        private static int guideWidth;

        static {
            selectedWidth = (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_selected_simple_marker_width);
            markerWidth = (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_simple_marker_width);
            guideWidth = (int) ApplicationController.getInstance().getResources().getDimension(R.dimen.live_map_guide_marker_width);
        }

        /**
         * Guide markers have one width whether selected or not; a type outside the switch returns
         * 0, which collapses calcIconRect to a point.
         */
        public static int MarkerWidth(boolean isSelected, LiveMapSpotEntity.Type type) {
            switch (type) {
                case Booth:
                case Purpose:
                case Place:
                    return isSelected ? selectedWidth : markerWidth;
                case Guide:
                    return guideWidth;
            }

            return 0;
        }
    }
}
