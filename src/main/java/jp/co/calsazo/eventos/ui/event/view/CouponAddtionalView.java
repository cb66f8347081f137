/*
 * Builds one coupon row from the row_additional_coupon layout: a rounded image, a title, a date, a
 * used/unused icon and a divider. Callers chain setters that either change child views at once
 * (text, colours, divider) or only record state (image URLs, used flag, period and visibility
 * flags). setUp() then reads that recorded state and applies the image choice, the fading and the
 * visibility in one pass. So setUp must run after every state setter, and running it again
 * re-applies the current state.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;
import jp.co.calsazo.eventos.ui.base.view.RoundClipFrameLayout;

/**
 * Coupon Related Block
 */
@SuppressWarnings("unused")
public class CouponAddtionalView extends LinearLayout {

    /**
     * Passed to image loading in setImage. It stays false unless the hosting context is a
     * BaseActivity, in which case init copies that activity's flag.
     */
    protected boolean isPortal = false;

    protected LinearLayout layout;

    protected RoundClipFrameLayout round;
    protected ImageCenterCropView image;
    protected ConstraintLayout text_area;
    /**
     * The four visibility flags default to true and are read only by setUp, so changing one has no
     * effect until setUp runs again.
     */
    protected boolean imageVisible = true;

    protected LinearLayout title_area;
    protected Space space;
    protected TextView title_1;
    protected TextView title_2;
    protected boolean titleVisible = true;

    protected TextView date;
    protected boolean dateVisible = true;

    protected RelativeLayout icon_area;
    protected ImageView circle_icon;
    protected ImageView start_icon;
    protected ImageView end_icon;
    protected boolean iconVisible = true;

    protected Space title_space;
    protected View divider;

    /** Image URL Before Use */
    protected String beforeImageUrl = "";
    /** Image URL After Use */
    protected String afterImageUrl = "";

    /**
     * Used
     */
    protected boolean used;
    /**
     * View date
     */
    protected boolean visiblePeriod = true;

    public CouponAddtionalView(Context context) {
        super(context);
        init();
    }

    public CouponAddtionalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CouponAddtionalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Initialize
     */
    protected void init() {

        // Inflates with this view as parent, so every findViewById below searches the inflated
        // row.
        View.inflate(getContext(), R.layout.row_additional_coupon, this);

        if (getContext() instanceof BaseActivity) {
            isPortal = ((BaseActivity) getContext()).isPortal;
        }

        layout = this.findViewById(R.id.layout);

        round = this.findViewById(R.id.round);
        image = this.findViewById(R.id.image);
        text_area = this.findViewById(R.id.text_area);
        title_area = this.findViewById(R.id.title_area);
        space = this.findViewById(R.id.space);
        title_1 = this.findViewById(R.id.title_1);
        title_2 = this.findViewById(R.id.title_2);
        title_space = this.findViewById(R.id.title_space);
        date = this.findViewById(R.id.date);
        icon_area = this.findViewById(R.id.icon_area);
        circle_icon = this.findViewById(R.id.circle_icon);
        start_icon = this.findViewById(R.id.start_icon);
        end_icon = this.findViewById(R.id.end_icon);

        divider = this.findViewById(R.id.divider);
    }

    public CouponAddtionalView setTitle(String value) {
        title_1.setText(value);
        title_2.setText(value);
        return this;
    }

    public CouponAddtionalView setDate(String value) {
        date.setText(value);
        return this;
    }

    public CouponAddtionalView setBeforeImageUrl(String value) {
        // Null is stored as an empty string so setImage can call isEmpty on both URLs without a
        // null check.
        this.beforeImageUrl = (value == null) ? "" : value;
        return this;
    }

    public CouponAddtionalView setAfterImageUrl(String value) {
        this.afterImageUrl = (value == null) ? "" : value;
        return this;
    }

    public CouponAddtionalView setIsDivider(boolean bool) {
        if (bool) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
        return this;
    }

    public CouponAddtionalView setUsed(boolean used) {
        // Only recorded here; setUp uses it to pick the image, the fade level and which icon
        // shows.
        this.used = used;
        return this;
    }

    public CouponAddtionalView setVisiblePeriod(boolean visiblePeriod) {
        // When false, setUp blanks the date text, so a later setDate call is needed to show a date
        // again.
        this.visiblePeriod = visiblePeriod;
        return this;
    }

    public CouponAddtionalView setThemeColorOfTitle(int color) {
        title_1.setTextColor(color);
        title_2.setTextColor(color);
        return this;
    }

    public CouponAddtionalView setThemeColorOfDate(int color) {
        date.setTextColor(color);
        return this;
    }

    public CouponAddtionalView setThemeColorOfIconBase(int color) {
        circle_icon.setColorFilter(color);
        return this;
    }

    public CouponAddtionalView setThemeColorOfIcon(int color) {
        start_icon.setColorFilter(color);
        end_icon.setColorFilter(color);
        return this;
    }

    public CouponAddtionalView setThemeColorOfDivider(int color) {
        divider.setBackgroundColor(color);
        return this;
    }

