package jp.co.calsazo.eventos.db.base.entity;

import java.io.Serializable;

/**
 * 画像情報(ファイルURL、サイズ、MIME)
 */
public class ImageObject implements Serializable {
    // ファイルURL
    public String file;
    // 幅
    public int width;
    // 高さ
    public int height;
    // MIMEタイプ
    public String mime;
    // ファイルサイズ
    public int size;
}
