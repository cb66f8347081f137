/*
 * Shows up to six ticket fields as icon-and-text row pairs: id, date, price, name, slot label and
 * a description whose web URLs become links. Every constructor runs init, which inflates the
 * layout and caches the twelve child views. setThemeColor then tints all icons and texts from one
 * theme text color. setData decides row by row whether each pair is shown and then fills in the
 * texts. Either setter can be called in any order after construction, because both only touch the
 * cached views.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.SpannableStringBuilder;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class TicketDetailListView extends FrameLayout {
    /**
     * Each image view is paired with the text view declared after it, and setData always shows or
     * hides the two members of a pair together.
     */
    private ImageView idImageView;
    private TextView idTextView;
    private ImageView dateImageView;
    private TextView dateTextView;
    private ImageView priceImageView;
    private TextView priceTextView;
    private ImageView nameImageView;
    private TextView nameTextView;
    private ImageView slotLabelImageView;
    private TextView slotLabelTextView;
    private ImageView myTicketDescriptionImageView;
    private TextView myTicketDescriptionTextView;

    /**
     * All four constructors end in init, so the child views exist whether this view is built in
     * code or inflated from XML.
     */
    public TicketDetailListView(Context context) {
        super(context);
        init();
    }

    public TicketDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketDetailListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with this view as the root attaches the layout's children directly under this
        // FrameLayout, which is why findViewById on this works immediately afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_detail_list, this);
        idImageView = (ImageView) findViewById(R.id.ticket_id_image_view);
        idTextView = (TextView) findViewById(R.id.ticket_id_text_view);
        dateImageView = (ImageView) findViewById(R.id.ticket_date_image_view);
        dateTextView = (TextView) findViewById(R.id.ticket_date_text_view);
        priceImageView = (ImageView) findViewById(R.id.ticket_price_image_view);
        priceTextView = (TextView) findViewById(R.id.ticket_price_text_view);
        nameImageView = (ImageView) findViewById(R.id.ticket_name_image_view);
        nameTextView = (TextView) findViewById(R.id.ticket_name_text_view);
        slotLabelImageView = (ImageView) findViewById(R.id.ticket_slot_label_image_view);
        slotLabelTextView = (TextView) findViewById(R.id.ticket_slot_label_text_view);
        myTicketDescriptionImageView = (ImageView) findViewById(R.id.ticket_my_ticket_description_image_view);
        myTicketDescriptionTextView = (TextView) findViewById(R.id.ticket_my_ticket_description_text_view);
        // The mask is set once, before any setText. TextView applies auto-link when text is set,
        // so every description passed to setData gets its web URLs turned into tappable links.
        myTicketDescriptionTextView.setAutoLinkMask(Linkify.WEB_URLS);
    }

    /**
     * Nothing is cached here, so a second call simply overwrites the colors of the icons and
     * texts.
     */
    public void setThemeColor(ThemeColor themeColor) {
        // Icons get the theme text color at 0.6 alpha, applied with SRC_IN so only the icon's own
        // opaque pixels are recolored. The text views below use the full color, so icons read as
        // dimmer than their labels.
        idImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        dateImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        priceImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        nameImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        slotLabelImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        myTicketDescriptionImageView.setColorFilter(ColorUtil.addAlpha(themeColor.background.text, 0.6f), PorterDuff.Mode.SRC_IN);
        idTextView.setTextColor(themeColor.background.text);
        dateTextView.setTextColor(themeColor.background.text);
        priceTextView.setTextColor(themeColor.background.text);
        nameTextView.setTextColor(themeColor.background.text);
        slotLabelTextView.setTextColor(themeColor.background.text);
        myTicketDescriptionTextView.setTextColor(themeColor.background.text);
    }

    /**
     * Each field hides its row when it is null or empty and shows it otherwise, so a reused view
     * never keeps a row visible from a previous call. For example, id "" hides both id views while
     * date "12/1" shows the date pair.
     */
    public void setData(String id, String date, SpannableStringBuilder price, String name, String slotLabel, String myTicketDescription) {
        if (id == null || id.isEmpty()) {
            idImageView.setVisibility(GONE);
            idTextView.setVisibility(GONE);
        } else {
            idImageView.setVisibility(VISIBLE);
            idTextView.setVisibility(VISIBLE);
        }
        if (date == null || date.isEmpty()) {
            dateImageView.setVisibility(GONE);
            dateTextView.setVisibility(GONE);
        } else {
            dateImageView.setVisibility(VISIBLE);
            dateTextView.setVisibility(VISIBLE);
        }
        // Price is a SpannableStringBuilder so it can carry styled spans. That is why emptiness is
        // tested with length() rather than isEmpty().
        if (price == null || price.length() == 0) {
            priceImageView.setVisibility(GONE);
            priceTextView.setVisibility(GONE);
        } else {
            priceImageView.setVisibility(VISIBLE);
            priceTextView.setVisibility(VISIBLE);
        }
        if (name == null || name.isEmpty()) {
            nameImageView.setVisibility(GONE);
            nameTextView.setVisibility(GONE);
        } else {
            nameImageView.setVisibility(VISIBLE);
            nameTextView.setVisibility(VISIBLE);
        }
        if (slotLabel == null || slotLabel.isEmpty()) {
            slotLabelImageView.setVisibility(GONE);
            slotLabelTextView.setVisibility(GONE);
        } else {
            slotLabelImageView.setVisibility(VISIBLE);
            slotLabelTextView.setVisibility(VISIBLE);
        }
        if (myTicketDescription == null || myTicketDescription.isEmpty()) {
            myTicketDescriptionImageView.setVisibility(GONE);
            myTicketDescriptionTextView.setVisibility(GONE);
        } else {
            myTicketDescriptionImageView.setVisibility(VISIBLE);
            myTicketDescriptionTextView.setVisibility(VISIBLE);
        }

        // Texts are set even for hidden rows, so a hidden row holds the new null or empty value
        // rather than stale text.
        idTextView.setText(id);
        dateTextView.setText(date);
        priceTextView.setText(price);
        nameTextView.setText(name);
        slotLabelTextView.setText(slotLabel);
        myTicketDescriptionTextView.setText(myTicketDescription);
    }
}