    public CouponAddtionalView setImageVisible(boolean newValue) {
        this.imageVisible = newValue;
        return this;
    }

    public CouponAddtionalView setTitleVisible(boolean newValue) {
        this.titleVisible = newValue;
        return this;
    }

    public CouponAddtionalView setDateVisible(boolean newValue) {
        this.dateVisible = newValue;
        return this;
    }

    public CouponAddtionalView setIconVisible(boolean newValue) {
        this.iconVisible = newValue;
        return this;
    }

    /**
     * Picks one URL. With both set, the used flag chooses after over before; with only one set,
     * that one wins whatever the flag; with neither set, file keeps ImageObject's default.
     * Example: before "a", after "" and used true loads "a".
     */
    protected void setImage() {

        ImageObject imageObject = new ImageObject();
        if (!beforeImageUrl.isEmpty() && !afterImageUrl.isEmpty()) {
            if (used) {
                imageObject.file = afterImageUrl;
            } else {
                imageObject.file = beforeImageUrl;
            }
        } else if (!beforeImageUrl.isEmpty()) {
            imageObject.file = beforeImageUrl;
        } else if (!afterImageUrl.isEmpty()) {
            imageObject.file = afterImageUrl;
        }

        image.drawableImageObject(imageObject, 16, 9, isPortal);
    }

    /**
     * Attaches the listener to the inner layout instead of this view, so taps are handled by the
     * inflated row.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        layout.setOnClickListener(l);
    }

    /**
     * Fades the children without calling super, so this view's own alpha stays unchanged and the
     * divider is not faded. The date is scaled further: alpha 1.0 gives it 0.32, and the used
     * level 0.32 gives it about 0.10.
     */
    @Override
    public void setAlpha(float alpha) {
        image.setAlpha(alpha);
        title_1.setAlpha(alpha);
        title_2.setAlpha(alpha);
        date.setAlpha(alpha * 0.32f);
        icon_area.setAlpha(alpha);
        circle_icon.setAlpha(alpha);
        start_icon.setAlpha(alpha);
        end_icon.setAlpha(alpha);
    }

    public CouponAddtionalView setUp() {

        // Use the second title when an image or icon is shown beside it
        boolean subTitleVisible = true;

        // The row falls back to title_1 and collapses unused title and date slots only when both
        // the image and the icon are hidden.
        if (!imageVisible && !iconVisible) {
            subTitleVisible = false;
        }

        if (used) {
            setAlpha(0.32f);
        } else {
            setAlpha(1.0f);
        }
        if (!visiblePeriod) {
            date.setText("");
        }

        // With the image shown, the text area and gap collapse if icon, title and date are all
        // hidden. Without the image, the text area always stays and only the gap goes.
        if (imageVisible) {
            ImageObject imageObject = new ImageObject();
            setImage();
            round.setVisibility(VISIBLE);
            if (iconVisible || titleVisible || dateVisible) {
                space.setVisibility(VISIBLE);
                text_area.setVisibility(VISIBLE);
            } else {
                space.setVisibility(GONE);
                text_area.setVisibility(GONE);
            }
        } else {
            round.setVisibility(GONE);
            text_area.setVisibility(VISIBLE);
            space.setVisibility(GONE);
        }

        // When the title is hidden but an image or icon is shown, title_2 is set INVISIBLE so it
        // keeps its height and the row does not shift.
        if (titleVisible) {
            if (subTitleVisible) {
                title_1.setVisibility(GONE);
                title_2.setVisibility(VISIBLE);
            } else {
                title_1.setVisibility(VISIBLE);
                title_2.setVisibility(GONE);
            }
        } else if (subTitleVisible) {
            title_1.setVisibility(GONE);
            title_2.setVisibility(View.INVISIBLE);
        } else {
            title_1.setVisibility(GONE);
            title_2.setVisibility(GONE);
        }

        // Same rule as the title: a hidden date keeps its slot while an image or icon is shown,
        // and collapses otherwise.
        if (dateVisible) {
            date.setVisibility(VISIBLE);
        } else if (subTitleVisible) {
            date.setVisibility(View.INVISIBLE);
        } else {
            date.setVisibility(GONE);
        }

        if (iconVisible) {
            icon_area.setVisibility(VISIBLE);
            circle_icon.setVisibility(VISIBLE);
            // A used coupon shows end_icon and an unused one shows start_icon, both drawn with
            // circle_icon.
            if (used) {
                start_icon.setVisibility(GONE);
                end_icon.setVisibility(VISIBLE);
            } else {
                start_icon.setVisibility(VISIBLE);
                end_icon.setVisibility(GONE);
            }
        } else {
            icon_area.setVisibility(GONE);
        }

        // Example: image and icon hidden, title shown and date hidden gives false, so title_space
        // collapses.
        if (imageVisible || iconVisible || (titleVisible && dateVisible)) {
            title_space.setVisibility(VISIBLE);
        } else {
            title_space.setVisibility(GONE);
        }

        return this;
    }

}
