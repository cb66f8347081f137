/*
 * ConstraintLayout that holds one image whose height follows a width:height ratio.
 * drawableImageObject first shows an empty placeholder at the emptyWidth:emptyHeight ratio, which
 * is 1:1 by default. If the object has a non-empty file and both sides are non-zero, it then
 * switches to the image's own ratio and hands the file to the portal or event file loader.
 * Subclasses override init to swap the layout or the scale type.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.PortalFileLoader;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class ImageConstraintLayoutView extends ConstraintLayout {
    protected ImageView imageView;
    /**
     * Placeholder ratio parts, 1:1 unless a subclass sets them before drawableImageObject runs.
     */
    protected int emptyWidth = 1;
    protected int emptyHeight = 1;
    protected ImageObject imageObject;
    protected boolean isPortal;

    public ImageConstraintLayoutView(Context context) {
        super(context);
        init();
    }

    public ImageConstraintLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImageConstraintLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Field initializers have already run when the constructors call this, so emptyWidth and
     * emptyHeight are 1 here.
     */
    protected void init(){
        View.inflate(getContext(), R.layout.view_image_constraint,this);
    }

    public void drawableImageObject(ImageObject imageObject, boolean isPortal) {
        this.isPortal = isPortal;
        this.imageObject = imageObject;
        setImageViewDimensionRatio(emptyWidth, emptyHeight);
        getImageView().setImageResource(R.drawable.place_holder_empty);
        // A null object, a null or empty file name or a zero side leaves the placeholder in place
        // and clears the tag.
        if(imageObject == null || imageObject.file == null|| imageObject.file.isEmpty() || imageObject.width == 0 || imageObject.height == 0){
            getImageView().setTag(null);
            return;
        }
        setImageViewDimensionRatio(imageObject.width, imageObject.height);

        (isPortal ? new PortalFileLoader() : new EventFileLoader()).loadServiceImage(imageObject.file, getImageView());
    }

    protected void setImageViewDimensionRatio(int width, int height){
        // The h prefix makes height the side derived from the ratio; for example, 16 and 9 give
        // "h,16:9".
        String ratio = "h," + width + ":" + height;
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning the current constraints keeps all other constraints and changes only the ratio.
        constraintSet.clone(this);
        constraintSet.setDimensionRatio(R.id.constraint_image, ratio);
        constraintSet.applyTo(this);
        this.setConstraintSet(constraintSet);
    }

    /**
     * Finds the child lazily on first use and forces it visible; the layout must already be
     * inflated when this is first called.
     */
    protected ImageView getImageView(){
        if(imageView == null){
            imageView = findViewById(R.id.constraint_image);
            imageView.setVisibility(View.VISIBLE);
        }
        return imageView;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        getImageView().setScaleType(scaleType);
    }

    /**
     * Clears only the drawable, and only if the image view was already looked up; ratio and tag
     * are left unchanged.
     */
    public void resetImageView(){
        if(imageView != null) {
            imageView.setImageDrawable(null);
        }
    }
}
