/*
 * Holds shared splash screen parts: timing constants, abstract hooks for subclasses, a forced
 * update prompt and loading of the default splash image. forceUpdate reads a stored
 * ForceUpdateEntity from the portal worker or the event worker, depending on the concrete class.
 * When an entity exists, it shows a dialog whose button opens the store URL. Cancelling the
 * dialog, or starting the store screen, calls forceUpdate again. So the prompt keeps returning
 * while an entity is stored.
 */
package jp.co.calsazo.eventos.ui.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.module.IntentChecker;
import jp.co.calsazo.eventos.db.base.entity.ForceUpdateEntity;
import jp.co.calsazo.eventos.db.event.worker.ForceUpdateWorker;
import jp.co.calsazo.eventos.db.portal.worker.PortalForceUpdateWorker;
import jp.co.calsazo.eventos.ui.portal.activity.PortalSplashActivity;

public abstract class BaseSplashActivity extends Activity {

    /**
     * Minimum display times in milliseconds: 3 * 1000 = 3000 for a still image and 5 * 1000 = 5000
     * for a GIF.
     */
    protected static final long MIN_DISPLAY_TIME = 3 * 1000;
    protected static final long MIN_GIF_DISPLAY_TIME = 5 * 1000;
    private static final String TAG = "BaseSplashActivity";
    protected long startTime;
    /**
     * Set by loadDefaultSplashImage to whether the default splash is a GIF.
     */
    protected boolean isGifLoadWait = false;


    protected TextView debugText;
    protected String debugBaseText = "";

    protected ViewGroup progress;


    protected abstract void initView();

    protected abstract void restart();

    protected abstract void startRootActivity();

    /**
     * サービスデータ更新処理
     */
    protected abstract void updateContents();


    protected abstract void dataUpdateFail();


    public void forceUpdate() {

        ForceUpdateEntity forceUpdateEntity = null;
        // Only the portal splash subclass reads the portal worker; every other subclass reads the
        // event worker.
        if (this instanceof PortalSplashActivity) {
            forceUpdateEntity = new PortalForceUpdateWorker().get();
        } else {
            forceUpdateEntity = new ForceUpdateWorker().get();

        }

        // No stored entity means no update is required, and no dialog appears.
        if (forceUpdateEntity == null) {
            return;
        }
        final ForceUpdateEntity entity = forceUpdateEntity;

        // There is no negative button; cancelling re-enters forceUpdate, which shows the dialog
        // again while the entity is still stored.
        new AlertDialog.Builder(this)
                .setMessage(forceUpdateEntity.messages)
                .setPositiveButton(R.string.force_update_dialog_positive_button_caption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startWebView(entity.android_store_url);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        forceUpdate();

                    }
                })
                .create()
                .show();

    }

    protected void startWebView(String url) {
        Uri uri = Uri.parse(url);
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // The view intent is started only when some activity can handle it; after a successful
        // start forceUpdate runs again, so the dialog is waiting when the user returns.
        if (IntentChecker.existActivity(this, i)) {
            try {
                startActivity(i);
                forceUpdate();
                return;
            } catch (Exception e) {

            }
        }
        // Reached when no activity handles the URL or startActivity throws; this dialog has no
        // buttons, so it can only be dismissed.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.force_update_dialog_failed_to_open_title))
                .setMessage(getString(R.string.force_update_dialog_failed_to_open_message))
                .create()
                .show();

    }


    protected void setDebugText() {
        this.debugText = (TextView) findViewById(R.id.debug_text);
    }


    /**
     * Runnable whose run calls the subclass's startRootActivity.
     */
    public class splashHandler implements Runnable {
        public void run() {
            startRootActivity();
        }
    }


    protected void debugTextSub(String s) {}

    protected void debugTextBase(String s) {}


    protected void loadDefaultSplashImage(ImageView imageView) {

        FileLoader fileLoader = new FileLoader();
        File defaultSplash = FileLoader.getFileFromDrawableResource(getApplicationContext(), jp.co.calsazo.eventos.R.drawable.logo_splash, "splash_cache");
        String imageFormat = fileLoader.getImageFormat(defaultSplash);
        // Compares the detected format string with "image/gif" to set the wait flag used with the
        // longer GIF display time.
        isGifLoadWait = imageFormat.equals("image/gif");

        // Passes 1 as the GIF loop count, and the same call also handles still images.
        fileLoader.loadImageRealCheckAndGifLoopCount(defaultSplash, imageView, 1);

    }

}
