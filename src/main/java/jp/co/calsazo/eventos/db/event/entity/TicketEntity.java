/*
 * Models one ticket and works out what to display for it: a sale status, a price label and a
 * sales-period label. getStatus checks PersonalTicketWorker for possession first, then falls back
 * to getTicketStatus, which reads the sales window and the remaining count. Category views fold
 * several ticket statuses into category_status through Status.priority. Price text goes through
 * getNormalPriceString or getLotteryPriceString into createPriceString.
 */
package jp.co.calsazo.eventos.db.event.entity;

import android.content.Context;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.module.EVDate;
import jp.co.calsazo.eventos.common.util.DateUtils;
import jp.co.calsazo.eventos.db.base.entity.ImageObject;
import jp.co.calsazo.eventos.db.event.worker.PersonalTicketWorker;

public class TicketEntity {
	
	/**
	 * Marks an int field that was never given a value, as with remaining and
	 * ticket_large_category_id.
	 */
	public static final int INT_UNDEFINE = -1;
	
	public enum Status {
		Unknown,

		BeforeSale,

		OnSale,

		AfterSale,

		SoldOut,

		Possession;

		/**
		 * Each status except Unknown maps to a string resource; Unknown gets an empty string.
		 */
		public String toString(final Context context) {
			switch (this) {
			case BeforeSale:
				return context.getString(R.string.ticket_status_before_selling);
			case OnSale:
				return context.getString(R.string.ticket_status_selling);
			case AfterSale:
				return context.getString(R.string.ticket_status_finished);
			case SoldOut:
				return context.getString(R.string.ticket_status_sold_out);
			case Possession:
				return context.getString(R.string.ticket_status_applied);
			}
			return "";
		}

		// 優先度の高いものを返す。
		public Status priority(final Status status) {
			// The ranking is OnSale over BeforeSale over SoldOut over AfterSale; for example
			// AfterSale.priority(SoldOut) gives SoldOut. If neither side is one of these four,
			// such as Unknown with Possession, the receiver is kept.
			if (this == OnSale || status == OnSale) {
				return OnSale;
			} else if (this == BeforeSale || status == BeforeSale) {
				return BeforeSale;
			} else if (this == SoldOut || status == SoldOut) {
				return SoldOut;
			} else if (this == AfterSale || status == AfterSale) {
				return AfterSale;
			}

			return this;
		}
	}
	
	public enum TicketType {
		NORMAL,
		LOTTERY,
		UNKNOWN;
		
		public static TicketType fromString(final String stType) {
			TicketType ret;
			try {
				// A null or unmatched string throws inside valueOf and is caught, so the result is
				// UNKNOWN.
				ret = TicketType.valueOf(stType);
			} catch(Exception e) {
				ret = UNKNOWN;
			}
			return ret;
		}
	}
	
	public enum SlotLabelType {
		TEXT,
		LABEL,
		UNKNOWN;
		
		public static SlotLabelType fromString(final String stLabelType) {
			SlotLabelType ret;
			try {
				ret = SlotLabelType.valueOf(stLabelType);
			} catch(Exception e) {
				ret = UNKNOWN;
			}
			return ret;
		}
	}

	public int ticket_id;
	
	public int content_id;

	public String title;
	
	public boolean enable_number_sold;

	public int number_sold;

	public boolean enable_purchasable_number;

	public int purchasable_number;

	public boolean disable_from_selling_list;

	public int border_remaining_number;

	//	ユーザーのチケット画面に表示する
	public String my_ticket_description;

	public ImageObject image = new ImageObject();

	public boolean is_pay;

	public boolean enable_free_price_text;

	public long price;

	public boolean enable_multiple_price;

	public List<MultiplePrice> multiple_prices;

	public boolean enable_remaining_number;

	/**
	 * Stays INT_UNDEFINE unless a value is set, so an unset count never equals 0 and never
	 * triggers SoldOut.
	 */
	public int remaining = INT_UNDEFINE;

	public boolean enable_remaining_text;

	public List<RemainingTextList> remaining_text;

