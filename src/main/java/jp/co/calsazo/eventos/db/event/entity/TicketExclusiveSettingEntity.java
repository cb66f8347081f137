/*
 * Lists tickets that are exclusive to each other, with a shared purchasable count for the group.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;
import java.util.List;

public class TicketExclusiveSettingEntity {

	public int id;

	public int purchasable_count;

	public List<ExclusiveTicket> tickets = new ArrayList<>();

	public static class ExclusiveTicket {

		public int id;

		public String title;
	}

}
