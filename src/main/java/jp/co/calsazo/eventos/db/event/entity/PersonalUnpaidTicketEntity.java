/*
 * Represents a ticket that has been ordered but not yet paid, implementing the same PersonalTicket
 * contract as paid tickets with fewer states. Its status is only Expired, Cancel or Pending, its
 * payment status is fixed at Unknown, and its receiver and lottery statuses are null. Pricing uses
 * the same option lookup as the paid ticket. Cancellation depends on the payment method, the
 * canceled flag and the snapshot's cancel window.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * 未決済のチケット.
 */
public class PersonalUnpaidTicketEntity implements PersonalTicket
{
    // サーバーデータ
    public int purchased_ticket_id;
    public int content_id;
    public int ticket_id;
    public int ticket_multiple_price_id;
    public long price;
    public boolean enable_multiple_price;
    public String ticket_multiple_price_label;
    public TicketEntity ticket_content_snapshot; // チケット種類情報
    public int ticket_charge_id;
    public boolean canceled;
    public Long canceled_at;
    public String charge_code;
    public PaymentInfo payment_info = new PaymentInfo();
    public String payment_method;
    public long cancel_fee;
    public String cancel_key;
    public String charge_cancel_key;
    public Long checkin_period_start;
    public Long checkin_period_end;
    public int checkin_period_days;
    public boolean dynamic_checkin_period;
    public String checkin_user_name;
    public String code;
    public PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity;

    /**
     * IDを取得.
     */
    @Override
    public int getId()
    {
        // The id exposed to callers is the purchase id, not the ticket type id.
        return purchased_ticket_id;
    }

    /**
     * チケットIDを取得.
     */
    @Override
    public int getTicketId()
    {
        return ticket_id;
    }

    /**
     * チケットのステータスを取得.
     */
    @Override
    public Status getStatus()
    {
        // Expiry is checked before the canceled flag, so a canceled ticket past its check-in end
        // shows Expired. Before the end, a canceled ticket gives Cancel and any other gives
        // Pending. checkin_period_end is unboxed, so it must be set.
        return (DateUtils.getCurrentJst() > this.checkin_period_end) ? Status.Expired :
                (this.canceled ? Status.Cancel : Status.Pending);
    }

    @Override
    public Status getStatusOfReceiverTicket()
    {
        // Unpaid tickets have no receiver-side status, so callers get null.
        return null;
    }

    /**
     * 購入チケットのスナップショットを取得.
     */
    @Override
    public TicketEntity getSnapshot()
    {
        return ticket_content_snapshot;
    }

    /**
     * 支払方法を取得.
     */
    @Override
    public PaymentMethod getPaymentMethod()
    {
        return PaymentMethod.fromString(payment_method);
    }

    @Override
    public LotteryStatus getLotteryStatus()
    {
        // The lottery status is null as well.
        return null;
    }

    /**
     * 決済ステータスを取得.
     */
    @Override
    public PaymentStatus getPaymentStatus()
    {
        // Fixed value; this kind holds no payment_status field to parse.
        return PaymentStatus.Unknown;
    }

    /**
     * チェックイン可能期間を文字列にして取得.<br>
     * ※購入者用
     */
    public String getCheckinPeriodString()
    {
        // A dynamic check-in period shows the placeholder "-" instead of the stored start and end.
        return dynamic_checkin_period ? "-" : getCheckinPeriodString(this.checkin_period_start, this.checkin_period_end);
    }

    /**
     * （割引額が考慮された）有料チケットの料金を取得.
     */
    public SpannableStringBuilder getPriceString(Context context, ThemeColor themeColor, TicketEntity originalTicketEntity)
    {
        // Prefers the chosen option's current price and label from the caller's ticket definition,
        // and falls back to the stored values when no option matches.
        TicketEntity.MultiplePrice currentMultiplePrice = getOriginalMultiplePrice(originalTicketEntity);

        return getPriceString(
                context,
                themeColor,
                (currentMultiplePrice == null ? this.price : currentMultiplePrice.price),
                this.enable_multiple_price,
                (currentMultiplePrice == null ? this.ticket_multiple_price_label : currentMultiplePrice.label),
                this.usedTicketDiscountCodeEntity
        );
    }

    public SpannableStringBuilder getPriceString(Context context, ThemeColor themeColor, String discountCodeLabel, TicketEntity originalTicketEntity)
    {
        TicketEntity.MultiplePrice currentMultiplePrice = getOriginalMultiplePrice(originalTicketEntity);

        return getPriceString(
                context,
                themeColor,
                (currentMultiplePrice == null ? this.price : currentMultiplePrice.price),
                this.enable_multiple_price,
                (currentMultiplePrice == null ? this.ticket_multiple_price_label : currentMultiplePrice.label),
                this.usedTicketDiscountCodeEntity,
                discountCodeLabel
        );
    }

    /**
     * 購入者が選択した複数料金オプションを取得.
     */
    private TicketEntity.MultiplePrice getOriginalMultiplePrice(TicketEntity originalTicketEntity)
    {
        // The first option with a matching id wins; the result is null when nothing matches.
        if (originalTicketEntity != null && originalTicketEntity.multiple_prices != null)
        {
            for (TicketEntity.MultiplePrice currentTicketMultiplePrice : originalTicketEntity.multiple_prices)
            {
                if (currentTicketMultiplePrice.ticket_multiple_price_id == this.ticket_multiple_price_id)
                {
                    return currentTicketMultiplePrice;
                }
            }
        }

        return null;
    }

    /**
     * チケットがキャンセル可能か判定.
     */
    public boolean isCancelable()
    {
        // コンビニ払いの場合は、キャンセル不可
        if (getPaymentMethod() == PaymentMethod.Konbini) {
            // Konbini payment blocks cancellation before any other check, even inside the cancel
            // window.
            return false;
        }

        // キャンセル済み、もしくはキャンセル期間の設定がなければキャンセル不可
        if (this.canceled || !ticket_content_snapshot.enable_cancel_period) return false;

        // ticket_content_snapshot must be non-null by this point, and both ends of the window are
        // inclusive.
        long currentTime = DateUtils.getCurrentJst();

        return (ticket_content_snapshot.cancel_period_start <= currentTime
                && currentTime <= ticket_content_snapshot.cancel_period_end);
    }
}
