/*
 * Resolves image URLs to files in a per-event image cache and shows them in ImageViews or menu
 * items, either straight from disk through Glide or, on a cache miss, by handing the URL and
 * target file to AsyncImageFileLoader. The directory fields are not set by this constructor; a
 * subclass such as EventFileLoader assigns them, and the path and directory methods need them
 * assigned first. A cached file is named by the last path segment of its URL, so two URLs ending
 * in the same name share one file. The image type comes either from the file name through
 * FileTypeMap or from the file's leading bytes, and only PNG, JPEG and GIF are displayed.
 */
package jp.co.calsazo.eventos.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.activation.FileTypeMap;

import jp.co.calsazo.eventos.common.debug.DebugLog;

public class FileLoader {

    private static String TAG = "FileLoader";

    public File fileDir;       // イベントID毎のプライベートファイルディレクトリ
    public File cacheDir;       // イベントID毎のキャッシュディレクトリ
    public File imageDir;       // イベントID毎の画像キャッシュディレクトリ
    public File imageTempDir;   // イベントID毎の一時画像ディレクトリ
    public File documentDir;   // イベントID毎のドキュメントディレクトリ
    private Activity activity;
    /**
     * Passed on to each AsyncImageFileLoader that this instance starts.
     */
    public boolean isPortal = false;

    public final String MINE_TYPE_PNG = "image/png";
    public final String MINE_TYPE_JPG = "image/jpeg";
    public final String MINE_TYPE_GIF = "image/gif";
    /**
     * Returned by getImageFormat when no signature matches or the file cannot be read;
     * processLoadImage then shows nothing for it.
     */
    public final String MINE_TYPE_UNKNOWN = "Unknown Format";
    private final byte[] PNG_MAGIC_NUMBER = {(byte) 0x89, (byte) 0x50, (byte) 0x4E, (byte) 0x47, (byte) 0x0D, (byte) 0x0A, (byte) 0x1A, (byte) 0x0A};
    private final byte[] JPEG_MAGIC_NUMBER = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    private final byte[] GIF_MAGIC_NUMBER = {(byte) 0x47, (byte) 0x49, (byte) 0x46};

    /**
     * A gifLoopCount equal to this leaves GIF looping to Glide's default instead of overriding it.
     */
    private final int DEFAULT_LOOP = -1;

    public FileTypeMap filetypeMap;

    public FileLoader() {
        filetypeMap = FileTypeMap.getDefaultFileTypeMap();
    }

