package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;

/**
 * テキストリンクViewクラス
 */
public class BlockTextLinkView extends BlockBaseView {

    private TextView textView;

    public BlockTextLinkView(Context context) {
        super(context);
        init();
    }

    public BlockTextLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BlockTextLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textView = new TextView(getContext());
        textView.setPadding(
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_horizontal),
                getResources().getDimensionPixelSize(R.dimen.booth_word_padding_vertical)
        );
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.booth_word_size));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // boothItemEntity is set by setup; an unset external counts as in-app.
                if (boothItemEntity != null) {
                    openLink(boothItemEntity.url, Boolean.TRUE.equals(boothItemEntity.layout.setting.external));
                }
            }
        });
        setContentView(textView);
    }

    /**
     * Shows the title as the link text, or the url itself when there is no title. No url, no
     * block.
     */
    @Override
    public boolean setup(BoothItemEntity itemData, ThemeColor color) {
        super.setup(itemData, color);
        if (StringUtil.nullOrEmpty(itemData.url)) {
            return false;
        }
        textView.setTextColor(color.main.base);
        textView.setText(StringUtil.nullOrEmpty(itemData.title) ? itemData.url : itemData.title);
        return true;
    }
}
