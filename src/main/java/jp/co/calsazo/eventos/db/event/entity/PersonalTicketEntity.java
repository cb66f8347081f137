/*
 * Represents a paid ticket from the server and derives its display state from transfer, payment,
 * check-in and time data, reading the time from DateUtils.getCurrentJst on each call. getStatus
 * and getStatusOfReceiverTicket run the same check-in sequence, but only getStatus looks at
 * transfer status first. The isUsed and isStatus* helpers each repeat a single step of that
 * sequence for callers. Price text starts from the buyer's chosen price option, looked up in the
 * caller's ticket definition, and falls back to the price and label stored here before going to
 * the shared getPriceString together with the discount-code record.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;
import android.text.SpannableStringBuilder;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * 決済済みのチケット.
 */
public class PersonalTicketEntity implements PersonalTicket
{
    // サーバーデータ
    public int id;
    public int content_id;
    public int transferred_user_id;
    public int ticket_id;
    public int ticket_multiple_price_id;
    public long price;
    public boolean enable_multiple_price;
    public String ticket_multiple_price_label;
    public String ticket_type;
    public Long available_started_at;
    public TicketEntity ticket_content_snapshot; // チケット種類情報
    public String qr_string;
    public boolean canceled;
    public Long canceled_at;
    public String charge_code;
    public String payment_status;
    public String lottery_status;
    public String payment_method;
    /**
     * Starts as an empty PaymentInfo rather than null.
     */
    public PaymentInfo payment_info = new PaymentInfo();
    public long cancel_fee;
    public String cancel_key;
    public String charge_cancel_key;
    public int checkin_count;
    public Long checkin_period_start;
    public Long checkin_period_end;
    public int checkin_period_days;
    public boolean dynamic_checkin_period;
    public String checkin_user_name;
    public String checkin_user_email;
    public String checkin_key;
    public String transfer_status;
    public String transfer_code;
    public String code;
    public String transfer_url;
    public String transfer_expiry_end_at;
    public int success_ticket_slot_id;
    public String success_ticket_slot_label_type;
    public String success_ticket_slot_text_label;
    public PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity;
    // ローカルデータ
    public Long selected_checkin_date;

    /**
     * IDを取得.
     */
    @Override
    public int getId()
    {
        return id;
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
        // Read once, so every comparison below uses the same instant.
        long currentTime = DateUtils.getCurrentJst();

        // 譲渡チェックのステータス
        if (null != transfer_status && transfer_status.equalsIgnoreCase(Status.Transferred.name()))
        {
            // 譲渡済み表示
            return Status.Transferred;
        }
        else if (null != this.transfer_status && this.transfer_status.equalsIgnoreCase(Status.Transferring.name()))
        {
            // 期間終了後なら終了、それ以外は譲渡中表示
            if (currentTime > checkin_period_end)
            {
                return Status.Expired;
            }
            else
            {
                return Status.Transferring;
            }
        }

        // チェックイン期間が設定されている場合のステータス
        if (checkin_period_start != null && checkin_period_end != null)
        {
            // 後払いのステータスチェック
            if (getPaymentStatus() != PaymentStatus.Sale)
            {
                // Only Local and Bank return here; an unsold ticket with any other method
                // continues to the check-in tests.
                switch (getPaymentMethod())
                {
                    case Local:
                        return Status.PayLocally;
                    case Bank:
                        return Status.DeferredPayment;
                }
            }

            // 入場済みチェックのステータス
            if (checkin_count > 0)
            {
                // 繰り返し利用可能でない場合か、存在しない場合は使用済み表示
                if (ticket_content_snapshot==null || !ticket_content_snapshot.enable_unlimit_checkin) return Status.Used;
            }

            // 開始前
            if (currentTime < checkin_period_start) return Status.Before;
            // 終了後
            if (currentTime > checkin_period_end) return Status.Expired;
            // それ以外は利用可能
            return Status.Available.setCount(checkin_count);
        }

        // Reached when either bound is null, so a non-transferred ticket with no check-in period
        // reads as Expired.
        return Status.Expired;
    }

    @Override
    public Status getStatusOfReceiverTicket()
    {
        // Same sequence as the check-in branch of getStatus, without the transfer checks; a
        // missing bound gives Expired.
        if (checkin_period_start != null && checkin_period_end != null)
        {
            long currentTime = DateUtils.getCurrentJst();

            // 後払いのステータスチェック
            if (getPaymentStatus() != PaymentStatus.Sale)
            {
                switch (getPaymentMethod())
                {
                    case Local:
                        return Status.PayLocally;
                    case Bank:
                        return Status.DeferredPayment;
                }
            }

            // 入場済みチェックのステータス
            if (checkin_count > 0)
            {
                // 繰り返し利用可能でない場合か、存在しない場合は使用済み表示
                if (ticket_content_snapshot==null || !ticket_content_snapshot.enable_unlimit_checkin) return Status.Used;
            }

            // 開始前
            if (currentTime < checkin_period_start) return Status.Before;
            // 終了後
            if (currentTime > checkin_period_end) return Status.Expired;
            // それ以外は利用可能
            return Status.Available.setCount(checkin_count);
        }

        return Status.Expired;
    }

