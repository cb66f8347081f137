/*
 * Declares varargs insert, full listing, and a lookup returning only the file name for a URI.
 */
package jp.co.calsazo.eventos.db.base.dao;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

/**
 * 画像キャッシュ(images)
 */
public interface ImageDao {
    void insert(ImageEntity... images);

    List<ImageEntity> getAll();

    String getByImageUri(String image_uri);
}
