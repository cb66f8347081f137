/*
 * Defines a common view of a user's ticket that purchased, unprocessed and unpaid ticket entities
 * share. It holds enums for display status, payment status and method, lottery state and transfer
 * events. Its default methods rank, classify and format tickets. Implementers supply getStatus,
 * the snapshot and the IDs, and getStatusPriority and getType build on those. getPriceString calls
 * getOriginalPriceString and getDiscountPriceString and then styles their output, so all three
 * must agree on how a discount entity turns into the before and after amounts.
 */
package jp.co.calsazo.eventos.common;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import androidx.annotation.Nullable;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.PersonalTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnpaidTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUnprocessedTicketEntity;
import jp.co.calsazo.eventos.db.event.entity.PersonalUsedTicketDiscountCodeEntity;
import jp.co.calsazo.eventos.db.event.entity.TicketEntity;

public interface PersonalTicket {

    public enum Status {
        Available,
        Used,
        Before,
        Expired,
        Lottery,
        Defeat,
        Unpaid,
        Pending,
        Cancel,
        PayLocally,
        DeferredPayment,
        Transferred,
        Transferring;


        /**
         * Counter used only by the Available branch of toString(Context, boolean). Each enum
         * constant is a single shared instance, so a value set through setCount stays on that
         * constant for every holder until the next call.
         */
        private int count;

        /**
         * Returns this constant so calls can chain, e.g.
         * Status.Available.setCount(3).toString(context, true).
         */
        public Status setCount(int count) {
            this.count = count;
            return this;
        }

        public String toString(Context context) {
            return toString(context, false);
        }

        /**
         * Maps each constant to its localized filter label. Expired reads the ticket_filter_after
         * resource and Cancel reads the shared common_cancel resource. Only Available with
         * usedCount true and a count above zero takes the formatted path, e.g. a count of 3 fills
         * the %d of the available_used string.
         */
        public String toString(Context context, boolean usedCount) {
            switch (this) {
                case Available:
                    if (usedCount && count > 0) {
                        String text = context.getString(R.string.ticket_filter_available_used);
                        // When the available_used resource is blank, a fallback pattern is built
                        // from the plain available label plus " %d used", so a count of 3 gives
                        // that label followed by " 3 used".
                        if (text.isEmpty()) {
                            text = context.getString(R.string.ticket_filter_available) + " %d used";
                        }
                        return String.format(text, count);
                    } else {
                        return context.getString(R.string.ticket_filter_available);
                    }
                case Used:
                    return context.getString(R.string.ticket_filter_used);
                case Before:
                    return context.getString(R.string.ticket_filter_before);
                case Expired:
                    return context.getString(R.string.ticket_filter_after);
                case Lottery:
                    return context.getString(R.string.ticket_filter_lottery);
                case Defeat:
                    return context.getString(R.string.ticket_filter_defeat);
                case Unpaid:
                    return context.getString(R.string.ticket_filter_unpaid);
                case Pending:
                    return context.getString(R.string.ticket_filter_pending);
                case Cancel:
                    return context.getString(R.string.common_cancel);
                case PayLocally:
                    return context.getString(R.string.ticket_filter_pay_locally);
                case DeferredPayment:
                    return context.getString(R.string.ticket_filter_deferred_payment);
                case Transferring:
                    return context.getString(R.string.ticket_transfer_label_transferring);
                case Transferred:
                    return context.getString(R.string.ticket_transfer_label_transferred);
            }
            return "";
        }
    }

    public enum PaymentStatus {
        Unprocessed,
        Sale,
        Cancel,
        Fail,
        Unknown;

        /**
         * valueOf matches only the exact, case-sensitive constant name and throws on an unknown
         * name or on null. Both are caught and mapped to Unknown, so this method returns a
         * constant for any input.
         */
        public static PaymentStatus fromString(String status) {
            try {
                return valueOf(status);
            } catch (Exception e) {
                return Unknown;
            }
        }
    }

