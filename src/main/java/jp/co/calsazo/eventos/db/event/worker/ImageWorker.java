/*
 * Stores image rows in contentsDb and reads all of them back, or looks up the single string the
 * DAO returns for a given image URI.
 */
package jp.co.calsazo.eventos.db.event.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class ImageWorker extends BaseWorker {

    @SuppressWarnings("unused")
    private static final String TAG = ImageWorker.class.getSimpleName();

    public void insert(ImageEntity... image) {
        contentsDb.ImageDao().insert(image);
    }

    public List<ImageEntity> getImage() { return contentsDb.ImageDao().getAll(); }

    public String getImageByUri(String uri) { return contentsDb.ImageDao().getByImageUri(uri); }
}
