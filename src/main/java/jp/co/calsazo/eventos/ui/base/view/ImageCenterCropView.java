/*
 * Image frame that crops its picture to fill the frame and sizes the frame from a width and height
 * given by the caller. It works for both drawable resources and ImageObject files.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class ImageCenterCropView extends ImageConstraintLayoutView {

    public ImageCenterCropView(Context context) {
        super(context);
    }

    public ImageCenterCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageCenterCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(){
        // Inflates the base layout first; getImageView needs that child to exist.
        super.init();
        getImageView().setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void drawableImageResource(@DrawableRes int resId, int width, int height){
        // Sizes the frame before setting the drawable; the tag is cleared, as the base class does
        // when no file is loaded.
        setImageViewDimensionRatio(width, height);
        getImageView().setImageResource(resId);
        getImageView().setTag(null);
    }

    /**
     * Overwrites the object's width and height with the given values, so the frame follows the
     * caller's ratio and not the image's. The same values become the placeholder ratio used for a
     * null object or a missing file. A zero value makes the base method skip loading.
     */
    public void drawableImageObject(ImageObject imageObject, int width, int height, boolean isPortal){
        if(imageObject != null) {
            imageObject.width = width;
            imageObject.height = height;
        }
        this.emptyWidth = width;
        this.emptyHeight = height;
        drawableImageObject(imageObject, isPortal);
    }

    public void setColorFilter(int color){
        getImageView().setColorFilter(color);
    }
}