	public boolean enable_entry_user_form;

	public boolean enable_checkin_user_form;

	public boolean enable_sales_period;

	public Long sales_period_start;

	public Long sales_period_end;

	public boolean visible_period;

	public Long visible_start_date;

	public Long visible_end_date;
	
	public CheckinMethod checkin_method;
	
	public boolean enable_cancel_period;
	
	public Long cancel_period_start;
	
	public Long cancel_period_end;
	
	public long cancel_fee;
	
	public String cancel_policy;
	
	public boolean enable_transfer;

	public String description;

	public String ticket_type;
	
	public List<Slot> slots;
	
	public int selectable_checkin_date;
	
	public Long selected_checkin_period_end;
	
	public boolean enable_unlimit_checkin;
	
	public boolean enable_secondary_lottery;
	
	public Long checkin_period_start;
	
	public Long checkin_period_end;
	
	public int priority;

	public boolean dynamic_checkin_period;

	public int checkin_period_days;

	public Long release_period_start;

	public Long release_period_end;

	public boolean enable_release_period;
	
	public String slot_label_type;

	public int select_slot_number;

	public int ticket_large_category_id = INT_UNDEFINE;

	// チケットカテゴリにマッピングを行う
	public TicketListEntity.TicketLargeCategory ticket_large_category = null;

	/**
	 * Starts at AfterSale, the lowest ranked status, so the first OnSale, BeforeSale or SoldOut
	 * passed to updateCategoryStatus replaces it.
	 */
	public Status category_status = Status.AfterSale;

	// 販売期間の表示用文字列を返す(販売期間が無効な場合は空文字)
	public String getPeriodString() {
		String ret = "";

		if (enable_sales_period) {
			if(sales_period_start != null) {
				ret += new EVDate(sales_period_start).displayDayMiniteString();
			}
			// The separator is added when either bound exists, so a start-only period reads as
			// "start - ".
			if(sales_period_start != null || sales_period_end != null) {
				ret += " - ";
			}
			if(sales_period_end != null) {
				ret += new EVDate(sales_period_end).displayDayMiniteString();
			}
		}
		return ret;
	}

	public boolean isLottery() {
		return getTicketType() == TicketType.LOTTERY;
	}

	/**
	 * A new PersonalTicketWorker is made on each call, and Possession takes precedence over any
	 * sale status.
	 */
	public Status getStatus() {
		final PersonalTicketWorker ptWorker = new PersonalTicketWorker();
		// すでにチケットを所持している場合
		if(ptWorker.existsTicketId(this.ticket_id)) {
			return Status.Possession;
		} else {
			return getTicketStatus();
		}
	}

	public Status getTicketStatus() {
		// 販売期間が有効
		if(this.enable_sales_period) {
			final long now = DateUtils.getCurrentJst();
			// 販売期間前
			if(now < this.sales_period_start) {
				return Status.BeforeSale;
			} else if(now >= this.sales_period_end) {
				return Status.AfterSale;
			}
		}
		// SoldOut needs both the flag and a count of exactly 0, and it is only reached inside the
		// sales window or when the window is disabled.
		if(this.enable_number_sold && this.remaining == 0) {
			return Status.SoldOut;
		}

		return Status.OnSale;
	}

	// categoryのstatusを更新する
	public void updateCategoryStatus(final Status target_status) {
		this.category_status = this.category_status.priority(target_status);
	}

	// remaining が有効な値かチェック
	public boolean isValidRemaining() {
		if (remaining != INT_UNDEFINE) {
			return true;
		}
		return false;
	}

	public TicketType getTicketType() {
		return TicketType.fromString(ticket_type);
	}
	
	public SlotLabelType getSlotLabelType() {
		return SlotLabelType.fromString(slot_label_type);
	}
	
