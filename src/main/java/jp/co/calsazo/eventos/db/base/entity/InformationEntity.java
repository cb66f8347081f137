package jp.co.calsazo.eventos.db.base.entity;

/**
 * お知らせ(INFORMATION)
 */
public class InformationEntity {
    // お知らせId
    public int information_id;
    // ContentId
    public int content_id;
    // タイトル
    public String title;
    // 本文
    public String content;
    // 出力HTML
    public String output_html;
    // 公開開始
    public Long public_start;
    // 公開終了
    public Long public_end;
    // 公開期間を設定する
    public boolean public_period;
    // 作成日時
    public Long created_at;
    // 表示日時
    public Long display_date;
    // メイン画像
    public ImageObject main_image = new ImageObject();
}
