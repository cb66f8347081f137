/*
 * Stores one discount code use for a purchased ticket, with the code's text, price and title held
 * alongside its id.
 */
package jp.co.calsazo.eventos.db.event.entity;

/**
 * 購入に使用された割引コードの履歴.
 */
public class PersonalUsedTicketDiscountCodeEntity
{
    public int id;
    public int content_id;
    public int ticket_discount_code_id;
    public String ticket_discount_code_snapshot_code;
    public int ticket_discount_code_snapshot_price;
    public String ticket_discount_code_snapshot_title;
    public int purchased_ticket_id;
    public Long used_at;

}
