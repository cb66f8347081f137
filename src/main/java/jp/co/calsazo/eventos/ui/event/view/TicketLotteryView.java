/*
 * A bold text badge that shows the lottery state of a ticket. Any of the three success statuses
 * gives the winning text in white on a fixed-color rounded shape, and FAIL gives the defeat text
 * in swapped theme colors. Every other non-null status shows the lottery label in red with an
 * outlined background. setThemeColor only stores the theme and redraws nothing, so it must come
 * before setLotteryStatus for the FAIL colors to follow the theme.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.LayoutUtil;

public class TicketLotteryView extends TextView {
    private ThemeColor themeColor = new ThemeColor();

    public TicketLotteryView(Context context) {
        super(context);
        init();
    }

    public TicketLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketLotteryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // setTextSize with a single float is in scaled pixels, so this badge follows the user's
        // font scale.
        setTextSize(13);
        setTypeface(Typeface.DEFAULT_BOLD);
        // The same padding dimension is applied to all four sides.
        setPadding(getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding), getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding), getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding), getResources().getDimensionPixelSize(R.dimen.ticket_lottery_mark_padding));
    }

    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;
    }

    public void setLotteryStatus(PersonalTicket.LotteryStatus lotteryStatus) {
        // A null status returns early, leaving whatever text and background the badge already had.
        if (lotteryStatus == null) {
            return;
        }

        switch (lotteryStatus) {
            case SUCCESS:
            case PRIMARY_SUCCESS:
            case SECONDARY_SUCCESS:
                // 抽選：当選
                setText(R.string.ticket_lottery_status_winning);
                setTextColor(Color.WHITE);
                setBackground(LayoutUtil.getRoundDrawable(Color.rgb(76, 217, 100), 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                break;
            case FAIL:
                // 抽選：外れ
                setText(R.string.ticket_lottery_status_defeat);
                setTextColor(themeColor.background.base);
                setBackground(LayoutUtil.getRoundDrawable(themeColor.background.text, 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                break;
            default:
                // 抽選：結果待ち
                setText(R.string.ticket_lottery_label);
                setTextColor(Color.RED);
                // Unlike the other branches, this one passes Color.RED and the border-width
                // dimension where they pass 0, 0.
                setBackground(LayoutUtil.getRoundDrawable(0, Color.RED, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_border_width), getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                break;
        }
    }
}
