/*
 * Stores image rows in the portal database and looks them up, either all at once or by a single
 * image URI.
 */
package jp.co.calsazo.eventos.db.portal.worker;

import java.util.List;

import jp.co.calsazo.eventos.db.base.entity.ImageEntity;
import jp.co.calsazo.eventos.db.base.worker.BaseWorker;

public class PortalImageWorker extends BaseWorker {

    private final static String TAG = "PortalImageWorker";

    public void insert(ImageEntity... image) {
        portalDb.ImageDao().insert(image);
    }

    public List<ImageEntity> getImage() {
        List<ImageEntity> imageList = portalDb.ImageDao().getAll();
        return imageList;
    }

    /**
     * Returns the string the DAO stores for the given URI, as is, with no check or fallback here.
     */
    public String getImageByUri(String imageUri) {
        String imagePath = portalDb.ImageDao().getByImageUri(imageUri);
        return imagePath;
    }
}
