/*
 * Builds the per-event directory layout that the FileLoader methods use: the current event id read
 * from TrayPreference names a subdirectory under both the app's files and cache directories, and
 * the image, temporary image and document directories are placed under the cache one and created
 * if absent.
 */
package jp.co.calsazo.eventos.common;

import java.io.File;

import jp.co.calsazo.eventos.common.preference.TrayPreference;

public class EventFileLoader extends FileLoader{
    private static String TAG = "EventFileLoader";

    private int eventId;

    public EventFileLoader() {
        ApplicationController aplctn = ApplicationController.getInstance();
        eventId = TrayPreference.getCurrentEventId(aplctn);

        fileDir = new File(ApplicationController.getInstance().getFilesDir(), "" + eventId);
        cacheDir = new File(ApplicationController.getInstance().getCacheDir(), "" + eventId);
        documentDir = new File(ApplicationController.getInstance().getCacheDir(), "" + eventId);
        imageDir = new File(cacheDir, "images");
        imageTempDir = new File(cacheDir, "tmp_images");
        documentDir = new File(cacheDir, "documents");

        // cacheDir must be created first because mkdir makes only one level, so the three
        // subdirectories below could not be made without it; fileDir is only assigned here, not
        // created.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!imageDir.exists()) {
            imageDir.mkdir();
        }
        if (!imageTempDir.exists()) {
            imageTempDir.mkdir();
        }
        if (!documentDir.exists()) {
            documentDir.mkdir();
        }
    }

}