    public enum PaymentMethod {
        CreditCard,
        Konbini,
        Local,
        Bank,
        Unknown;

        /**
         * Uses the same lookup as PaymentStatus.fromString: any name that is not an exact
         * constant, or null, yields Unknown.
         */
        public static PaymentMethod fromString(String status) {
            try {
                return valueOf(status);
            } catch (Exception e) {
                return Unknown;
            }
        }
    }

    public enum LotteryStatus {
        NONE,
        WAITING,
        SUCCESS,
        PRIMARY_SUCCESS,
        SECONDARY_SUCCESS,
        FAIL,
        PRE_SUCCESS,
        PRE_FAIL,
        UNKNOWN;

        /**
         * Any string that is not an exact constant name, including null, yields UNKNOWN rather
         * than an exception.
         */
        public static LotteryStatus fromString(String status) {
            try {
                return valueOf(status);
            } catch (Exception e) {
                return UNKNOWN;
            }
        }
    }

    public enum EventType {
        Transfer,
        TransferCancel,
        TransferReturn
    }

    /**
     * As a class nested in an interface, this is implicitly public and static. limit is a boxed
     * Long, so it can be null.
     */
    public class PaymentInfo {
        public String bank_info;
        public String client_secret;
        public Long limit;
    }

    enum Type {
        Purchased,
        Unprocessed,
        Unpaid,
        Unknown
    }


    /**
     * Gives a sort key by status, from Pending at 0 and Unpaid at 1 up to Expired at 10 and Cancel
     * at 12. Defeat is the only constant with no case, so it falls to the default of 11, between
     * Expired and Cancel.
     */
    default int getStatusPriority() {
        switch (getStatus()) {
            case Pending:
                return 0;
            case Unpaid:
                return 1;
            case DeferredPayment:
                return 2;
            case PayLocally:
                return 3;
            case Available:
                return 4;
            case Transferred:
                return 5;
            case Transferring:
                return 6;
            case Lottery:
                return 7;
            case Before:
                return 8;
            case Used:
                return 9;
            case Expired:
                return 10;
            case Cancel:
                return 12;
            default:
                return 11;
        }
    }

    public Status getStatus();

    public Status getStatusOfReceiverTicket();

    TicketEntity getSnapshot();

    LotteryStatus getLotteryStatus();

    PaymentMethod getPaymentMethod();

    PaymentStatus getPaymentStatus();

    /**
     * Classifies by concrete entity class in a fixed order and returns the first match. Any other
     * implementation reports Unknown.
     */
    default Type getType() {
        if (this instanceof PersonalTicketEntity)
            return PersonalTicket.Type.Purchased;
        if (this instanceof PersonalUnprocessedTicketEntity)
            return PersonalTicket.Type.Unprocessed;
        if (this instanceof PersonalUnpaidTicketEntity)
            return PersonalTicket.Type.Unpaid;
        return Type.Unknown;
    }

    /**
     * Either bound may be null and is then left out, but the separator is always written. A start
     * alone gives "<start> - ", and two nulls give " - ".
     */
    default String getCheckinPeriodString(Long checkin_period_start, Long checkin_period_end) {
        StringBuilder builder = new StringBuilder();
        if (checkin_period_start != null) {
            builder.append(new EVDate(checkin_period_start).displayDayMiniteString());
        }
        builder.append(" - ");
        if (checkin_period_end != null) {
            builder.append(new EVDate(checkin_period_end).displayDayMiniteString());
        }
        return builder.toString();
    }

    public int getTicketId();

    public int getId();

    /**
     * Passes a null discountCodeLabel, so the "( label : code )" suffix is never added through
     * this overload.
     */
    default SpannableStringBuilder getPriceString(Context context, ThemeColor themeColor, long price, boolean enable_multiple_price, String ticket_multiple_price_label, @Nullable PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity) {
        return getPriceString(context, themeColor, price, enable_multiple_price, ticket_multiple_price_label, usedTicketDiscountCodeEntity, null);
    }

