/*
 * Lists a block's words as stacked text lines in a vertical LinearLayout. setup creates one themed
 * TextView per non-empty word through createWordView and returns whether any line was added; when
 * the item's layout setting does not allow multiple words, only the first entry is looked at.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * 単語Viewクラス
 */
public class BlockWordView extends BlockBaseView {

    private LinearLayout layout;

    public BlockWordView(Context context) {
        super(context);
        init();
    }

    public BlockWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockWordView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // The break comes after the first entry whether or not it produced a view, so with words
        // ["", "A"] and multiple false nothing is added and setup returns false.
        for (String string : itemData.words) {
            View view = createWordView(string);
            if (view != null) {
                layout.addView(view);
            }
            if (!itemData.layout.setting.multiple) {
                break;
            }
        }

        // Earlier children are not removed here, so a second setup call appends to what is already
        // shown.
        return layout.getChildCount() != 0;
    }

    private View createWordView(String string) {
        if (StringUtil.nullOrEmpty(string)) {
            return null;
        }
        TextView textView = new TextView(getContext());
        // createWordView reads the inherited themeColor and is reached only after super.setup has
        // run.
        textView.setTextColor(themeColor.background.text);
        textView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical)
        );
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_word_size));
        textView.setText(string);
        return textView;
    }

}
