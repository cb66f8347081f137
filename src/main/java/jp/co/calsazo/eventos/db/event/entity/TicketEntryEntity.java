/*
 * Entry settings for a content: a discount code label and local payment text.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TicketEntryEntity {

	public int content_id;

	public String discount_code_label;
	
	public LocalPayment local_payment = new LocalPayment();

	public static class LocalPayment {
	        public String text;
	}

}