    default SpannableStringBuilder getPriceString(Context context, ThemeColor themeColor, long price, boolean enable_multiple_price, String ticket_multiple_price_label, @Nullable PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity, @Nullable String discountCodeLabel) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The multi-price label is prefixed, followed by two spaces, only when the flag is on and
        // the label is non-empty.
        if (enable_multiple_price && !StringUtil.nullOrEmpty(ticket_multiple_price_label)) {
            ssb.append(ticket_multiple_price_label);
            ssb.append("  ");
        }
        // start marks where the original price begins, so the strikethrough and fade spans skip
        // any label prefix.
        int start = ssb.length();
        String originalPrice = getOriginalPriceString(context, price, usedTicketDiscountCodeEntity);
        ssb.append(originalPrice);
        String discountPrice = getDiscountPriceString(context, price, usedTicketDiscountCodeEntity);
        // getDiscountPriceString returns null only when no discount entity was given. In that case
        // the text is just the price, with no styling.
        if (discountPrice == null) {
            return ssb;
        }
        ssb.append("  ");
        int discountpriceStart = ssb.length();
        ssb.append(discountPrice);
        // With a discount, a price of 1000 and a snapshot discount of 500 give "¥1,500  ¥1,000".
        // The first amount is struck through and drawn in the theme text color at 0.2 alpha.
        // EXCLUSIVE_EXCLUSIVE spans do not spread onto text appended later.
        ssb.setSpan(new StrikethroughSpan(), start, start + originalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(ColorUtil.addAlpha(themeColor.background.text, 0.2f)), start, start + originalPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The discount price color and the "( label : code )" suffix appear only when a label is
        // passed. The code shown is the entity's snapshot code.
        if (discountCodeLabel != null && usedTicketDiscountCodeEntity != null) {
            ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.ticket_color_discount_price)), discountpriceStart, discountpriceStart + discountPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("  ( ");
            int labelStart = ssb.length();
            ssb.append(discountCodeLabel);
            ssb.setSpan(new ForegroundColorSpan(context.getColor(R.color.ticket_color_discount_code_label)), labelStart, labelStart + discountCodeLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(" : ");
            ssb.append(usedTicketDiscountCodeEntity.ticket_discount_code_snapshot_code);
            ssb.append(" )");

        }
        return ssb;
    }

    /**
     * price is taken as the amount after discount, so the snapshot discount is added back. A price
     * of 1000 with a discount of 500 gives 1500 and "¥1,500". A total of zero shows the free label
     * instead, and a null entity counts as a zero discount.
     */
    default String getOriginalPriceString(Context context, long price, @Nullable PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity) {
        int discountPrice = usedTicketDiscountCodeEntity != null ? usedTicketDiscountCodeEntity.ticket_discount_code_snapshot_price : 0;
        StringBuilder builder = new StringBuilder();
        long originalPrice = price + discountPrice;
        if (originalPrice == 0) {
            builder.append(context.getString(R.string.ticket_free));
        } else {
            builder.append("¥");
            // %,d groups digits with the separator of the default locale.
            builder.append(String.format("%,d", originalPrice));
        }
        return builder.toString();
    }

    /**
     * Returns null to signal that there is no discount. Otherwise it formats price itself, the
     * amount actually charged, using the same free and yen rules as the original price.
     */
    default String getDiscountPriceString(Context context, long price, @Nullable PersonalUsedTicketDiscountCodeEntity usedTicketDiscountCodeEntity) {
        if (usedTicketDiscountCodeEntity == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        if (price == 0) {
            builder.append(context.getString(R.string.ticket_free));
        } else {
            builder.append("¥");
            builder.append(String.format("%,d", price));
        }
        return builder.toString();
    }
}
