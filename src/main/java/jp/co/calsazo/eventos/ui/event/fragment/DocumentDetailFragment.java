/*
 * Shows one document by reading contentId and documentId from the fragment arguments and loading
 * the document record from the local database through DocumentWorker. It then themes the views and
 * either opens an already saved file or downloads it into a per-document subfolder of the document
 * directory. While downloading, a progress listener updates the size labels and the bar. On
 * completion a download log is stored locally and posted to the server, the file is opened, an
 * empty result is sent back and the fragment closes itself. onCreate must run before onCreateView,
 * because initView and download() rely on the ids it copies.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;

import java.io.File;
import java.util.HashMap;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.DocumentDownloadLogApi;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.URLBuilder;
import jp.co.calsazo.eventos.common.util.ColorUtil;
import jp.co.calsazo.eventos.common.util.FileUtils;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.event.entity.DocumentContentsEntity;
import jp.co.calsazo.eventos.db.event.worker.DocumentWorker;
import jp.co.calsazo.eventos.page.event.DocumentPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.ContentsBaseFragment;
import jp.co.calsazo.eventos.ui.base.view.ImageCenterCropView;

public class DocumentDetailFragment extends ContentsBaseFragment {
    /**
     * Key under which newInstance stores the page info and onCreate reads it back.
     */
    private static final String ARGS_KEY_PAGE_INFO = "ARGS_KEY_PAGE_INFO";

    private DocumentWorker worker = new DocumentWorker();

    private ProgressBar progressDownload;
    private TextView tvPercent, tvPercentTotal;

    /**
     * Stays -1 unless onCreate finds page info in the arguments.
     */
    private int documentId = -1;

    private FileLoader fileLoader = new EventFileLoader();

    /**
     * Set in initView before processDownload reads it, so processDownload must not run before
     * initView.
     */
    private String finalPathLocal;

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.NULL;
    }

    /**
     * The page info travels as a Serializable argument, so it is restored along with the arguments
     * when the framework recreates the fragment.
     */
    public static DocumentDetailFragment newInstance(DocumentPageInfo pageInfo) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_KEY_PAGE_INFO, pageInfo);
        DocumentDetailFragment fragment = new DocumentDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without page info, contentId and detailId keep their inherited values and documentId
        // stays -1.
        if (getArguments().getSerializable(ARGS_KEY_PAGE_INFO) != null) {
            DocumentPageInfo pageInfo = (DocumentPageInfo) getArguments().getSerializable(ARGS_KEY_PAGE_INFO);

            this.isSourceDigest = pageInfo.isSourceDigest;

            this.contentId = pageInfo.contentId;

            this.documentId = pageInfo.documentId;

            this.detailId = pageInfo.documentId;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated without a parent and added into the base class's contentsArea,
        // while the base root view is what is returned.
        View view = inflater.inflate(R.layout.fragment_document_detail, null);
        contentsArea.addView(view);
        contentsArea.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.document_detail_bg_color));

        initView(view);
        return root;
    }

    private void initView(View view) {
        progressDownload = (ProgressBar) view.findViewById(R.id.progress_download);
        tvPercent = (TextView) view.findViewById(R.id.tv_percent);
        tvPercentTotal = (TextView) view.findViewById(R.id.tv_percent_total);
        TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        ImageCenterCropView imgDocumentLogo = (ImageCenterCropView) view.findViewById(R.id.img_document_logo);

        //Set color for progress bar
        progressDownload.getProgressDrawable().setColorFilter(themeColor.main.base, PorterDuff.Mode.SRC_IN);

        TextView tvLoading = view.findViewById(R.id.tv_loading);
        // Secondary labels use the background text colour at half opacity.
        tvLoading.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));

        tvPercent.setTextColor(themeColor.main.base);

        tvPercentTotal.setTextColor(ColorUtil.addAlpha(themeColor.background.text,0.5f));

        tvFileName.setTextColor(themeColor.background.text);

        // Get document detail here
        DocumentContentsEntity document = worker.getDocumentDetail(contentId, documentId);
        // Title bar and file label are only filled when the record has a file name.
        if (document.file_name != null) {
            getTitleBar().setTitle(document.file_name);
            tvFileName.setText(document.file_name);
        }
        // A stored image wins; the PDF icon is used only when file_type is exactly "pdf", and
        // other types without an image leave the logo view unchanged.
        if (document.image != null) {
            imgDocumentLogo.drawableImageObject(document.image, false);
        } else {
            if (document.file_type != null && document.file_type.equals("pdf")) {
                imgDocumentLogo.drawableImageResource(R.drawable.icon_default_pdf, 1, 1);
            }
        }

        String path = fileLoader.getDocumentDir().getPath();
        // Without a file_path the document is neither opened nor downloaded.
        if (document.file_path != null) {
            // The existence check looks in the documentId subfolder that download() saves into.
            this.finalPathLocal = path + "/" + documentId + "/" + document.real_file_name;
            // For example, document dir /data/docs, documentId 12 and real_file_name a.pdf give
            // /data/docs/12/a.pdf, the same path download() writes to.
            File file = new File(finalPathLocal);
            // Open the file if it exists, otherwise download it
            if (file.exists()) {
                FileUtils.openLocalPdfFile(getContext(), file);
            } else {
                processDownload(document);
            }
        }
    }

    /**
     * Checks finalPathLocal again and falls back to download() when the file is missing.
     */
    private void processDownload(DocumentContentsEntity document) {
        File file = new File(finalPathLocal);
        if (file.exists()) {
            FileUtils.openLocalPdfFile(getContext(), file);
        } else {
            download();
        }
    }

    private void download() {
        // Makes the progress bar visible before any progress callback arrives.
        progressDownload.setVisibility(View.VISIBLE);
        String dirPath = fileLoader.getDocumentDir().getPath();
        String downloadDir = dirPath + "/" + documentId;
        // Reloads the record by the same ids; nothing is requested if it is null.
        DocumentContentsEntity document = worker.getDocumentDetail(contentId, documentId);
        if (document != null) {
            String urlDownload = URLBuilder.getServiceImageUrl(document.file_path);
            // Built the same way as finalPathLocal, so the completion handler checks the exact
            // file the library writes.
            final String filePathName = downloadDir + '/' + document.real_file_name;
            final File file = new File(filePathName);
            // The library saves into downloadDir under the given file name, which here starts with
            // a slash.
            AndroidNetworking.download(urlDownload, downloadDir, "/" + document.real_file_name)
                    .setTag("download_file")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .setDownloadProgressListener(new DownloadProgressListener() {
                        @Override
                        public void onProgress(long bytesDownloaded, long totalBytes) {
                            // Skips updates when the total size is unknown or zero, which also
                            // avoids dividing by zero; e.g. 512000 of 2048000 bytes sets the bar
                            // to 25.
                            if (totalBytes > 0) {
                                // formatShortFileSize gives a short locale-aware size such as "500
                                // kB", which is shown upper-cased.
                                String percent = Formatter.formatShortFileSize(getActivity(), bytesDownloaded);
                                String percentTotal = Formatter.formatShortFileSize(getActivity(), totalBytes);
                                tvPercent.setText(percent.toUpperCase());
                                tvPercentTotal.setText("/" + percentTotal.toUpperCase());
                                progressDownload.setProgress((int) (bytesDownloaded * 100 / totalBytes));
                            }
                        }
                    })
                    .startDownload(new DownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // The log is stored locally first; updateLogToServer then posts it and
                            // updates the local log on success.
                            worker.insertDownloadLogs(documentId, file.getAbsolutePath());
                            updateLogToServer();
                            if (file.exists()) {
                                FileUtils.openLocalPdfFile(getContext(), file);
                            }
                            // An empty result map is handed back before goBack closes this screen.
                            sendFragmentData(new HashMap<>());
                            goBack();
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Error code 0 or the detail "connectionError" is shown as a
                            // connection problem; every other error gets the download failure
                            // message.
                            if (anError!= null && (anError.getErrorCode() == 0 || anError.getErrorDetail().equals("connectionError"))) {
                                displaySimpleDialog(null, getString(R.string.common_connection_error_subtitle));
                            } else {
                                displaySimpleDialog(null, getString(R.string.document_pdf_download_error));
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        // cancelAll stops every AndroidNetworking request, not only this tagged download, so no
        // listener fires after the views are gone.
        AndroidNetworking.cancelAll();
        super.onDestroyView();
    }

    /**
     * Send downloadLogs to server
     */
    private void updateLogToServer() {
        // No failure listener is set, so a failed send leaves the local log untouched.
        DocumentDownloadLogApi api = new DocumentDownloadLogApi(contentId, documentId);
        api.setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object response) {
                DocumentWorker sWorker = new DocumentWorker();
                sWorker.updateDownloadLogs(documentId);
            }
        }).send();
    }

    @Override
    protected int getModuleId() { return 54; }

}
