/*
 * Wraps a promotional banner image in a card, with an optional divider, inside an inflated row.
 * setLoadImage hands the ImageObject to the image view and, when it carries no file, first strips
 * the card's rounded corners, compat padding and elevation so the card lies flat.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class SummaryBannerView extends LinearLayout {

    public ImageConstraintLayoutView imageView;
    private View divider;
    private CardView parentLayout;

    public SummaryBannerView(Context context) {
        super(context);
        init();
    }

    public SummaryBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_banner, this);
        imageView = (ImageConstraintLayoutView) findViewById(R.id.image);
        divider = findViewById(R.id.divider);
        parentLayout = (CardView) findViewById(R.id.parent_layout);
    }

    /**
     * Switches between VISIBLE and GONE, so a hidden divider takes no space.
     */
    public void setIsDivider(boolean isLine) {
        if (isLine) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
    }

    /**
     * The card is flattened when the object is null, its file is null or its file is empty; the
     * object is still passed to drawableImageObject afterward, even if null.
     */
    public void setLoadImage(ImageObject imageObject) {
        //宣伝バナーの角丸とパディングをなくす
        if (imageObject == null || imageObject.file == null || imageObject.file.isEmpty()) {
            parentLayout.setRadius(0.0f);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0.0f);
        }

        imageView.drawableImageObject(imageObject, false);
    }
}
