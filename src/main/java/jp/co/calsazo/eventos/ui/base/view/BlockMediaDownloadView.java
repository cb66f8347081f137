/*
 * Builds a list of downloadable media entries for a booth block and runs a download when an
 * entry's button is pressed. setup filters the entity's media download layouts and inflates one
 * row per usable entry into a shared container. A button press goes through checkLogin, which
 * either offers a login dialog or calls getUrl. getUrl shows a 0..100 progress dialog, asks
 * BoothMediaDownloadApi for a download URL and, on success, hands that URL to downloadStart.
 * downloadStart creates a FileDownloader, which the fileDownloader field holds until downLoadEnd
 * clears it; cancel from the progress dialog reaches whichever stage is running.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiFileDownLoader;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.BoothMediaDownloadApi;
import jp.co.calsazo.eventos.api.event.FileDownloader;
import jp.co.calsazo.eventos.common.module.ThemeColor;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.common.util.LayoutUtil;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.event.entity.BoothItemEntity;
import jp.co.calsazo.eventos.ui.base.activity.BaseActivity;

public class BlockMediaDownloadView extends BlockBaseView {
    /**
     * Non-null only between downloadStart and downLoadEnd; downloadCancel uses this to tell
     * whether a file download is running.
     */
    private FileDownloader fileDownloader;
    /**
     * Container inside view_booth_list; setup adds one row per media entry to it.
     */
    private LinearLayout layout;

    public BlockMediaDownloadView(Context context) {
        super(context);
        this.init();
    }

    public BlockMediaDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public BlockMediaDownloadView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.init();
    }

    /**
     * Called by all three constructors. It inflates the list layout without a parent, keeps its
     * inner layout for rows and hands the root to setContentView.
     */
    private void init(){
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_booth_list, null);
        this.layout = view.findViewById(R.id.layout);

        this.setContentView(view);
    }

    /**
     * Adds a row only for a media layout that has a download key, an upload file and a file name,
     * because getUrl and downloadStart read them. Returns false when no row was added: for
     * example, three entries that all lack a file name give false.
     */
    @Override
    public boolean setup(BoothItemEntity boothItemEntity, ThemeColor themeColor) {
        super.setup(boothItemEntity, themeColor);

        for (final BoothItemEntity.MediaDownloadLayout mediaDownloadLayout : boothItemEntity.media_download_layout) {
            if (StringUtil.nullOrEmpty(mediaDownloadLayout.media_download_key)) {
                continue;
            }
            if (mediaDownloadLayout.upload_file == null) {
                continue;
            }
            if (StringUtil.nullOrEmpty(mediaDownloadLayout.upload_file.file_name)) {
                continue;
            }
            View view = createView(mediaDownloadLayout);
            this.layout.addView(view);
        }

        return this.layout.getChildCount() != 0;
    }

    /**
     * Inflates one row and colours it from themeColor, so it runs only from setup after
     * super.setup. The image is drawn at a 16:9 ratio. The click listener captures this entry, so
     * the download targets it.
     */
    private View createView(final BoothItemEntity.MediaDownloadLayout mediaDownloadLayout){
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.view_booth_media_download, null);

        ConstraintLayout layout = view.findViewById(R.id.layout);
        layout.setBackgroundColor(themeColor.sub.base);

        ImageCenterCropView imageView = view.findViewById(R.id.image);
        imageView.drawableImageObject(mediaDownloadLayout.image, 16, 9, false);

        TextView titleTextView = view.findViewById(R.id.title);
        titleTextView.setTextColor(themeColor.sub.text);
        titleTextView.setText(mediaDownloadLayout.link_name);

        TextView fileDescriptionTextView = view.findViewById(R.id.file_description);
        fileDescriptionTextView.setTextColor(themeColor.sub.text);
        fileDescriptionTextView.setText(this.getMimeAndSize(mediaDownloadLayout));

        TextView descriptionTextView = view.findViewById(R.id.description);
        descriptionTextView.setTextColor(themeColor.sub.text);
        descriptionTextView.setText(mediaDownloadLayout.description);

        View separator = view.findViewById(R.id.separator);
        separator.setBackgroundColor(themeColor.background.base);

        ImageButton imageButton = view.findViewById(R.id.download_button);
        imageButton.setColorFilter(themeColor.main.text);
        imageButton.setBackground(LayoutUtil.getRippleDrawable(
                getContext(),
                themeColor.main.base,
                getContext().getResources().getDimensionPixelSize(R.dimen.booth_button_radius)
        ));
        // Each press goes through checkLogin, so the login lock is checked again at click time
        // rather than once at setup.
        imageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checkLogin(mediaDownloadLayout);
            }
        });

        return view;
    }

    /**
     * Builds the caption from the file extension and a readable size. For file_name "guide.pdf"
     * the text is "PDF " followed by the converted size. The extension is whatever follows the
     * last dot, so a name with no dot is shown whole in upper case. A null file_name leaves only
     * the size, and a null upload_file gives an empty string.
     */
    private String getMimeAndSize(final BoothItemEntity.MediaDownloadLayout mediaDownloadLayout){
        if (mediaDownloadLayout.upload_file == null) {
            return "";
        }

        String mimeAndSize = "";
        if (mediaDownloadLayout.upload_file.file_name != null) {
            String mime = mediaDownloadLayout.upload_file.file_name.substring(mediaDownloadLayout.upload_file.file_name.lastIndexOf(".") + 1).toUpperCase();
            mimeAndSize = mime + " ";
        }
        String size = StringUtil.unitConversionFromByte(mediaDownloadLayout.upload_file.size);
        mimeAndSize += size;

        return mimeAndSize;
    }

    /**
     * When the booth content is not locked for the current account, the URL request starts at
     * once. Otherwise a dialog with an empty title offers to log in, and its cancel button, which
     * has a null listener, just closes it.
     */
    private void checkLogin(final BoothItemEntity.MediaDownloadLayout mediaDownloadLayout){
        if (!loginAccount.isLockContentKey(boothItemEntity.content_id, boothItemEntity.key)) {
            getUrl(mediaDownloadLayout);
        } else {
            Resources resource = getContext().getResources();
            String message = resource.getString(
                    R.string.contents_login_lock_message,
                    resource.getString(R.string.contents_login_lock_action_download));
            displaySimpleDialog(
                    "",
                    message,
                    resource.getString(R.string.contents_login_lock_to_login_register_button_label, resource.getString(R.string.contents_login_lock_action_download)),
                    resource.getString(R.string.common_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            login();
                        }
                    },
                    null);
        }
    }

    /**
     * Checks the key again and returns before any progress dialog is shown when the key is absent.
     */
    private void getUrl(final BoothItemEntity.MediaDownloadLayout mediaDownloadLayout){
        if (StringUtil.nullOrEmpty(mediaDownloadLayout.media_download_key)) {
            return;
        }

        // The progress range is 0..100. Cancel reaches fileDownloader once it exists; while the URL
        // request runs, cancelling marks the request so that its result starts no download.
        final boolean[] canceled = {false};
        showProgress(0, 100, new BaseActivity.ProgressListener() {
            @Override
            public void onCancel() {
                canceled[0] = true;
                BlockMediaDownloadView.this.downloadCancel();
            }
        });
        // The success and both failure paths close the progress dialog, with one exception. When
        // success brings a URL, the dialog stays open and shows the file download's progress.
        new BoothMediaDownloadApi(this.contentId, this.boothItemEntity.booth_id, mediaDownloadLayout.media_download_key)
                .setSuccessListener(new ApiV2Manager.SuccessListener() {
                    @Override
                    public void onSuccess(Object any) {
                        // When onCancel ran during the request, fileDownloader was still null, so
                        // downloadCancel did nothing. This flag is what stops the download from
                        // starting.
                        if (canceled[0]) {
                            hideProgress();
                            return;
                        }
                        BoothMediaDownloadApi.ResponseData responseData = (BoothMediaDownloadApi.ResponseData)any;
                        downloadStart(mediaDownloadLayout, responseData.url);
                    }
                })
                .setOfflineListener(new ApiV2Manager.FailureListener() {
                    // Offline errors get the connection error dialog and other failures the data
                    // acquisition dialog; each closes progress first.
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        hideProgress();
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_connection_error_subtitle),
                                getContext().getResources().getString(R.string.common_connection_error_message)
                        );
                    }
                })
                .setFailureListener(new ApiV2Manager.FailureListener() {
                    @Override
                    public void onFailure(ApiV2Responce.Error error) {
                        hideProgress();
                        displaySimpleDialog(
                                getContext().getResources().getString(R.string.common_data_acquisition_failed),
                                getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
                        );
                    }
                })
                .send();
    }

    /**
     * An empty URL from a successful response is handled like a failed request. The MIME type
     * comes from upload_file.mime, falling back to a guess from the file name. The context is cast
     * to Activity, so this view needs an Activity context.
     */
    private void downloadStart(BoothItemEntity.MediaDownloadLayout mediaDownloadLayout, String downUrl) {
        if (StringUtil.nullOrEmpty(downUrl)) {
            hideProgress();
            displaySimpleDialog(
                    getContext().getResources().getString(R.string.common_data_acquisition_failed),
                    getContext().getResources().getString(R.string.common_data_acquisition_failed_message)
            );
            return;
        }

        String fileName = mediaDownloadLayout.upload_file.file_name;
        String mimeType = mediaDownloadLayout.upload_file.mime;
        if (mimeType == null) {
            mimeType = FileUtils.getMimeType(fileName);
        }
        // completed and canceled both just end the download, and error also shows the failure
        // dialog. Progress values are passed unchanged to updateProgress.
        this.fileDownloader = new FileDownloader((Activity)this.getContext(), downUrl, fileName, mimeType, new ApiFileDownLoader.DownloadListener() {
            @Override
            public void completed(Uri filePath) {
                downLoadEnd();
            }

            @Override
            public void progress(int i) {
                updateProgress(i);
            }

            @Override
            public void canceled() {
                downLoadEnd();
            }

            @Override
            public void error() {
                downLoadEnd();
                displaySimpleDialog(
                        getResources().getString(R.string.common_data_acquisition_failed),
                        getResources().getString(R.string.common_data_acquisition_failed_message)
                );
            }
        });
        this.fileDownloader.execute();
    }

    /**
     * Clears fileDownloader at once, so a later cancel does nothing. The progress dialog closes
     * 1000 ms later on the main looper, so it stays visible for one second after the download
     * ends.
     */
    private void downLoadEnd(){
        this.fileDownloader = null;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideProgress();
            }
        }, 1000);
    }

    /**
     * Does nothing while the URL request is still running, because fileDownloader is set only in
     * downloadStart; the canceled flag in getUrl covers that stage.
     */
    private void downloadCancel() {
        if (this.fileDownloader != null) {
            this.fileDownloader.cancel();
        }
    }
}
