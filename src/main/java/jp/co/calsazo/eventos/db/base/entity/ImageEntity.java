package jp.co.calsazo.eventos.db.base.entity;

/**
 * 画像キャッシュ(IMAGES)
 */
public class ImageEntity {
    // 画像URL
    public String image_uri;
    // ファイル名
    public String filename;
}
