/*
 * Summarises one large ticket category for a widget: its sales period and remaining status. These
 * are turned into a TicketEntity.Status.
 */
package jp.co.calsazo.eventos.db.event.entity;

import jp.co.calsazo.eventos.common.util.DateUtils;

public class TicketWidgetLargeCategoryEntity {
	public int content_id;

	public int ticket_large_category_id;

	public String remaining_status;

	public Long sales_period_start;

	public Long sales_period_end;

	// チケットカテゴリにマッピングを行う
	public TicketListEntity.TicketLargeCategory ticket_large_category = null;

	public enum RemainingStatus {
		unknown,

		enough,

		few,

		none;

		public static RemainingStatus fromString(final String status) {

			try {
				// valueOf is case-sensitive and these constants are lowercase, so "NONE" or null
				// gives unknown.
				return valueOf(status);
			} catch (Exception e) {
				return unknown;
			}

		}
	};

	public RemainingStatus getRemainingStatus() {
		return RemainingStatus.fromString(remaining_status);
	}

	// カテゴリ内のチケットステータス (販売期間、残り枚数から取得)
	public TicketEntity.Status getTicketStatus() {
		// The period is checked only when both bounds are present; the start is inclusive and the
		// end exclusive.
		if(this.sales_period_start != null && this.sales_period_end != null) {
			final long now = DateUtils.getCurrentJst();
			// 販売期間前
			if(now < sales_period_start) {
				return TicketEntity.Status.BeforeSale;
			} else if(now >= sales_period_end) {
				return TicketEntity.Status.AfterSale;
			}
		}
		// Only none means sold out. The statuses unknown, enough and few all fall through to
		// OnSale.
		if(this.getRemainingStatus() == RemainingStatus.none) {
			return TicketEntity.Status.SoldOut;
		}

		return TicketEntity.Status.OnSale;
	}
}
