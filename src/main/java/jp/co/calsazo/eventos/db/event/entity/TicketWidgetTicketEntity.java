/*
 * Pairs a content id with a ticket id for a ticket widget.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TicketWidgetTicketEntity {

	public TicketWidgetTicketEntity(int c_id, int t_id) {
		content_id = c_id;
		ticket_id = t_id;
	}

	public int content_id;


	public int ticket_id;
}