	/**
	 * Lottery tickets always need login. A NORMAL ticket with a single price needs it when is_pay
	 * is set, and one with several prices needs it when any option costs more than 0. UNKNOWN
	 * types never need it.
	 */
	public boolean isRequiredLogin() {
		if (getTicketType() == TicketType.LOTTERY) {
			return true; 
		} else if (getTicketType() == TicketType.NORMAL) {
			if (!enable_multiple_price) {
				return is_pay;
			} else {
				for(MultiplePrice mp : multiple_prices) {
					if (mp.price > 0) { return true; }
				}					
			}
		}
		return false;
	}
	
	/**
	 * Returns the description of the first slot whose ticket_slot_id matches, or null if there are
	 * no slots or no match.
	 */
	public String getDescriptionBySlot(int slot_id) {
		if (slots == null) {
			return null;
		}
		for(TicketEntity.Slot slot : slots) {
			if (slot.ticket_slot_id == slot_id) {
				return slot.my_ticket_description;
			}
		}
		return null;
	}

	public static class MultiplePrice {
		public boolean is_pay;
		public String label;
		public int price;
		public int ticket_multiple_price_id;
	}

	public static class CheckinMethod {
		public boolean manual;
		public boolean qr;
	}
	
	public static class Slot {
		public boolean enable_multiple_price;
		public List<MultiplePrice> multiple_prices;
		public Long checkin_period_end;
		public Long checkin_period_start;
		public int price;
		public int ticket_slot_id;
		public String my_ticket_description;
	}

	public static class RemainingTextList {
		public String label;
		public int number;
	}

	// チケットのPrice（単価）を表示用に変換する
	public String getPriceString() {
		// Free tickets get no price label, whatever the price fields hold.
		if(!is_pay) {
			return "";
		} else {
			if (isLottery()) {
				return getLotteryPriceString();
			} else {
				return getNormalPriceString();
			}
		}
	}

	/**
	 * Keeps the lowest option price and notes whether options differ. For example, options 3000
	 * and 1000 give 1000 with hasMultiple true, shown as "¥1,000〜". An empty option list leaves
	 * price at -1, which gives an empty label.
	 */
	private String getNormalPriceString() {
		boolean hasMultiple = false;
		long price = -1;
		if(enable_multiple_price) {
			for(MultiplePrice mp : multiple_prices) {
				if(price == -1) {
					price = mp.price;
				} else if(price != mp.price) {
					price = Math.min(price, mp.price);
					hasMultiple = true;
				}
			}
		} else {
			price = this.price;
		}

		return createPriceString(price, hasMultiple);

	}

	/**
	 * Works like the normal price but across all slots, taking each slot's option prices or its
	 * single price into one running minimum.
	 */
	private String getLotteryPriceString() {
		boolean hasMultiple = false;
		long price = -1;
		for(Slot slot : slots) {
			if(slot.enable_multiple_price) {
				for(MultiplePrice mp : slot.multiple_prices) {
					if(price == -1) {
						price = mp.price;
					} else if(price != mp.price) {
						price = Math.min(price, mp.price);
						hasMultiple = true;
					}
				}
			} else {
				if(price == -1) {
					price = slot.price;
				} else if(price != slot.price) {
					price = Math.min(price, slot.price);
					hasMultiple = true;
				}
			}
		}
		return createPriceString(price, hasMultiple);
	}

	private String createPriceString(final long price, final boolean hasMultiple) {
		// A negative price, including the -1 left when nothing was found, gives an empty string.
		if(price < 0) {
			return "";
		} else {
			final StringBuilder builder = new StringBuilder();
			// The "%,d" format groups digits using the default locale, so 12000 gives ¥12,000
			// under a locale that groups with commas.
			builder.append("¥").append(String.format("%,d", price));
			if(hasMultiple) {
				// Appends a wave dash to show that the amount is the lowest of several prices.
				builder.append("\u301c");
			}
			return builder.toString();
		}
	}
	
	// キャンセル可能かどうかの判定
	public boolean isCancelable() {
		if (enable_cancel_period == false) {
			return false; //	キャンセル期間が有効ではない
		}
		final long now = DateUtils.getCurrentJst();
		// Both ends of the cancel window are inclusive.
		if (cancel_period_start <= now && now <= cancel_period_end) {
			return true;
		} else {
			return false; 
		}
		
	}

}
