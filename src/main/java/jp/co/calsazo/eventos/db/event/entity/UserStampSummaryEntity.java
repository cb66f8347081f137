/*
 * A user's stamp totals for a content: current and total points, voucher count, and exchanged
 * stamp ids.
 */
package jp.co.calsazo.eventos.db.event.entity;

import java.util.ArrayList;

public class UserStampSummaryEntity {

	public int id;

	public int content_id;

	public int current_stamp_point_quantity;

	public int total_stamp_point_quantity;

	public int voucher_quantity;

	public ArrayList<Integer> exchanged_stamp_ids = new ArrayList<Integer>();

	public String created_at;

	public String updated_at;

}
