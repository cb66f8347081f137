/*
 * Scans a stamp QR code with the scanner from QrCodeFragment and sends it to the server. A
 * non-empty result pauses the scanner and goes to checkUpdateSummary. That method sends the code
 * through StampScanQRApi and, on success, stores the new stamp counts, closes this screen and
 * opens the done screen. If the scanning flow was opened from the stamp list, it hands the page
 * info back to the list; otherwise it shows StampQRDoneFragment itself. Each error dialog uses
 * this fragment as its click listener, so dismissing the dialog restarts scanning.
 */
package jp.co.calsazo.eventos.ui.event.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.HashMap;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.event.StampScanQRApi;
import jp.co.calsazo.eventos.common.preference.EVPreference;
import jp.co.calsazo.eventos.common.util.StringUtil;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.base.worker.LogWorker;
import jp.co.calsazo.eventos.db.event.worker.StampWorker;
import jp.co.calsazo.eventos.model.event.UserStampSummaryModel;
import jp.co.calsazo.eventos.page.event.StampPageInfo;
import jp.co.calsazo.eventos.ui.base.fragment.QrCodeFragment;

public class StampScanQRCodeFragment extends QrCodeFragment implements DialogInterface.OnClickListener {
    private static final String ARGS_KEY_STAMP_PAGE = "stamp_page";
    /**
     * Map key under which the updated page info is handed back to the stamp list.
     */
    public static final String KEY_OPEN_SCAN_DONE = "key_open_scan_done";
    private StampPageInfo stampPageInfo;
    private RelativeLayout progress;

    public static StampScanQRCodeFragment newInstance(StampPageInfo stampPageInfo) {
        StampScanQRCodeFragment fragment = new StampScanQRCodeFragment();
        Bundle args = new Bundle();
        // The content id is also stored as a plain int under "content_id", alongside the
        // serialized page info.
        args.putInt("content_id", stampPageInfo.contentId);
        args.putSerializable(ARGS_KEY_STAMP_PAGE, stampPageInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.STAMP_QR;
    }

    @Override
    protected void initView(View view) {
        getTitleBar().setBackButtonVisible(false);
        stampPageInfo = (StampPageInfo) getArguments().getSerializable(ARGS_KEY_STAMP_PAGE);
        getTitleBar().setTitle(getResources().getString(R.string.stamp_scan_qr_title));
        ImageView buttonClose = view.findViewById(R.id.button_close);
        progress = view.findViewById(R.id.progress);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });

        view.setFocusableInTouchMode(true);
        view.setClickable(true);
        view.setFocusable(true);
        // The base initView runs last, after the title, the close button and the progress view are
        // set up here.
        super.initView(view);
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // An empty or null result does not pause the scanner; it shows an error dialog, and
        // pressing its button calls startScanner.
        if (result != null && !(result.getText().isEmpty())) {
            // Pausing stops further results while the request is in progress. After a failure, the
            // dialog button resumes scanning.
            barScanner.pause();
            checkUpdateSummary(result.getText());
        } else {
            displaySimpleDialog(null, getResources().getString(R.string.direct_access_qrcode_error_message), this);
        }
    }

    private void checkUpdateSummary(String qrCode) {
        try {
            // If the scanned text is a URI whose query has a non-empty qrcode parameter, only that
            // value is sent; for example, a URI with "?qrcode=ABC" sends "ABC". Plain text has no
            // query, so it is sent unchanged.
            Uri uri = Uri.parse(qrCode);
            String qrCodeQ = uri.getQueryParameter("qrcode");
            if (!StringUtil.nullOrEmpty(qrCodeQ)) {
                qrCode = qrCodeQ;
            }
        } catch (Exception e) {
            // not a URL with a "qrcode" parameter; use the scanned text as is
        }
        // Each listener below hides the progress view again.
        progress.setVisibility(View.VISIBLE);
        // The log entry's check key is sent with the request, but the entry is stored with
        // LogWorker only on success.
        final LogEntity logEntity = new LogEntity(LogEntity.ACTION.CLICK, LogEntity.CLICK_ITEM.STAMP_GET, null, contentId);
        new StampScanQRApi(stampPageInfo.contentId, qrCode, logEntity.log_check_key).setSuccessListener(new ApiV2Manager.SuccessListener() {
            @Override
            public void onSuccess(Object model) {
                LogWorker.add(logEntity);
                progress.setVisibility(View.GONE);
                UserStampSummaryModel userStampSummaryModel = (UserStampSummaryModel) model;
                // StampQRDoneFragment later reads this stored summary with getUserSummary, so it
                // must be written before the done screen opens.
                new StampWorker().updateUserSummary(stampPageInfo.contentId, userStampSummaryModel.current_stamp_point, userStampSummaryModel.total_stamp_point, userStampSummaryModel.voucher_quantity);
                // The scanner leaves the back stack first. The same page info object is then
                // marked as done and passed on.
                goBack();
                stampPageInfo.isVoucherGet = userStampSummaryModel.is_voucher_get;
                stampPageInfo.stampPageType = StampPageInfo.StampPageType.QRCode_Done;
                if (stampPageInfo.openFromPage == StampPageInfo.StampPageType.Stamp_List) {
                    HashMap<String, StampPageInfo> params = new HashMap<>();
                    params.put(KEY_OPEN_SCAN_DONE, stampPageInfo);
                    sendFragmentData(params);
                } else {
                    showFullFragment(StampQRDoneFragment.newInstance(stampPageInfo), true);
                }
                // The stamp-animation flag is saved to preferences after every successful scan.
                EVPreference.putStampAnimation(getActivity(), true);
            }
        }).setFailureListener500(error -> {
            progress.setVisibility(View.GONE);
            String messageBody = error.getFirstErrorMessage();
            if (messageBody != null){
                displaySimpleDialog(error.title, messageBody, this);
            }else{
                displaySimpleDialog(error.title, error.message, this);
            }
        }).setFailureListener(error -> {
            progress.setVisibility(View.GONE);
            if (error != null) {
                displaySimpleDialog(error.title, error.message, this);
            }
        }).send();
    }

    @Override
    protected int getModuleId() {
        return 50;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Any dialog button restarts the scanner, so the user can scan again after an error.
        startScanner();
    }
}
