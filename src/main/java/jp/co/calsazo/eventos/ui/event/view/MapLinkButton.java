/*
 * Builds a map-link button in code. The constructor takes the ThemeColor, and init uses it once to
 * tint the background, title and arrow; no method here re-applies it. update then fills in the
 * title from a MapLinkModel.Contents and keeps that object in the public mapLink field.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.model.event.MapLinkModel;

public class MapLinkButton extends RelativeLayout {
    private static final String TAG = MapLinkButton.class.getSimpleName();

    private ThemeColor themeColor;
    private TextView titleText;
    private ImageView arrow;
    public MapLinkModel.Contents mapLink;

    public MapLinkButton(Context context, ThemeColor themeColor) {
        super(context);
        this.themeColor = themeColor;
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_map_link_btn, this);

        View layout = findViewById(R.id.map_link);
        // SRC_ATOP paints the base colour only over the drawable's opaque pixels, so the button
        // keeps its shape.
        layout.getBackground().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_ATOP);

        titleText = findViewById(R.id.title_text);
        titleText.setTextColor(themeColor.main.text);

        arrow = findViewById(R.id.arrow);
        arrow.setColorFilter(themeColor.main.text);

        this.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void update(MapLinkModel.Contents mapLink) {
        // A null link is ignored, so the previous link and title stay.
        if(mapLink == null ) return;

        this.mapLink = mapLink;
        titleText.setText(mapLink.items.title);
    }
}
