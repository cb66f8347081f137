/*
 * Renders one live-map spot as a pin marker. setUp sizes a square base for the selected or normal
 * state and paints the image background, ring and pin arrow in the spot's colour. It can also show
 * a picture and shows at most one badge. getColor takes an explicit pin colour string when
 * present, otherwise a booth or stage colour by spot type. The children are looked up on each
 * setUp call, so the pin layout must already be inflated into this view.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.material.imageview.ShapeableImageView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.AsyncImageFileLoader;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.LiveMapSpotEntity;

public class CustomPinMarkerView extends RelativeLayout {

    /**
     * Set in every constructor; it converts an image file name into the bitmap shown inside the
     * pin.
     */
    private FileLoader fileLoader;

    public CustomPinMarkerView(Context context) {
        super(context);
        fileLoader = new EventFileLoader();
    }

    public CustomPinMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileLoader = new EventFileLoader();
    }

    public CustomPinMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fileLoader = new EventFileLoader();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse. A null or
     * empty colour, or no pin setting, falls back to liveMapSpotBooth for Booth spots and to
     * liveMapSpotStage for all other types.
     */
    public Integer getColor (LiveMapSpotEntity liveMapSpotEntity) {
        Integer colorValue = 0;
        if(liveMapSpotEntity.pin_setting != null && !StringUtil.nullOrEmpty(liveMapSpotEntity.pin_setting.color)) {
            colorValue = Color.parseColor(liveMapSpotEntity.pin_setting.color);
        } else {
            colorValue  = liveMapSpotEntity.getType() == LiveMapSpotEntity.Type.Booth ? getContext().getColor(R.color.liveMapSpotBooth) : getContext().getColor(R.color.liveMapSpotStage);
        }
        return colorValue;
    }

    public void setUp(LiveMapSpotEntity liveMapSpotEntity, boolean isSelected , boolean isFav, AsyncImageFileLoader.CallBackTask callBackTask )  {
        setUp(liveMapSpotEntity,isSelected,isFav,callBackTask,false );
    }

    public void setUp(LiveMapSpotEntity liveMapSpotEntity, boolean isSelected , boolean isFav, AsyncImageFileLoader.CallBackTask callBackTask, boolean is_wpp)  {
        RelativeLayout base = findViewById(R.id.base_layout);
        ShapeableImageView itemImage = findViewById(R.id.main_image);
        ImageView starBadge = findViewById(R.id.badge_star_image);
        ImageView recomBadge = findViewById(R.id.badge_recom_image);
        ImageView allow = findViewById(R.id.allow);

        // One dimension serves as both image padding and stroke width, so the picture sits inside
        // the ring.
        int markerWidth = 0;
        int paddingAndStrokeWidthSize = 0;
        if(isSelected) {
            markerWidth = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_selected_pin_marker_width);
            paddingAndStrokeWidthSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_pin_selected);

        }else {
            markerWidth = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_pin_marker_width);
            paddingAndStrokeWidthSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_pin);
        }
        // Height is set to the width value too, keeping the base square.
        ViewGroup.LayoutParams layoutParams = base.getLayoutParams();
        layoutParams.width = markerWidth;
        layoutParams.height = markerWidth;
        base.setLayoutParams(layoutParams);

        itemImage.setPadding(paddingAndStrokeWidthSize, paddingAndStrokeWidthSize, paddingAndStrokeWidthSize, paddingAndStrokeWidthSize);
        itemImage.setStrokeWidth(paddingAndStrokeWidthSize);

        Integer colorValue = getColor(liveMapSpotEntity);

        itemImage.setBackgroundColor(colorValue);
        // The ring always takes the spot colour here, whether or not a picture loads, and the
        // arrow image is tinted to match.
        itemImage.setStrokeColor(ColorStateList.valueOf(colorValue));
        allow.setColorFilter(colorValue);

        // A file is chosen only when is_wpp is false and the pin background is Image. It is the
        // booth image when imageUseBooth() holds, else the pin's own image file, else nothing.
        String fileName = null;
        if(!is_wpp)
            if(liveMapSpotEntity.pin_setting != null && liveMapSpotEntity.pin_setting.getBackground() == LiveMapSpotEntity.LiveMapPinSetting.Background.Image) {
                if(liveMapSpotEntity.pin_setting.imageUseBooth()) {
                    fileName = liveMapSpotEntity.booth_image;
                } else {
                    if(liveMapSpotEntity.pin_setting.image != null)
                        fileName = liveMapSpotEntity.pin_setting.image.file;
                }
            }
        if(!StringUtil.nullOrEmpty(fileName)) {

            // The loader's result is set as it is returned; a null bitmap leaves the image empty
            // over the coloured background.
            itemImage.setImageBitmap(fileLoader.getBitMap(fileName, callBackTask));
        }else {
            itemImage.setImageBitmap(null);
        }

        // The star outranks the recommend badge, so a spot that is both favourite and recommended
        // shows only the star.
        if(isFav) {
            starBadge.setVisibility(VISIBLE);
            recomBadge.setVisibility(GONE);
        }else if(liveMapSpotEntity.is_recommend) {
            starBadge.setVisibility(GONE);
            recomBadge.setVisibility(VISIBLE);
        }else {
            starBadge.setVisibility(GONE);
            recomBadge.setVisibility(GONE);
        }
    }

}
