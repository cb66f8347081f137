package jp.co.calsazo.eventos.ui.event.scene.livemap.gms.handlers.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.db.event.entity.LiveMapPurposeEntity;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomCircleMarkerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomMarkerView;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomPinMarkerView;

/**
 * Marker icons of the live map: purpose icons (normal and selected, keyed by purpose id), the
 * guide icon, the shared title view, and booth and place icons drawn per spot.
 */
public class GmsBitmapDescriptors {
    private Context context;
    private List<LiveMapPurposeEntity> purposeEntities;
    private boolean isSetUp = false;

    public Map<Integer, BitmapDescriptor> purposeMarkers = new HashMap<>();
    public Map<Integer, BitmapDescriptor> selectedPurposeMarkers = new HashMap<>();
    public BitmapDescriptor guideMarker;
    /**
     * Reused for every spot title: set its text, then capture it with getBitmap.
     */
    public View titleView;

    public GmsBitmapDescriptors(Context context, List<LiveMapPurposeEntity> purposeEntities) {
        this.context = context;
        this.purposeEntities = purposeEntities;
    }

    /**
     * 用途アイコンセット初期化
     */
    public GmsBitmapDescriptors setUp() {
        if (purposeEntities != null) {
            for (LiveMapPurposeEntity purpose : purposeEntities) {
                purposeMarkers.put(purpose.live_map_purpose_id, createMarker(CustomMarkerView.SettingValue.Type.UnSelected, purpose));
                selectedPurposeMarkers.put(purpose.live_map_purpose_id, createMarker(CustomMarkerView.SettingValue.Type.Selected, purpose));
            }
        }
        guideMarker = createMarker(CustomMarkerView.SettingValue.Type.Guide, null);
        titleView = View.inflate(context, R.layout.view_live_map_marker_title, null);
        isSetUp = true;
        return this;
    }

    public boolean isSetUp() {
        return isSetUp;
    }

    private BitmapDescriptor createMarker(CustomMarkerView.SettingValue.Type type, LiveMapPurposeEntity purpose) {
        CustomMarkerView.SettingValue settingValue = new CustomMarkerView.SettingValue();
        settingValue.setType(type);
        if (purpose != null) {
            settingValue.setMarkerColorId(purpose.getColorId(context));
            settingValue.setIconColorId(Color.WHITE);
            if (purpose.image != null) {
                settingValue.setIconFilePath(purpose.image.file);
            }
        }
        // Read and cleared by the view while it is inflated.
        CustomMarkerView.setSettingValue(settingValue);
        View view = View.inflate(context, R.layout.view_custom_marker, null);
        return BitmapDescriptorFactory.fromBitmap(getBitmap(view));
    }

    /**
     * Booth or place icon with its image; a missing image is fetched and callBackTask is told when
     * it has arrived.
     */
    public BitmapDescriptor getCustomMarker(LiveMapSpotEntity entity, boolean isSelected, boolean isFavorite, AsyncImageFileLoader.CallBackTask callBackTask) {
        return BitmapDescriptorFactory.fromBitmap(getBitmap(createSpotView(entity, isSelected, isFavorite, callBackTask, false)));
    }

    /**
     * Booth or place icon in its colour only, used until the spot is set up.
     */
    public BitmapDescriptor getEmptyCustomMarker(LiveMapSpotEntity entity, boolean isSelected, boolean isFavorite) {
        return BitmapDescriptorFactory.fromBitmap(getBitmap(createSpotView(entity, isSelected, isFavorite, null, true)));
    }

    private View createSpotView(LiveMapSpotEntity entity, boolean isSelected, boolean isFavorite, AsyncImageFileLoader.CallBackTask callBackTask, boolean isEmpty) {
        if (entity.pin_setting != null && entity.pin_setting.getShape() == LiveMapSpotEntity.LiveMapPinSetting.Shape.Pin) {
            CustomPinMarkerView view = (CustomPinMarkerView) View.inflate(context, R.layout.view_custom_pin_marker, null);
            view.setUp(entity, isSelected, isFavorite, callBackTask, isEmpty);
            return view;
        }
        CustomCircleMarkerView view = (CustomCircleMarkerView) View.inflate(context, R.layout.view_custom_circle_marker, null);
        view.setUp(entity, isSelected, isFavorite, callBackTask, isEmpty);
        return view;
    }

    /**
     * Draws a detached view into a bitmap at its measured size (at least 1 x 1).
     */
    public static Bitmap getBitmap(View view) {
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
