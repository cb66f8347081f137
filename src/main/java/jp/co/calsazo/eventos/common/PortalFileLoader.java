/*
 * Sets up a loader flagged as portal whose directories sit in "portal" subfolders of the app's
 * files and cache storage, and creates the cache-side folders.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;

public class PortalFileLoader extends FileLoader {

    private static String TAG = PortalFileLoader.class.getSimpleName();

    public PortalFileLoader() {
        super();
        this.isPortal = true;
        fileDir = new File(ApplicationController.getInstance().getFilesDir(), "portal");
        cacheDir = new File(ApplicationController.getInstance().getCacheDir(), "portal");
        imageDir = new File(cacheDir, "images");
        imageTempDir = new File(cacheDir, "tmp_images");
        // mkdir makes only one level, so cacheDir must exist before images and tmp_images are made
        // inside it.
        if (!cacheDir.exists())
            cacheDir.mkdir();
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        if (!imageTempDir.exists()) {
            imageTempDir.mkdir();
        }
    }
}