    /**
     * Recreates cacheDir and then imageDir if either was removed after construction, parent first
     * because mkdir creates a single level; getImageTempDir and getDocumentDir follow the same
     * order.
     */
    public File getImageDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!imageDir.exists()) {
            DebugLog.d(TAG, "imageDir.mkdir");
            imageDir.mkdir();
        }
        return imageDir;
    }

    public File getImageTempDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!imageTempDir.exists()) {
            DebugLog.d(TAG, "imageTempDir.mkdir");
            imageTempDir.mkdir();
        }
        return imageTempDir;
    }

    public File getDocumentDir() {
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        if (!documentDir.exists()) {
            DebugLog.d(TAG, "documentDir.mkdir");
            documentDir.mkdir();
        }
        return documentDir;
    }

    /**
     * deleteList removes only the direct children, and File.delete does not remove a directory
     * that still has entries, so imageTempDir itself goes away only when it held no
     * subdirectories.
     */
    public void deleteImageTempDir() {
        if (imageTempDir.exists()) {
            deleteList(imageTempDir);
            imageTempDir.delete();
        }
    }

    public void renameImageTempDir(File file) {
        DebugLog.d(TAG, "PortalContentUpdate renameImage:" + file.getName());
        file.renameTo(imageTempDir);
    }

    /**
     * Deletes only the direct children of the given directory; listFiles returns null for a
     * non-directory or on an I/O error, and then nothing is deleted.
     */
    public void deleteList(File list) {
        DebugLog.d(TAG, list.toString());
        File[] allFileList = list.listFiles();
        if (allFileList != null) {
            for (int i = 0; i < allFileList.length; i++) {
                allFileList[i].delete();
            }
        }
    }

    public boolean checkExistFile(File baseDir, String fileName) {
        File file = new File(baseDir, fileName);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Keeps only the text after the last slash, e.g. "a/b/photo.png?v=2" maps to imageDir +
     * "/photo.png?v=2"; split drops trailing empty strings, so "a/b/" maps to ".../b".
     */
    public String getFilePathFromUri(String src) {
        String uri = imageDir.getPath();
        String[] filename = src.split("/");
        uri = uri + "/" + filename[filename.length - 1];
        return uri;
    }

    public File targetFile(String src) {
        String filepath = getFilePathFromUri(src);
        File file = new File(filepath);
        return file;
    }

    /**
     * Returns the decoded cached bitmap at once, or null on a miss; on a miss with a non-null
     * callback it starts an AsyncImageFileLoader for the service URL, and that image reaches the
     * caller only through the callback, not through this return value.
     */
    public Bitmap getBitMap(String src, AsyncImageFileLoader.CallBackTask callback) {
        src = URLBuilder.getServiceImageUrl(src);
        File file = targetFile(src);
        Bitmap bitmap;

        if (file.exists()) {
            bitmap = BitmapFactory.decodeFile(file.getPath());
        } else {
            bitmap = null;
            if (callback != null) {
                AsyncImageFileLoader asyncImageFileLoader = new AsyncImageFileLoader(src, file).isPortal(isPortal);
                asyncImageFileLoader.setOnCallBack(callback);
                asyncImageFileLoader.execute();
            }
        }
        return bitmap;
    }

    /**
     * The view's tag is cleared on a cache hit and set to src on a miss, recording which URL the
     * view is waiting for before the async load starts.
     */
    public void loadImage(String src, ImageView imageview) {
        File file = targetFile(src);

        imageview.setTag(null);
        if (file.exists()) {
            loadImage(file, imageview);
        } else {
            imageview.setTag(src);
            new AsyncImageFileLoader(imageview, src, file).isPortal(isPortal).execute();
        }
    }

    public void loadImage(String src, MenuItem menuItem) {
        File file = targetFile(src);
        if (file.exists()) {
            loadImage(file, menuItem);
        } else {
            new AsyncImageFileLoader(menuItem, src, file).isPortal(isPortal).execute();
        }
    }

    /**
     * 汎用のイメージローダー
     */
    public void loadServiceImage(final String src, final ImageView imageview) {
        loadImage(URLBuilder.getServiceImageUrl(src), imageview);
    }

    public void loadServiceImage(final String src, final MenuItem menuItem) {
        loadImage(URLBuilder.getServiceImageUrl(src), menuItem);
    }

    public boolean isLoadServiceImage(String src) {
        File file = targetFile(URLBuilder.getServiceImageUrl(src));
        return file.exists();
    }

    /**
     * 画像を円形に切り抜いて表示する（キャッシュが無ければURLから読み込む）
     */
    public void loadImageCircle(final String src, final ImageView imageView) {
        // On a miss Glide loads the URL itself and this method writes nothing into imageDir, so
        // isLoadServiceImage stays false for that image.
        String serviceImageUrl = URLBuilder.getServiceImageUrl(src);
        File imageFile = targetFile(serviceImageUrl);

        if (imageFile.exists()) {
            Glide.with(ApplicationController.getInstance())
                    .load(imageFile)
                    .circleCrop()
                    .into(imageView);
        } else {
            Glide.with(ApplicationController.getInstance())
                    .load(serviceImageUrl)
                    .circleCrop()
                    .into(imageView);
        }
    }

    public void emptyLoadImage(final ImageView imageview) {
        Glide.with(ApplicationController.getInstance())
                .load(new File(""))
                .into(imageview);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * The type comes from the file name through filetypeMap, so it depends on the name and not on
     * the contents; loadImageRealCheck reads the bytes instead.
     */
    public void loadImage(final File file, final ImageView imageview) {
        String mineType = filetypeMap.getContentType(file);
        processLoadImage(file, imageview, mineType, -1);
    }

    public void loadImageRealCheck(final File file, final ImageView imageview) {
        String mineType = getImageFormat(file);
        processLoadImage(file, imageview, mineType, -1);
    }

    /**
     * gifLoopCount is applied only when the file's bytes identify it as GIF; DEFAULT_LOOP keeps
     * Glide's own looping.
     */
    public void loadImageRealCheckAndGifLoopCount(final File file, final ImageView imageView, final int gifLoopCount) {
        String mineType = getImageFormat(file);
        processLoadImage(file, imageView, mineType, gifLoopCount);
    }

    /**
     * Dispatches on the MIME string: GIFs load into a DrawableImageViewTarget, and a subclassed
     * target is used only when a loop count must be set; JPEG and PNG load directly; any other
     * type, MINE_TYPE_UNKNOWN included, leaves the ImageView unchanged.
     */
    private void processLoadImage(final File file, final ImageView imageView, final String mineType, final int gifLoopCount) {
        if (mineType.equals(MINE_TYPE_GIF)) {
            if (gifLoopCount == DEFAULT_LOOP) {
                Glide.with(ApplicationController.getInstance())
                        .load(file)
                        .into(new DrawableImageViewTarget(imageView));
            } else {
                Glide.with(ApplicationController.getInstance())
                        .load(file)
                        .into(new DrawableImageViewTarget(imageView) {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The loop count is set before super displays the drawable; a
                                // result that is not a GifDrawable is shown unchanged.
                                if (resource instanceof GifDrawable) {
                                    GifDrawable gifDrawable = (GifDrawable) resource;
                                    gifDrawable.setLoopCount(gifLoopCount);
                                }
                                super.onResourceReady(resource, transition);
                            }
                        });
            }
        } else if (mineType.equals(MINE_TYPE_JPG) || mineType.equals(MINE_TYPE_PNG)) {
            Glide.with(ApplicationController.getInstance())
                    .load(file)
                    .into(imageView);
        }
    }

    /**
     * Scales the icon to 24dp, converted to pixels by ConvertSizeUnit, with override, and sets it
     * on the menu item when Glide delivers the drawable.
     */
    public void loadImage(final File file, final MenuItem menuItem) {
        final int size = (int) ConvertSizeUnit.convertDp2Px(24f, ApplicationController.getInstance().getApplicationContext());
        Glide.with(ApplicationController.getInstance())
                .load(file)
                .apply(new RequestOptions().override(size))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        menuItem.setIcon(resource);
                    }
                });
    }

    public void moveFile(File srcFile, File distFile) {
        srcFile.renameTo(distFile);
    }

    /**
     * アプリのデータディレクトリ配下のファイルを全て削除する
     */
    public void removeAllFiles() {
        // Starts from the parent of getFilesDir and passes topFlg true, so that directory itself
        // is kept while everything beneath it is deleted.
        File f = new File(ApplicationController.getInstance().getFilesDir().getParent());
        removeFiles(f, true);
    }

    /**
     * Depth-first: children are removed before their directory, because File.delete does not
     * remove a directory that still has entries; only the top-level call keeps its own file.
     */
    public void removeFiles(File file, boolean topFlg) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                removeFiles(f, false);
            }
        }
        if (!topFlg) {
            file.delete();
        }
    }

    /**
     * Copies a raw resource into the app cache under fileName, replacing any file of that name; on
     * an exception the stack trace is printed and the file, possibly partial or empty, is still
     * returned.
     */
    public static File getFileFromDrawableResource(Context context, int drawableResourceId, String fileName) {
        File file = new File(context.getCacheDir(), fileName);
        try (final InputStream inputStream = context.getResources().openRawResource(drawableResourceId);
             final FileOutputStream fileOutputStream = new FileOutputStream(file)) {

            final byte[] buffer = new byte[1024];
            int size;

            while ((size = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, size);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Reads up to 8 leading bytes, enough for the longest of the three signatures, and tests PNG,
     * then JPEG, then GIF; a missing or unreadable file yields MINE_TYPE_UNKNOWN.
     */
    public String getImageFormat(File file) {
        try (InputStream is = new FileInputStream(file)) {
            byte[] magicNumber = new byte[8];
            is.read(magicNumber);
            if (isPng(magicNumber)) {
                return MINE_TYPE_PNG;
            } else if (isJpeg(magicNumber)) {
                return MINE_TYPE_JPG;
            } else if (isGif(magicNumber)) {
                return MINE_TYPE_GIF;
            }
        } catch (IOException e) {
        }
        return MINE_TYPE_UNKNOWN;
    }

    private boolean isPng(byte[] magicNumber) {
        return matchMagicNumber(magicNumber, PNG_MAGIC_NUMBER);
    }

    private boolean isJpeg(byte[] magicNumber) {
        return matchMagicNumber(magicNumber, JPEG_MAGIC_NUMBER);
    }

    private boolean isGif(byte[] magicNumber) {
        return matchMagicNumber(magicNumber, GIF_MAGIC_NUMBER);
    }

    /**
     * Compares only the first magicNumber.length bytes of input, so input must be at least that
     * long; the 8-byte buffer from getImageFormat covers all three signatures.
     */
    private boolean matchMagicNumber(byte[] input, byte[] magicNumber) {
        for (int i = 0; i < magicNumber.length; i++) {
            if (input[i] != magicNumber[i]) {
                return false;
            }
        }
        return true;
    }

}
