/*
 * Shows one row of a summary table, inflated from a row layout into this LinearLayout, as either a
 * label and value text pair or a single image. Every constructor runs init, which looks up the
 * child views that all later calls share. Callers fill the row with setData or loadImage and then
 * style it with setClickAndLine, setThemeColorValue and setIsDivider. loadImage hides both texts
 * and setData hides the image frame, but setData does not make the texts visible again.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.ui.base.view.ImageConstraintLayoutView;

public class SummaryTableView extends LinearLayout {

    private View divider;
    private TextView tvLabel;
    /**
     * Public so callers can style the value text directly; the tel and address tap handlers read
     * its text at tap time, so a later setData changes what they use.
     */
    public TextView tvValue;
    private FrameLayout frameImage;
    private ImageConstraintLayoutView imageView;
    private CardView parentLayout;


    public SummaryTableView(Context context) {
        super(context);
        init();
    }

    public SummaryTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.row_summary_table, this);
        divider = findViewById(R.id.divider);
        tvLabel = findViewById(R.id.tv_summary_label);
        tvValue = findViewById(R.id.tv_summary_value);

        imageView = findViewById(R.id.image);
        frameImage = findViewById(R.id.frame_image);

        parentLayout = findViewById(R.id.parent_layout);
    }

    /**
     * Returns this so the call can be chained with the styling setters.
     */
    public SummaryTableView setData(String label, String value) {
        frameImage.setVisibility(GONE);
        tvLabel.setText(label);
        tvValue.setText(value);

        // Asks both texts to be measured again so the row resizes to fit the new strings.
        tvLabel.requestLayout();
        tvValue.requestLayout();

        return this;
    }

    /**
     * Switches the row into image mode by hiding both texts and showing the image frame.
     */
    public void loadImage(ImageObject image) {
        tvLabel.setVisibility(GONE);
        tvValue.setVisibility(GONE);
        frameImage.setVisibility(VISIBLE);

        // With no image file, the card's corner radius, compat padding and elevation are set to
        // zero, so an empty image leaves no card outline or shadow.
        if (image == null || image.file == null || image.file.isEmpty()) {
            parentLayout.setRadius(0);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0);
        }

        // Called for a null or empty image too; this method does not check the image before
        // passing it on.
        imageView.drawableImageObject(image,false);

    }


    /**
     * Applies the styling for one row type, chosen by exact string match; a type matching none of
     * the five names leaves the row unchanged, and a null type throws NullPointerException. color
     * is used only by tel, address and url.
     */
    public void setClickAndLine(String type, int color) {

        if (type.equals("event_name")) {
            tvLabel.setVisibility(GONE);
            tvValue.setTextSize(18);
            // The padding is in pixels, 48 above and below, and sets left and right padding to
            // zero.
            tvValue.setPadding(0, 48, 0, 48);
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.requestLayout();

        }

        if (type.equals("hold_period")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.setAlpha(0.7f);
            tvValue.setTextSize(14f);
        }

        if (type.equals("tel")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            tvValue.setTextColor(color);

            tvValue.setOnClickListener(v -> {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tvValue.getText().toString()));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No dialer is available; the tap does nothing.
                }
            });
        }

        if (type.equals("address")) {
            tvValue.setTypeface(null, Typeface.BOLD);

            tvValue.setTextColor(color);
            tvValue.setOnClickListener(v -> {
                // The shown address becomes the map search query around a 0,0 centre.
                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + tvValue.getText().toString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Restricting the intent to the Google Maps package makes startActivity throw when
                // that app is absent, and the catch then shows the toast.
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    getContext().startActivity(mapIntent);
                } catch (Exception ex) {
                    Toast.makeText(getContext(),"Please install a maps application!", Toast.LENGTH_LONG).show();
                }
            });
        }

        if (type.equals("url")) {
            tvValue.setTypeface(null, Typeface.BOLD);
            // ORing the flag adds the underline and keeps the paint's other flags.
            tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // url rows are only styled here; this method attaches no click handler to them.
            tvValue.setTextColor(color);
        }
    }

    /**
     * Sets the label and value to the same color, so whichever of this and setClickAndLine runs
     * last decides the value color.
     */
    public void setThemeColorValue(int subColor) {
        tvValue.setTextColor(subColor);
        tvLabel.setTextColor(subColor);
    }

    public void setThemeColorDivider(int subColor) {
    }

    /**
     * GONE removes the divider from layout, so a row without one takes no space for it.
     */
    public void setIsDivider(boolean isDivider) {

        if (isDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);

        }


    }



}
