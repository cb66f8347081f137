/*
 * Visibility flags for a ticket widget. They separately control sale tickets and the user's own
 * tickets: title, image, price and status.
 */
package jp.co.calsazo.eventos.db.event.entity;

public class TicketWidgetEntity {

	public int content_id;

	public int number_of_display;

	public boolean header_visible;

	//	販売チケットを表示するか
	public boolean sale_ticket_visible;
	//	販売チケットのタイトルを表示するか
	public boolean sale_ticket_title_visible;

	//	値段を表示するか
	public boolean price_visible;
	//	ステータスを表示するか （販売中・申し込み済・残りわずか）など
	public boolean status_visible;

	//	購入・申し込み済チケットを表示するかどうか
	public boolean my_ticket_visible;
	//	チケットのタイトルを表示するかどうか
	public boolean my_ticket_title_visible;

	//	チケットの画像を表示するかどうか
	public boolean my_ticket_image_visible;
	//	値段を表示するかどうか
	public boolean my_ticket_price_visible;
	//	ステータスを表示するかどうか
	public boolean my_ticket_status_visible;


	public boolean image_visible;
}
