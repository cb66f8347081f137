/*
 * Collects ImageEntity rows from image URLs: addImageUrl skips null or empty keys, keeps the whole
 * key as image_uri and the text after the last slash as filename ("a/b/c.png" gives "c.png"), and
 * getEntities returns them as a new array.
 */
package jp.co.calsazo.eventos.db.base;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;

public class ImageEntitiesCreator {

    private List<ImageEntity> entities = new ArrayList<>();

    public void clear() {
        entities.clear();
    }

    public void addImageUrl(String key) {
        if (key != null && key.length() > 0) {
            String str_filename;
            String arr[] = key.split("/");
            str_filename = arr[arr.length - 1];

            ImageEntity e = new ImageEntity();
            e.image_uri = key;
            e.filename = str_filename;

            entities.add(e);
        }
    }

    public ImageEntity[] getEntities() {
        return entities.toArray(new ImageEntity[0]);
    }
}
