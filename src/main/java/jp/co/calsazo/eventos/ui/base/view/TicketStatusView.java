/*
 * A TextView badge for a PersonalTicket.Status. init sets the padding, text size and bold white
 * text. setStatus sets the label from the status and picks a color resource for it. setColor then
 * uses that color, faded by an alpha factor of 0.8, to draw a background with rounded left corners
 * and a white border.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.util.ColorUtil;

public class TicketStatusView extends TextView {
    public TicketStatusView(Context context) {
        super(context);
        init();
    }

    public TicketStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void init(){
        // The same padding dimension is used on all four sides.
        this.setPadding(
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding),
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_padding));
        // COMPLEX_UNIT_PX is used because getDimension already returns pixels; with the default sp
        // unit the value would be scaled a second time.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getContext().getResources().getDimension(R.dimen.ticket_status_text_size));
        this.setTypeface(Typeface.DEFAULT_BOLD);
        this.setTextColor(Color.WHITE);
    }

    public void setStatus(PersonalTicket.Status status) {
        this.setText(status.toString(getContext(), false));

        int color;
        // Any status not listed falls to the default and gets a transparent background. The label
        // set above still shows.
        switch (status) {
            case Available:
                color = getContext().getColor(R.color.ticket_color_availavle);
                break;
            case Pending:
                color = getContext().getColor(R.color.ticket_color_pending);
                break;
            case Before:
                color = getContext().getColor(R.color.ticket_color_before);
                break;
            case Expired:
                color = getContext().getColor(R.color.ticket_color_after);
                break;
            case Used:
                color = getContext().getColor(R.color.ticket_color_used);
                break;
            case Cancel:
                color = getContext().getColor(R.color.ticket_color_cancel);
                break;
            case Unpaid:
                color = getContext().getColor(R.color.ticket_color_unpaid);
                break;
            case Lottery:
                color = getContext().getColor(R.color.ticket_color_lottery);
                break;
            case Defeat:
                color = getContext().getColor(R.color.ticket_color_defeat);
                break;
            case Transferring:
                color = getContext().getColor(R.color.ticket_color_transferring);
                break;
            case Transferred:
                color = getContext().getColor(R.color.ticket_color_transferred);
                break;
            default:
                color = Color.TRANSPARENT;
                break;
        }
        // The chosen color is faded by a 0.8 alpha factor before it becomes the badge fill.
        this.setColor(ColorUtil.addAlpha(color, 0.8f));
    }

    /**
     * setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Here only the left pairs get the radius, so the right corners are square. The
     * stroke width comes from its own dimension.
     */
    private void setColor(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[] {
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius),  //top left radius
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius),  //top left radius
                0,0,
                0,0,
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius),  //bottom left radius
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_radius), //bottom left radius
        });
        drawable.setStroke(
                this.getContext().getResources().getDimensionPixelSize(R.dimen.ticket_status_border_width),
                Color.WHITE);
        drawable.setColor(color);

        this.setBackground(drawable);
    }
}
