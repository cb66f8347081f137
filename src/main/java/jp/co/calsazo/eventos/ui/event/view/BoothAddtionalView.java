/*
 * Builds a booth row from row_additional_booth and offers chained setters for the texts, colours,
 * image and divider. Calls to the three visibility setters only record a flag. setUp later turns
 * those flags into the visibility of every child and of the gaps between them. When the hosting
 * context is a BaseActivity, its isPortal value is copied once and passed on with every image
 * request.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

public class BoothAddtionalView extends LinearLayout {
    protected LinearLayout layout;
    protected LinearLayout text_area;
    protected RoundClipFrameLayout round;
    protected ImageCenterCropView image;
    protected TextView title_1;
    protected TextView title_2;
    protected TextView categories;
    protected Space space;
    protected Space text_space;
    protected View divider;

    /**
     * Stays false when the view is not hosted in a BaseActivity.
     */
    protected boolean isPortal=false;

    /**
     * These flags have no effect until setUp is called; all three default to shown.
     */
    protected boolean imageVisible=true;
    protected boolean titleVisible=true;
    protected boolean categoryVisible=true;

    public BoothAddtionalView(Context context) {
        super(context);

        init();
    }

    public BoothAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public BoothAddtionalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Every constructor calls this, so every child field is filled before any setter can use it.
     * Inflating with this as the root adds the row's views as children of this LinearLayout.
     */
    protected void init() {
        inflate(getContext(), R.layout.row_additional_booth, this);

        if(getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }

        layout = (LinearLayout) findViewById(R.id.layout);
        text_area = (LinearLayout) findViewById(R.id.text_area);
        round = (RoundClipFrameLayout) findViewById(R.id.round);
        image = (ImageCenterCropView) findViewById(R.id.image);
        title_1 = (TextView) findViewById(R.id.title_1);
        title_2 = (TextView) findViewById(R.id.title_2);
        categories = (TextView) findViewById(R.id.categories);
        space = (Space) findViewById(R.id.space);
        text_space = (Space) findViewById(R.id.text_space);
        divider = findViewById(R.id.divider);

    }

    /**
     * Both title views get the same text because setUp decides which one is visible, depending on
     * whether the image is shown.
     */
    public BoothAddtionalView setTitle(String title) {
        this.title_1.setText(title);
        this.title_2.setText(title);
        this.title_1.requestLayout();
        this.title_2.requestLayout();
        return this;
    }

    public BoothAddtionalView setCategories(String categories) {
        this.categories.setText(categories);
        this.categories.requestLayout();
        return this;
    }


    /**
     * Wraps the url in an ImageObject with only its file set, and passes the fixed pair 16, 9
     * together with the portal flag to the image view.
     */
    public BoothAddtionalView setImageUrl(String url) {
        ImageObject image = new ImageObject();
        image.file=url;
        this.image.drawableImageObject(image,16, 9,isPortal);
        return this;
    }

    public BoothAddtionalView setIsDivider(boolean isDivider) {
        if(isDivider) {
            this.divider.setVisibility(VISIBLE);
        }
        else {
            this.divider.setVisibility(GONE);
        }
        return this;
    }

    public BoothAddtionalView setThemeColorOfTitle(int color) {
        this.title_1.setTextColor(color);
        this.title_2.setTextColor(color);
        return this;
    }

    public BoothAddtionalView setThemeColorOfCategories(int color) {
        this.categories.setTextColor(color);
        return this;
    }

    public BoothAddtionalView setThemeColorOfDivider(int color) {
        this.divider.setBackgroundColor(color);
        return this;
    }


    public BoothAddtionalView setImageVisible(boolean visible) {
        this.imageVisible = visible;
        return this;
    }

    public BoothAddtionalView setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public BoothAddtionalView setCategoryVisible(boolean visible) {
        this.categoryVisible = visible;
        return this;
    }


    /**
     * Clicks are handled by the inflated inner layout rather than by this view, so the listener
     * fires for taps anywhere in that row layout.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.layout.setOnClickListener(listener);
    }

    /**
     * Example: with the image and title shown and the category hidden, the round frame and title_2
     * are shown, title_1 and categories are hidden, space is shown, text_space is hidden and
     * text_area is shown.
     */
    public BoothAddtionalView setUp() {
        if(imageVisible){
            round.setVisibility(VISIBLE);
            image.setVisibility(VISIBLE);
        }
        else {
            // Only the round frame is hidden; the image keeps its own visibility but disappears
            // along with its parent.
            round.setVisibility(GONE);
        }

        if(titleVisible){
            // title_2 is the one used beside the image, and title_1 takes its place when there is
            // no image.
            if(imageVisible) {
                title_1.setVisibility(GONE);
                title_2.setVisibility(VISIBLE);
            }
            else{
                title_1.setVisibility(VISIBLE);
                title_2.setVisibility(GONE);
            }
        }
        else {
            title_1.setVisibility(GONE);
            title_2.setVisibility(GONE);
        }

        if(categoryVisible){
            categories.setVisibility(VISIBLE);
        }
        else {
            categories.setVisibility(GONE);
        }

        // The gap between image and text is kept only when both sides have something to show.
        if(imageVisible&&(titleVisible||categoryVisible)){
            space.setVisibility(VISIBLE);
        }
        else {
            space.setVisibility(GONE);
        }

        // The gap between title and categories is needed only when both are shown.
        if(titleVisible&&categoryVisible) {
            text_space.setVisibility(VISIBLE);
        }
        else {
            text_space.setVisibility(GONE);
        }

        // The whole text column collapses when it would be empty.
        if(titleVisible||categoryVisible) {
            text_area.setVisibility(VISIBLE);
        }
        else {
            text_area.setVisibility(GONE);
        }

        // Both calls are needed so that the changed visibilities are measured and drawn again.
        this.invalidate();
        this.requestLayout();
        return this;
    }
}