    @Override
    public LotteryStatus getLotteryStatus()
    {
        return LotteryStatus.fromString(lottery_status);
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

    /**
     * 決済ステータスを取得.
     */
    @Override
    public PaymentStatus getPaymentStatus()
    {
        return PaymentStatus.fromString(payment_status);
    }

    /**
     * チェックイン可能期間を文字列にして取得.<br>
     * ※購入者用
     */
    public String getCheckinPeriodString()
    {
        return getCheckinPeriodString(this.checkin_period_start, this.checkin_period_end);
    }

    /**
     * （割引額が考慮された）有料チケットの料金を取得.
     */
    public SpannableStringBuilder getPriceString(Context context, ThemeColor themeColor, TicketEntity originalTicketEntity)
    {
        // Looks up the buyer's chosen option in the caller's current ticket definition. When it is
        // found, its price and label replace those stored here, while enable_multiple_price always
        // comes from this entity. For example, ticket_multiple_price_id 3 with an option 3 priced
        // 500 shows 500 instead of price.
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
        // Same substitution as the three-argument overload, with the caller's discount code label
        // passed on as an extra argument.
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
        // Returns the first option whose id equals ticket_multiple_price_id. It returns null when
        // the ticket, its option list or a match is missing, which makes callers fall back to the
        // stored price.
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
        // キャンセル期間の設定がないか、すでに使用されているならキャンセル不可
        if (!ticket_content_snapshot.enable_cancel_period || this.checkin_count != 0) return false;

        // Reached only when a cancel period is enabled and there are no check-ins;
        // ticket_content_snapshot is dereferenced above, so it must be non-null. Both ends of the
        // cancel window are inclusive.
        long currentTime = DateUtils.getCurrentJst();

        return (ticket_content_snapshot.cancel_period_start <= currentTime
                && currentTime <= ticket_content_snapshot.cancel_period_end);
    }

    /**
     * スロットの名前を取得.
     */
    public String getSlotLabel()
    {
        // Only the TEXT label type yields a name; any other type gives null.
        TicketEntity.SlotLabelType slotLabelType = TicketEntity.SlotLabelType.fromString(success_ticket_slot_label_type);

        if (slotLabelType == TicketEntity.SlotLabelType.TEXT)
        {
            return success_ticket_slot_text_label;
        }
        else
            return null;
    }

    /**
     * 有効なチケットか否か.
     */
    public boolean isValid()
    {
        // 現在時間が有効チェックイン期間か
        long currentTime = DateUtils.getCurrentJst();
        // Both bounds are inclusive and both are unboxed, so unlike isStatusBefore and
        // isStatusExpired this needs a non-null period.
        return (this.checkin_period_start <= currentTime && currentTime <= this.checkin_period_end);

    }

    /**
     * 使用済みチケットか否か.
     */
    public boolean isUsed()
    {
        // Same rule as the Used branch of getStatus, without the period or payment checks.
        return (this.checkin_count > 0 && (ticket_content_snapshot==null||!ticket_content_snapshot.enable_unlimit_checkin));
    }

    /**
     * 開始前ステータスかどうか.
     * @return true:開始前ステータス
     */
    public boolean isStatusBefore()
    {
        // False when no start time is set.
        return (this.checkin_period_start != null
                && DateUtils.getCurrentJst() < this.checkin_period_start);
    }

    /**
     * 終了後ステータスかどうか.
     * @return true:終了後ステータス
     */
    public boolean isStatusExpired()
    {
        // False when no end time is set.
        return (this.checkin_period_end != null
                && DateUtils.getCurrentJst() > this.checkin_period_end);
    }

    /**
     * 現地支払い予定ステータスかどうか.
     * @return true:現地支払い予定ステータス
     */
    public boolean isStatusPayLocally()
    {
        // Mirrors the Local case of the payment switch in getStatus, but does not require a
        // check-in period.
        return (this.getPaymentStatus() != PaymentStatus.Sale
                && this.getPaymentMethod() == PaymentMethod.Local);
    }

    /**
     * 後払いステータスかどうか.
     * @return true:後払いステータス
     */
    public boolean isStatusDeferredPayment()
    {
        // Mirrors the Bank case in the same way.
        return (this.getPaymentStatus() != PaymentStatus.Sale
                && this.getPaymentMethod() == PaymentMethod.Bank);
    }
}
