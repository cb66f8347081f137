/*
 * Shows a block's value as one bold line of themed text. The constructors run init, which builds
 * the padded TextView and installs it through setContentView; setup then fills it and reports
 * whether the block has anything to show.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * タイトルViewクラス
 */
public class BlockTitleView extends BlockBaseView {

    private TextView textView;

    public BlockTitleView(Context context) {
        super(context);
        init();
    }

    public BlockTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textView = new TextView(getContext());
        textView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.booth_title_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_title_padding_vertical),
                getResources().getDimensionPixelSize(R.dimen.booth_title_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_title_padding_vertical)
        );
        // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX; any other
        // unit would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_title_size));
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        setContentView(textView);
    }

    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        // The base setup runs before the empty check, so it also runs when this method returns
        // false.
        super.setup(itemData, color);
        String string = itemData.value;
        // A null or empty value returns false and leaves the text view with whatever it held
        // before.
        if (StringUtil.nullOrEmpty(string)) {
            return false;
        }
        textView.setTextColor(color.background.text);
        textView.setText(string);
        return true;
    }

}
