/*
 * Represents a ticket charge that is still being processed after a lottery entry, with per-slot
 * details. Its status comes only from the lottery result and the payment status; its payment
 * method is always Unknown, and it gives no receiver status. Each Detail holds one slot's lottery
 * result, prices and check-in window, and maps pre-lottery results to WAITING. The two cancel
 * checks read different windows of the snapshot: the sales period and the cancel period.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.List;

import jp.co.calsazo.eventos.common.PersonalTicket;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;

/**
 * 決済後処理中のチケット.
 */
public class PersonalUnprocessedTicketEntity implements PersonalTicket
{
    // サーバーデータ
    public int ticket_charge_id;
    public int content_id;
    public boolean canceled;
    public int ticket_id;
    public TicketEntity ticket_content_snapshot;
    public String lottery_status;
    public String charge_code;
    public String payment_status;
    public Long payment_limit;
    public String charge_cancel_key;
    public List<Detail> details;
    public boolean enable_multiple_price;
    public boolean enable_extra_slot;

    /**
     * IDを取得.
     */
    @Override
    public int getId()
    {
        // The charge id serves as this ticket's id.
        return ticket_charge_id;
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
        // 当選発表時のステータスをチェック
        switch (getLotteryStatus())
        {
            case WAITING:
                return Status.Lottery;

            // A win shows Unpaid only when payment failed; any other payment status breaks out to
            // Expired. For example, PRIMARY_SUCCESS with payment_status parsing to Sale gives
            // Expired.
            case PRIMARY_SUCCESS:
            case SECONDARY_SUCCESS:
                // 当選後の支払い未完了チェック
                if (getPaymentStatus() == PaymentStatus.Fail) return  Status.Unpaid;

                break;

            case FAIL:
                return Status.Defeat;

            // Any other lottery value ends as Expired, including PRE_SUCCESS and PRE_FAIL, which
            // this method does not remap the way Detail does.
            default:
                break;
        }

        // それ以外は終了として表示
        return Status.Expired;
    }

    @Override
    public Status getStatusOfReceiverTicket()
    {
        // This kind has no receiver-side status, so the result is null.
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
        // Always Unknown, because this kind holds no payment method.
        return PaymentMethod.Unknown;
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
     * 当選ステータスを取得.
     */
    @Override
    public LotteryStatus getLotteryStatus()
    {
        return LotteryStatus.fromString(lottery_status);
    }

    /**
     * チケットがキャンセル可能か判定.
     */
    public boolean isCancelable()
    {
        // 販売期間の設定があるか判定
        if (ticket_content_snapshot.enable_sales_period)
        {
            // Cancellable only inside the snapshot's sales window, inclusive at both ends; the
            // cancel window is not consulted here, and the snapshot must be non-null.
            long currentTime = DateUtils.getCurrentJst();

            return (ticket_content_snapshot.sales_period_start <= currentTime
                    && currentTime <= ticket_content_snapshot.sales_period_end);
        }

        return false;
    }

    /**
     * 未決済チケットがキャンセル可能か判定.
     */
    public boolean isLotteryUnpaidCancelable()
    {
        // キャンセル期間の設定があるか判定
        if (ticket_content_snapshot.enable_cancel_period)
        {
            // Uses the cancel window instead, inclusive at both ends; the result is false when
            // none is configured.
            long currentTime = DateUtils.getCurrentJst();

            return (ticket_content_snapshot.cancel_period_start <= currentTime
                    && currentTime <= ticket_content_snapshot.cancel_period_end);
        }

        return false;
    }

    /**
     * チケットの詳細.
     */
    public static class Detail
    {
        public int ticket_slot_id;
        public String slot_label_type;
        public String text_label;
        public int priority;
        public String lottery_status;
        public int charge_amount;
        public List<Price> prices;
        public boolean is_extra;
        public Long checkin_period_start;
        public Long checkin_period_end;

        /**
         * スロット単位の当選ステータスを取得.
         */
        public LotteryStatus getLotteryStatus()
        {
            // Every other value passes through unchanged.
            LotteryStatus lotteryStatus = LotteryStatus.fromString(this.lottery_status);
            // 予備抽選の中間ステータスはWAITINGとして扱う
            return (lotteryStatus == LotteryStatus.PRE_SUCCESS || lotteryStatus == LotteryStatus.PRE_FAIL) ? LotteryStatus.WAITING : lotteryStatus;
        }

        /**
         * スロット単位の種類ラベルタイプ.
         */
        public TicketEntity.SlotLabelType getSlotLabelType()
        {
            return TicketEntity.SlotLabelType.fromString(this.slot_label_type);
        }

        /**
         * スロット単位のチェックイン可能期間.
         */
        public String getCheckInPeriod()
        {
            // Starts empty, so a missing bound leaves its side blank: only a start gives "<start>
            // - ", and two null bounds give " - ".
            String checkInPeriod = "";

            if (checkin_period_start != null)
                checkInPeriod += new EVDate(checkin_period_start).displayDayMiniteString();

            checkInPeriod += " - ";

            if (checkin_period_end != null)
                checkInPeriod += new EVDate(checkin_period_end).displayDayMiniteString();

            return checkInPeriod;
        }

        /**
         * チケットの価格.
         */
        public static class Price
        {
            public int ticket_multiple_price_id;
            public int price;
            public String label;
            public int count;
            public boolean is_pay;
        }
    }

}
