/*
 * Displays one summary row either as label and value text or as an image in a card, depending on
 * which method is called. setData shows the text and hides the image frame, while loadImage and
 * loadMainImage hide both texts and show the frame. setClickAndLine then styles the value by a
 * type string and, for phone and address types, makes taps open the dialer or a maps app.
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

public class SummaryNormalView extends LinearLayout {

    public TextView tvLabel, tvValue;
    public ImageConstraintLayoutView imageView;
    private FrameLayout frameImage;
    private CardView parentLayout;

    public SummaryNormalView(Context context) {
        super(context);
        init();
    }

    public SummaryNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_normal, this);
        tvLabel = (TextView) findViewById(R.id.tv_summary_label);
        tvValue = (TextView) findViewById(R.id.tv_summary_value);
        imageView = (ImageConstraintLayoutView) findViewById(R.id.image);
        frameImage = (FrameLayout) findViewById(R.id.frame_image);
        parentLayout = (CardView) findViewById(R.id.parent_layout);
    }

    public SummaryNormalView setData(String label, String value) {
        frameImage.setVisibility(GONE);

        tvLabel.setText(label);
        tvValue.setText(value);
        tvLabel.requestLayout();
        tvValue.requestLayout();
        return this;
    }

    /**
     * The card is flattened only when there is no image file; the object is passed on even when
     * null.
     */
    public void loadImage(ImageObject data) {
        tvLabel.setVisibility(GONE);
        tvValue.setVisibility(GONE);
        frameImage.setVisibility(View.VISIBLE);

        //スポンサーバナーの角丸とパディングをなくす
        if (data == null || data.file == null || data.file.isEmpty()) {
            parentLayout.setRadius(0.0f);
            parentLayout.setUseCompatPadding(false);
            parentLayout.setElevation(0.0f);
        }

        imageView.drawableImageObject(data, false);
    }

    /**
     * Unlike loadImage, this always flattens the card and adds 48 pixels of bottom padding to the
     * frame.
     */
    public void loadMainImage(ImageObject data) {
        tvLabel.setVisibility(GONE);
        tvValue.setVisibility(GONE);
        frameImage.setVisibility(View.VISIBLE);
        parentLayout.setRadius(0.0f);
        parentLayout.setUseCompatPadding(false);
        parentLayout.setElevation(0.0f);
        frameImage.setPadding(0, 0, 0, 48);
        imageView.drawableImageObject(data, false);
    }

    /**
     * type must be non-null, since equals is called on it; each branch is tested separately and an
     * unknown type changes nothing. "url" only underlines and colors the text here, with no click
     * handler.
     */
    public void setClickAndLine(String type, int color) {

        if(type.equals("event_name")){
            tvLabel.setVisibility(GONE);
            tvValue.setTextSize(18.0f);
            tvValue.setAlpha(1.0f);
            tvValue.setTypeface(null, Typeface.BOLD);
        }

        if(type.equals("description")){
            tvLabel.setVisibility(GONE);
        }

        if(type.equals("tel")){
            tvValue.setTextColor(color);
            // The number is read when tapped, so text set later is the one dialed; ACTION_DIAL
            // only opens the dialer with it and places no call.
            tvValue.setOnClickListener(v -> {
                Intent summaryTelIntent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + tvValue.getText().toString());
                summaryTelIntent.setData(uri);
                try {
                    getContext().startActivity(summaryTelIntent);
                } catch (ActivityNotFoundException e) {
                    // No dialer is available; the tap does nothing.
                }
            });
        }

        if(type.equals("address")){
            tvValue.setTextColor(color);
            tvValue.setOnClickListener(v -> {
                // The current value becomes the query of a geo URI at 0,0, and setPackage limits
                // the intent to the package named below, so without that app startActivity throws
                // and the toast is shown.
                Uri gmmIntentUri = Uri.parse(
                        "geo:0,0?q="+tvValue.getText().toString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                try {
                    getContext().startActivity(mapIntent);
                } catch (Exception e) {
                    Toast.makeText(getContext(), "Please install a maps application!", Toast.LENGTH_LONG).show();
                }
            });
        }

        if(type.equals("url")){
            tvValue.setPaintFlags(tvValue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvValue.setTextColor(color);
        }
    }

    /**
     * Colors both label and value, overriding any value color set earlier by setClickAndLine.
     */
    public void setThemeColorValue(int themeColor) {
        tvValue.setTextColor(themeColor);
        tvLabel.setTextColor(themeColor);
    }

}
