/*
 * Builds a vertical column of text rows from a booth item's text entries. Each entry adds a bold
 * title row and a plain content row, styled with the theme's background text colour and shared
 * padding and size dimensions. init runs from every constructor, so the column exists before setup
 * adds rows, and setup reports whether any row was added.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * テキストViewクラス（見出しと本文の組）
 */
public class BlockTextView extends BlockBaseView {

    /**
     * Vertical column that holds the title and content rows; it is the content view handed to the
     * base class.
     */
    private LinearLayout layout;

    public BlockTextView(Context context) {
        super(context);
        init();
    }

    public BlockTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setContentView(layout);
    }

    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        super.setup(itemData, color);
        // Only the first entry is shown unless the setting is multiple.
        for (BoothItemEntity.Text text : itemData.texts) {
            // Null entries are skipped without counting as the shown entry, so with multiple off
            // the first non-null entry is the one displayed.
            if (text == null) {
                continue;
            }
            addTextView(text.title, true);
            addTextView(text.content, false);
            // Boolean.TRUE.equals treats a null multiple flag as false, so a missing setting shows
            // a single entry.
            if (!Boolean.TRUE.equals(itemData.layout.setting.multiple)) {
                break;
            }
        }
        // Returns false when no row was added, e.g. a single entry with title "" and content null
        // adds nothing and gives false.
        return layout.getChildCount() != 0;
    }

    /**
     * Null or empty strings add no row.
     */
    private void addTextView(String string, boolean isTitle) {
        if (StringUtil.nullOrEmpty(string)) {
            return;
        }
        TextView textView = new TextView(getContext());
        textView.setTextColor(themeColor.background.text);
        // Title rows get no bottom padding so the title sits directly above its content row, which
        // keeps the normal vertical padding below.
        textView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                isTitle ? 0 : getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical)
        );
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid
        // scaling it a second time as sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_word_size));
        if (isTitle) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        textView.setText(string);
        layout.addView(textView);
    }
}
