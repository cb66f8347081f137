/*
 * Holds ticket-limited access settings: per-content required ticket ids, shown ticket ids, and a
 * message.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

public class TicketLimitedEntity {

	public int content_id;
	
	public boolean enabled;
	
	public List<Content> contents = new ArrayList<Content>();
	
	public static class Content {
		public int content_id;
		
		public boolean enabled;
		
		public List<Integer> tickets = new ArrayList<Integer>();

		public List<Integer> shown_tickets = new ArrayList<Integer>();
		
		/**
		 * Defaults to true, as does use_ticket_expiration, when no value is assigned.
		 */
		public boolean is_and = true;

		public boolean use_ticket_expiration = true;

		public String message;
	}
	
	/**
	 * A linear search that returns the first Content with a matching id, or null when none
	 * matches.
	 */
	public Content getContent(final int content_id) {
		for(Content content : contents) {
			if (content.content_id == content_id) {
				return content;
			}
		}
		return null;
	}
}
