/*
 * Shows a fixed title over the number of whole days left until a start time, and hides itself once
 * no full day remains. setThemeColor draws the title with the background colors swapped and the
 * count in the theme's main color.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;

public class TicketCountdownView extends FrameLayout {

    private TextView  titleTextView;
    private TextView  countTextView;

    public TicketCountdownView(Context context) {
        super(context);
        init();
    }

    public TicketCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketCountdownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_countdown, this, true);

        LinearLayout base = findViewById(R.id.ticket_countdown_base_view);
        // Children are clipped to the base view's outline, so they follow the shape of its
        // background.
        base.setClipToOutline(true);

        titleTextView = findViewById(R.id.ticket_countdown_title_text_view);
        titleTextView.setText(R.string.ticket_start_count_down);

        countTextView = findViewById(R.id.ticket_countdown_count_text_view);

    }

    public void setThemeColor(ThemeColor color) {
        titleTextView.setBackgroundColor(color.background.text);
        titleTextView.setTextColor(color.background.base);

        countTextView.setBackgroundColor(color.background.base);
        countTextView.setTextColor(color.main.base);
    }

    /**
     * startTime must be in milliseconds on the same clock as DateUtils.getCurrentJst. The
     * difference is divided by 86,400,000 and truncated toward zero: 36 hours ahead gives 1, 20
     * hours ahead gives 0 and hides the view. A past time gives 0 or a negative value and also
     * hides it. Nothing here makes the view visible again.
     */
    public void setStartTime(long startTime) {
        long day = (startTime - DateUtils.getCurrentJst()) / (1000 * 60 * 60 * 24);
        countTextView.setText(Long.toString(day));
        if(day <= 0) {
            this.setVisibility(GONE);
        }
    }
}
