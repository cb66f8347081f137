/*
 * Shows a label beside a flexbox of genre tags, each tag inflated from its own layout and tinted
 * from one theme color. setGenre rebuilds the tags from scratch on every call, hideLabel and
 * setLabelTextSize adjust the label, and setIsDivider toggles the divider.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.model.event.SummaryDetailModel;

/**
 * 概要のジャンル出力用View
 */
public class SummaryGenreView extends LinearLayout {
    FlexboxLayout flexboxLayout;
    TextView tvLabel;
    View divider;

    public SummaryGenreView(Context context) {
        super(context);
        init();
    }

    public SummaryGenreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SummaryGenreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        View.inflate(getContext(), R.layout.row_summary_genre, this);
        divider = findViewById(R.id.divider);
        tvLabel = (TextView) findViewById(R.id.tv_summary_label);
        flexboxLayout = (FlexboxLayout) findViewById(R.id.flex_box_layout);

        // On Android, setting even a null listener marks the view clickable, so the row takes taps
        // itself without acting on them.
        setOnClickListener(null);
    }

    public SummaryGenreView setLabel(String label) {
        tvLabel.setText(label);
        tvLabel.requestLayout();

        return this;
    }

    public void hideLabel()
    {
        tvLabel.setVisibility(GONE);
        // With the label gone, tags are aligned to the start of each line.
        flexboxLayout.setJustifyContent(JustifyContent.FLEX_START);
    }

    /**
     * ジャンルをタグとして並べる
     * maxItemがfalseの場合は5件までしか表示しない
     */
    public void setGenre(List<SummaryDetailModel.Genre> genres, int color, boolean maxItem) {
        // Existing tags are cleared before the null check, so a null list leaves the box empty.
        flexboxLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        if (genres == null) return;
        int i = 0;
        for (SummaryDetailModel.Genre genre : genres) {
            LinearLayout tagsView = (LinearLayout) inflater.inflate(R.layout.single_genre_layout, flexboxLayout, false);
            TextView tag = tagsView.findViewById(R.id.genre);
            tag.setText(genre.name);
            tag.setTypeface(null, Typeface.BOLD);
            // withAlpha takes 0 to 255, so 0xB2 (178) is about 70% and the 0x19 (25) used for the
            // background below is about 10%.
            tag.setTextColor(ColorStateList.valueOf(color).withAlpha(0xB2)); // 70% alpha

            GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(tag.getContext(), R.drawable.bg_genre_item);
            if(gradientDrawable != null) {
                // mutate gives this tag its own drawable state, so setting its color does not
                // change the shared bg_genre_item drawable used by other tags.
                gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
                gradientDrawable.setColor(ColorStateList.valueOf(color).withAlpha(0x19)); // 10% alpha
                tag.setBackground(gradientDrawable);
            }

            // The cast requires the genre text's direct parent in single_genre_layout to be a
            // LinearLayout; the margins are raw pixels, 24 on the right and 16 below.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tag.getLayoutParams();
            layoutParams.setMargins(0, 0, 24, 16);
            tag.setLayoutParams(layoutParams);
            tag.invalidate();
            tag.requestLayout();
            flexboxLayout.addView(tagsView);

            // i counts tags already added; with maxItem false, eight genres yield five tags, while
            // with maxItem true all of them are shown.
            i++;

            //6件以上のジャンルを描画しない。
            if (!maxItem && (i == 5)) {
                break;
            }
        }
    }

    public void setLabelTextSize() {
        tvLabel.setTextSize(10.0f);
    }

    public void setIsDivider(boolean isLine) {
        if(isLine) divider.setVisibility(VISIBLE);
        else divider.setVisibility(GONE);
    }

}
