/*
 * Stamp point totals and voucher state returned after a stamp or prize exchange.
 */
package jp.co.calsazo.eventos.model.event;

/**
 * スタンプ取得・景品交換APIのレスポンス
 */
public class UserStampSummaryModel {
    public int current_stamp_point;
    public int total_stamp_point;
    public int voucher_quantity;
    public boolean is_voucher_get;
}
