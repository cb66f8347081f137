/*
 * A content's ticket list: its title, QR and check-in period display flags, and the large
 * categories that TicketEntity maps tickets onto.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageObject;

public class TicketListEntity {

	public int content_id;

	public String title;

	public List<TicketLargeCategory> ticket_large_categories;

	public boolean checkin_period_visible = true;

	// QRを表示するか
	public boolean show_qr = false;

	public static class TicketLargeCategory {

		public String title;

		public ImageObject image = new ImageObject();

		public int priority = 0;

		public int ticket_large_category_id;
	}

	public String my_ticket_title;

	public TicketListEntity() {
		// Starting with an empty list lets getTicketLargeCategory loop without a null check.
		ticket_large_categories = new ArrayList<>();
	}

	// 大カテゴリ検索
	public TicketLargeCategory getTicketLargeCategory(final int ticket_large_category_id) {
		// Returns the first category whose id matches, or null when none does.
		for(TicketLargeCategory tlc : ticket_large_categories) {
			if(tlc.ticket_large_category_id == ticket_large_category_id) {
				return tlc;
			}
		}
		return null;
	}

}
