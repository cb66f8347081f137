/*
 * Builds a vertical list of a user's lottery choices for one ticket, with one inflated row per
 * detail in priority order. Each row holds a result badge, an optional text label, a date line,
 * one line per price and a total. setThemeColor stores the theme that every row builder reads and
 * sets up dividers between rows. It should therefore run before setData, or rows use the default
 * ThemeColor. setData clears and rebuilds all rows and can add a final other-date row built from
 * the ticket-level status.
 */
package jp.co.calsazo.eventos.ui.event.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public class TicketLotteryDetailView extends LinearLayout {
    /**
     * Default theme used by addRow, addExtraSlotRow and addValue until setThemeColor replaces it.
     */
    ThemeColor themeColor = new ThemeColor();

    public TicketLotteryDetailView(Context context) {
        super(context);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TicketLotteryDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // 縦向きレイアウトに
        setOrientation(VERTICAL);
    }

    /**
     * Rows inflated after this call pick up the new theme, but rows already added keep their
     * colors.
     */
    public void setThemeColor(ThemeColor themeColor) {
        this.themeColor = themeColor;

        ShapeDrawable shapeDrawable = new ShapeDrawable();
        // The divider is a plain ShapeDrawable filled with the theme text color at 0.2 alpha. Its
        // height comes from a dimension, and LinearLayout uses that intrinsic height as the
        // divider thickness.
        shapeDrawable.getPaint().setColor(ColorUtil.addAlpha(themeColor.background.text, 0.2f));
        shapeDrawable.setIntrinsicHeight(getResources().getDimensionPixelSize(R.dimen.ticket_lottery_divider));
        setDividerDrawable(shapeDrawable);
        setDividerPadding(getResources().getDimensionPixelSize(R.dimen.ticket_lottery_divider_padding));
        // SHOW_DIVIDER_MIDDLE draws dividers only between rows, never above the first row or below
        // the last.
        setShowDividers(SHOW_DIVIDER_MIDDLE);
    }

    /**
     * Sorting, skipping and numbering happen here; addRow and addExtraSlotRow only build the
     * individual rows.
     */
    public void setData(PersonalUnprocessedTicketEntity unprocessedTicketEntity, TicketEntity originalTicketEntity) {
        // 一旦初期化しとく
        removeAllViews();
        // 希望順に並べ替え
        List<PersonalUnprocessedTicketEntity.Detail> details = unprocessedTicketEntity.details;
        // Sorts the entity's own list in place by ascending priority, so any other holder of that
        // list sees the new order. For example, priorities 3, 1, 2 become 1, 2, 3.
        Collections.sort(details, new Comparator<PersonalUnprocessedTicketEntity.Detail>() {
            @Override
            public int compare(PersonalUnprocessedTicketEntity.Detail lhs, PersonalUnprocessedTicketEntity.Detail rhs) {
                // A lower priority value sorts first.
                return lhs.priority - rhs.priority;
            }
        });

        // Becomes true once an other-date row that is not waiting has been added. That stops the
        // fallback row below from being added a second time.
        boolean isExtraSlotAdded = false;
        // Rank counts only the rows actually added, so a skipped row leaves no gap. For example,
        // [normal, extra waiting, normal] gives ranks 1 and 2. An added extra row still uses up a
        // rank, although it shows the other-date text instead of a number.
        int rank = 1;
        for (PersonalUnprocessedTicketEntity.Detail detail : details) {
            if (detail.is_extra && detail.getLotteryStatus() == PersonalTicket.LotteryStatus.WAITING) {
                // 結果待ちの「別日希望」は省略
                continue;
            } else if (detail.is_extra) {
                isExtraSlotAdded = true;
            }
            addRow(rank++, detail, originalTicketEntity);
        }

        // 別日希望追加して、かつまだ別日希望が表示されていなければ、一番下に足しとく
        if (!isExtraSlotAdded && unprocessedTicketEntity.enable_extra_slot) {
            // The fallback row has no detail of its own, so it is driven by the status of the
            // whole unprocessed ticket.
            addExtraSlotRow(unprocessedTicketEntity.getStatus());
        }
    }

    /**
     * Reuses the normal row layout but fills only the choice text and the result badge. The
     * Lottery status gives a waiting badge; every other status, including any added later, gives a
     * defeat badge and fades the whole row.
     */
    private void addExtraSlotRow(PersonalTicket.Status status) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row, null);
        TextView choiceTextView = (TextView) view.findViewById(R.id.ticket_lottery_choice);
        TextView resultTextView = (TextView) view.findViewById(R.id.ticket_lottery_result);
        TextView titleTextView = (TextView) view.findViewById(R.id.ticket_lottery_title);
        LinearLayout detailValuesLayout = (LinearLayout) view.findViewById(R.id.ticket_lottery_detail_values_layout);
        TextView totalLabelTextView = (TextView) view.findViewById(R.id.ticket_lottery_total_label);
        TextView totalPriceTextView = (TextView) view.findViewById(R.id.ticket_lottery_total_price);
        choiceTextView.setTextColor(themeColor.main.base);
        choiceTextView.setText(R.string.ticket_request_other_date);

        switch (status) {
            case Lottery:
                // 抽選中なので結果待ち
                resultTextView.setText(R.string.ticket_lottery_status_waiting);
                resultTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                // A background color of 0 makes the badge transparent, which clears any background
                // the layout gives it.
                resultTextView.setBackgroundColor(0);
                break;
            default:
                // 結果待ち以外は外れ
                resultTextView.setText(R.string.ticket_lottery_status_defeat);
                resultTextView.setTextColor(themeColor.background.base);
                resultTextView.setBackground(LayoutUtil.getRoundDrawable(themeColor.background.text, 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                // Fades every view in the row to 0.32, the same fade addRow gives a FAIL detail.
                LayoutUtil.setAlphaRecursive((ViewGroup) view, 0.32f);
                break;
        }

        // An other-date row carries no label, date, prices or total, so those sections are hidden.
        titleTextView.setVisibility(GONE);
        detailValuesLayout.setVisibility(GONE);
        totalLabelTextView.setVisibility(GONE);
        totalPriceTextView.setVisibility(GONE);

        addView(view);
    }

    /**
     * The priority parameter is the display rank computed in setData, not detail.priority. The two
     * can differ when rows are skipped.
     */
    public void addRow(int priority, PersonalUnprocessedTicketEntity.Detail detail, TicketEntity originalTicketEntity) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row, null);
        TextView choiceTextView = (TextView) view.findViewById(R.id.ticket_lottery_choice);
        TextView resultTextView = (TextView) view.findViewById(R.id.ticket_lottery_result);
        TextView titleTextView = (TextView) view.findViewById(R.id.ticket_lottery_title);
        LinearLayout detailValuesLayout = (LinearLayout) view.findViewById(R.id.ticket_lottery_detail_values_layout);
        TextView totalLabelTextView = (TextView) view.findViewById(R.id.ticket_lottery_total_label);
        TextView totalPriceTextView = (TextView) view.findViewById(R.id.ticket_lottery_total_price);
        choiceTextView.setTextColor(themeColor.main.base);
        if (detail.is_extra) {
            choiceTextView.setText(R.string.ticket_request_other_date);
        } else {
            // Fills the rank into the priority format string, so the second added row shows that
            // string formatted with 2.
            choiceTextView.setText(String.format(getResources().getString(R.string.ticket_lottery_priority), priority));
        }

        // WAITING, SUCCESS and FAIL each get a badge; any other status hides the badge entirely.
        switch (detail.getLotteryStatus()) {
            case WAITING:
                // 結果待ち
                resultTextView.setText(R.string.ticket_lottery_status_waiting);
                resultTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text, 0.5f));
                resultTextView.setBackgroundColor(0);
                break;
            case SUCCESS:
                // 当選
                resultTextView.setText(R.string.ticket_lottery_status_winning);
                resultTextView.setTextColor(Color.WHITE);
                // Winning badge: white text on a rounded background of a fixed RGB color,
                // independent of the theme.
                resultTextView.setBackground(LayoutUtil.getRoundDrawable(Color.rgb(76, 217, 100), 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                break;
            case FAIL:
                // 外れ
                resultTextView.setText(R.string.ticket_lottery_status_defeat);
                resultTextView.setTextColor(themeColor.background.base);
                // Defeat badge: the theme's background and text colors are swapped, giving
                // background-colored text on a text-colored rounded shape.
                resultTextView.setBackground(LayoutUtil.getRoundDrawable(themeColor.background.text, 0, 0, getResources().getDimensionPixelSize(R.dimen.ticket_widget_purchase_lottery_radius)));
                break;
            default:
                // それ以外の状態では結果を表示しない
                resultTextView.setVisibility(GONE);
                break;
        }

        // ラベルの設定
        if (detail.getSlotLabelType() == TicketEntity.SlotLabelType.TEXT) {
            titleTextView.setTextColor(themeColor.background.text);
            titleTextView.setText(detail.text_label);
        } else {
            titleTextView.setVisibility(GONE);
        }

        // 日付を追加
        addValue(detailValuesLayout, getResources().getString(R.string.ticket_unprocessed_date), detail.getCheckInPeriod());

        // 価格を追加
        for (PersonalUnprocessedTicketEntity.Detail.Price price : detail.prices) {
            // Falls back to the generic price label when the label is null or empty. The value
            // becomes the free string unless the price is paid and nonzero, so is_pay true with
            // price 0 still shows free.
            String priceLabel = (price.label != null && !price.label.isEmpty()) ? price.label : getResources().getString(R.string.ticket_unprocessed_price);
            String priceValue = (price.is_pay && price.price != 0) ? StringUtil.formatPrice(price.price) : getResources().getString(R.string.ticket_free);

            // チケット情報の複数単価ラベルをよみにいく
            if (originalTicketEntity != null && originalTicketEntity.multiple_prices != null) {
                for (TicketEntity.MultiplePrice originalPrice : originalTicketEntity.multiple_prices) {
                    if (originalPrice.ticket_multiple_price_id == price.ticket_multiple_price_id) {
                        priceLabel = (originalPrice.label != null && !originalPrice.label.isEmpty()) ? originalPrice.label : getResources().getString(R.string.ticket_unprocessed_price);
                        priceValue = (originalPrice.is_pay && originalPrice.price != 0) ? StringUtil.formatPrice(originalPrice.price) : getResources().getString(R.string.ticket_free);
                        break;
                    }
                }
            }
            // The count is shown as "x" plus the number, so a count of 2 becomes x2.
            addValue(detailValuesLayout, priceLabel, priceValue, "x" + price.count);
        }

        totalLabelTextView.setTextColor(themeColor.background.text);
        totalLabelTextView.setText(R.string.ticket_unprocessed_price_total);
        totalPriceTextView.setTextColor(themeColor.main.base);
        // The total text is set before the visibility check, so it is filled even when the check
        // below hides it.
        totalPriceTextView.setText(StringUtil.formatPrice(detail.charge_amount));

        // A zero charge hides the total label and amount, which keeps free choices from showing a
        // zero total.
        if (detail.charge_amount == 0) {
            totalLabelTextView.setVisibility(GONE);
            totalPriceTextView.setVisibility(GONE);
        } else {
            totalLabelTextView.setVisibility(VISIBLE);
            totalPriceTextView.setVisibility(VISIBLE);
        }

        // This fade repeats the FAIL check because the badge switch above only styles the badge,
        // not the whole row.
        if (detail.getLotteryStatus() == PersonalTicket.LotteryStatus.FAIL) {
            // 選択されてないので薄くする
            LayoutUtil.setAlphaRecursive((ViewGroup) view, 0.32f);
        }

        addView(view);
    }

    /**
     * Passing a null count hides the count view in the four-argument overload.
     */
    public void addValue(LinearLayout parent, String label, String value) {
        addValue(parent, label, value, null);
    }

    /**
     * Adds the line to the given parent, which is a row's detail-values layout, not to this list
     * view itself.
     */
    public void addValue(LinearLayout parent, String label, String value, String count) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_ticket_lottery_detail_row_value, null);
        TextView labelTextView = (TextView) view.findViewById(R.id.ticket_lottery_label);
        TextView valueTextView = (TextView) view.findViewById(R.id.ticket_lottery_value);
        TextView countTextView = (TextView) view.findViewById(R.id.ticket_lottery_count);

        labelTextView.setTextColor(themeColor.background.text);
        valueTextView.setTextColor(themeColor.background.text);
        // The count uses the theme text color at 0.5 alpha, so it reads dimmer than the label and
        // value.
        countTextView.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));

        labelTextView.setText(label);
        valueTextView.setText(value);
        // Visibility is set in both branches, so the result does not depend on how the layout
        // declares the count view.
        if (count == null) {
            countTextView.setVisibility(GONE);
        } else {
            countTextView.setText(count);
            countTextView.setVisibility(VISIBLE);
        }

        parent.addView(view);
    }
}
