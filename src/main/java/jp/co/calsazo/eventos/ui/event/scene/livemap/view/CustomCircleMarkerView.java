/*
 * Renders one live-map spot as a circular marker. setUp sizes the base layout for the selected or
 * normal state and fills the round image with the spot's colour. It can also load a picture into
 * the image and shows at most one badge. getColor picks the colour: an explicit pin colour string
 * first, otherwise a booth or stage colour by spot type. The child views are looked up on each
 * setUp call, so the marker layout must already be inflated into this view before it is called.
 */
package jp.co.calsazo.eventos.ui.event.scene.livemap.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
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

public class CustomCircleMarkerView extends RelativeLayout {

    /**
     * Created in every constructor, so setUp can rely on it being non-null; it turns a spot's
     * image file name into the bitmap shown in the circle.
     */
    private FileLoader fileLoader;

    public CustomCircleMarkerView(Context context) {
        super(context);
        fileLoader = new EventFileLoader();
    }

    public CustomCircleMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fileLoader = new EventFileLoader();
    }

    public CustomCircleMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fileLoader = new EventFileLoader();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse. A null or
     * empty colour, or no pin setting at all, uses the type colour instead: Booth gets
     * liveMapSpotBooth and every other type gets liveMapSpotStage.
     */
    public Integer getColor(LiveMapSpotEntity liveMapSpotEntity) {
        Integer colorValue = 0;
        if (liveMapSpotEntity.pin_setting != null && !StringUtil.nullOrEmpty(liveMapSpotEntity.pin_setting.color)) {
            colorValue = Color.parseColor(liveMapSpotEntity.pin_setting.color);
        } else {
            colorValue = liveMapSpotEntity.getType() == LiveMapSpotEntity.Type.Booth ? getContext().getColor(R.color.liveMapSpotBooth) : getContext().getColor(R.color.liveMapSpotStage);
        }
        return colorValue;
    }

    public void setUp(LiveMapSpotEntity liveMapSpotEntity, boolean isSelected, boolean isFav, AsyncImageFileLoader.CallBackTask callBackTask) {
        setUp(liveMapSpotEntity,isSelected,isFav,callBackTask,false );
    }

    public void setUp(LiveMapSpotEntity liveMapSpotEntity, boolean isSelected, boolean isFav, AsyncImageFileLoader.CallBackTask callBackTask, boolean is_wpp) {
        RelativeLayout base = findViewById(R.id.base_layout);
        ShapeableImageView itemImage = findViewById(R.id.main_image);
        ImageView starBadge = findViewById(R.id.badge_star_image);
        ImageView recomBadge = findViewById(R.id.badge_recom_image);

        // One dimension serves as both image padding and stroke width, so the picture is inset by
        // exactly the ring's thickness.
        int markerSize = 0;
        int paddingAndStrokeWidthSize = 0;
        if (isSelected) {
            markerSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_selected_simple_marker_width);
            paddingAndStrokeWidthSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_circle_selected);
        } else {
            markerSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_simple_marker_width);
            paddingAndStrokeWidthSize = getContext().getResources().getDimensionPixelSize(R.dimen.live_map_marker_padding_circle);

        }
        // Width and height both take markerSize, keeping the base square.
        ViewGroup.LayoutParams layoutParams = base.getLayoutParams();
        layoutParams.width = markerSize;
        layoutParams.height = markerSize;
        base.setLayoutParams(layoutParams);

        itemImage.setPadding(paddingAndStrokeWidthSize, paddingAndStrokeWidthSize, paddingAndStrokeWidthSize, paddingAndStrokeWidthSize);
        itemImage.setStrokeWidth(paddingAndStrokeWidthSize);

        Integer colorValue = getColor(liveMapSpotEntity);
        itemImage.setBackgroundColor(colorValue);
        // A picture is looked up only when is_wpp is false and the pin background is Image. It
        // comes from the booth image when imageUseBooth() holds, otherwise from the pin's own
        // image, and stays null if that image is absent.
        String fileName = null;
        if(!is_wpp)
            if (liveMapSpotEntity.pin_setting != null && liveMapSpotEntity.pin_setting.getBackground() == LiveMapSpotEntity.LiveMapPinSetting.Background.Image) {
                if (liveMapSpotEntity.pin_setting.imageUseBooth()) {
                    fileName = liveMapSpotEntity.booth_image;
                } else {
                    if (liveMapSpotEntity.pin_setting.image != null)
                        fileName = liveMapSpotEntity.pin_setting.image.file;
                }
            }
        if (!StringUtil.nullOrEmpty(fileName)) {
            Bitmap imageBitmap = fileLoader.getBitMap(fileName, callBackTask);
            itemImage.setImageBitmap(imageBitmap);
            // With a bitmap the ring takes the spot colour. If the loader returns null, the ring
            // falls back to white, the same as when there is no file name.
            if(imageBitmap!= null) {
                itemImage.setStrokeColor(ColorStateList.valueOf(colorValue));
            } else {
                itemImage.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
            }

        } else {
            // Clearing the bitmap keeps an earlier picture from remaining if setUp runs again on
            // this view for a spot without one.
            itemImage.setImageBitmap(null);
            itemImage.setStrokeColor(ColorStateList.valueOf(Color.WHITE));
        }

        // Favourite takes precedence, so a spot that is both favourite and recommended shows only
        // the star.
        if (isFav) {
            starBadge.setVisibility(VISIBLE);
            recomBadge.setVisibility(GONE);
        } else if (liveMapSpotEntity.is_recommend) {
            starBadge.setVisibility(GONE);
            recomBadge.setVisibility(VISIBLE);
        } else {
            starBadge.setVisibility(GONE);
            recomBadge.setVisibility(GONE);
        }
    }
}
