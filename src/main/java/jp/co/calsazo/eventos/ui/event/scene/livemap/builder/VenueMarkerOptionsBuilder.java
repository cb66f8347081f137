/*
 * Builds Google Maps MarkerOptions for a venue whose icon is a rendered custom view. The setters
 * record a coordinate, a title, an image path and a screenshot flag. build() asks
 * getCustomMarkerView() to hand the title, path and flag to CustomVenueMarkerView through its
 * static setSettingValue and to inflate the marker layout. getIconImageBitMap() then measures,
 * lays out and draws that view into a bitmap that becomes the icon. The settings go into that
 * static slot just before inflation; they are not set on the returned instance.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.builder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.ui.event.scene.livemap.view.CustomVenueMarkerView;

/**
 * Marker
 */
public class VenueMarkerOptionsBuilder {
    // 座標
    protected LatLng latLng = null;
    // タイトル
    protected String name = null;
    // アイコン
    protected String imageFilepath = null;
    // カラーコード
    protected int iconColor = 0;
    // スクショか否か
    private boolean map_screenshot = true;

    /**
     * Context
     */
    protected Context context;
    /**
     * Constructever
     * @param context
     */
    public VenueMarkerOptionsBuilder(Context context) {
        // Set context
        this.context = context;
    }

    /**
     * 座標をセットします。
     * @param latitude
     * @param longitude
     * @return
     */
    public VenueMarkerOptionsBuilder setLatLng(double latitude, double longitude) {
        // build() sets a position only when this setter was called; otherwise no position is put
        // on the options.
        this.latLng = new LatLng(latitude,longitude);
        // Each setter returns this, so calls can be chained before build().
        return this;
    }

    /**
     * マーカータイトルをセットします。
     * @param name
     * @return
     */
    public VenueMarkerOptionsBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * 画像ファイルパスをセットします。
     * @param imageFilepath
     * @return
     */
    public VenueMarkerOptionsBuilder setImageFilepath(String imageFilepath) {
        this.imageFilepath = imageFilepath;
        return this;
    }

    /**
     * スクショセット
     * @param map_screenshot
     * @return
     */
    public VenueMarkerOptionsBuilder setUseScreenshot(boolean map_screenshot) {
        // The flag stays true when this setter is never called.
        this.map_screenshot = map_screenshot;
        return this;
    }

    /**
     * Get custom icon bitmap.
     * @return
     */
    protected Bitmap getIconImageBitMap() {
        // getCustomMarkerView
        CustomVenueMarkerView cmv = this.getCustomMarkerView();
        // layout
        cmv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The view is laid out from the origin at its measured size so it has bounds to draw into;
        // measured with UNSPECIFIED, it takes its content's natural size.
        cmv.layout (
                0,
                0,
                cmv.getMeasuredWidth(),
                cmv.getMeasuredHeight());
        cmv.postInvalidate();
        // getBitmap
        Bitmap bitmap = Bitmap.createBitmap(
                cmv.getMeasuredWidth(),
                cmv.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        // The canvas draws into a bitmap of exactly the measured size; createBitmap above throws
        // IllegalArgumentException for a zero width or height.
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The background drawable is drawn first, and the view is drawn over it on the same
        // canvas.
        Drawable drawable = cmv.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        }
        cmv.invalidate();
        cmv.draw(canvas);
        // Only the bitmap is kept; the inflated view is not used again.
        return bitmap;
    }

    /**
     * build
     * @return
     */
    public MarkerOptions build() {
        // File loder
        EventFileLoader fileLoader = new EventFileLoader();
        // MarkerOptions
        MarkerOptions markerOptions = new MarkerOptions();
        // 座標をセット
        if (this.latLng != null) markerOptions.position(this.latLng);
        // アイコンをセット（ビットマップ）
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(this.getIconImageBitMap()));

        // アンカー位置調整
        markerOptions.anchor(0.5f, 0.99f);
        // With the anchor at (0.5, 0.99), the icon's bottom centre sits on the coordinate, so a
        // 100×120 px icon is pinned at about (50, 119); flat(false) keeps the icon facing the
        // screen as the map rotates or tilts.
        markerOptions.flat(false);
        // 構築
        return markerOptions;
    }

    /**
     * Get custom marker view
     * @return
     */
    public CustomVenueMarkerView getCustomMarkerView() {
        // SettingValue
        CustomVenueMarkerView.SettingValue vm = new CustomVenueMarkerView.SettingValue();
        // Text
        vm.setTitle(this.name);
        // FilePath
        vm.setImageFilePath(this.imageFilepath);
        // スクショ
        vm.setMap_screenshot(this.map_screenshot);
        // セット
        CustomVenueMarkerView.setSettingValue(vm);
        // CustomMarkerView
        return  (CustomVenueMarkerView) View.inflate(context, R.layout.view_custom_venue_marker, null);
    }
}
