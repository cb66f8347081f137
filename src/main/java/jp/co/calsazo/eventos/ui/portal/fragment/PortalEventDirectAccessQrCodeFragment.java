/*
 * Scans a QR code through the QrCodeFragment base and sends its text to the server to open an
 * event. barcodeResult pauses the scanner, then either shows a local error dialog for an empty
 * read or sends PortalEventAccessQrCodeApi under a screen lock. Every dialog here passes this
 * fragment as its click listener, so closing it calls onClick, which restarts the scanner. On
 * success, the fragment moves to the event and goes back instead of scanning again.
 */
package jp.co.calsazo.eventos.ui.portal.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.portal.PortalEventAccessQrCodeApi;
import jp.co.calsazo.eventos.db.base.entity.LogEntity;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.ui.base.fragment.QrCodeFragment;

public class PortalEventDirectAccessQrCodeFragment extends QrCodeFragment implements DialogInterface.OnClickListener {

    private final static String TAG = "PortalEventDirectAccessQrCodeFragment";

    @Override
    protected LogEntity.PAGE getPage() {
        return LogEntity.PAGE.EVENT_DIRECT_ACCESS_QR;
    }

    public static PortalEventDirectAccessQrCodeFragment newInstance(int contentId) {
        final PortalEventDirectAccessQrCodeFragment fragment = new PortalEventDirectAccessQrCodeFragment();
        final Bundle args = new Bundle();
        args.putInt("content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The title is set before super.initView runs the base setup.
        this.getTitleBar().setTitle(this.getResources().getString(R.string.direct_access_qrcode_title));
        super.initView(view);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // Pausing first stops new results from arriving while a dialog or request is pending;
        // scanning resumes only through onClick.
        this.barScanner.pause();

        // A null result or empty text is handled locally with no server request.
        if (result == null || result.getText().isEmpty()) {
            // 読み取り失敗時はアプリ側のメッセージを表示（サーバにリクエストかけない）
            this.displaySimpleDialog(null,
                                     this.getResources().getString(R.string.direct_access_qrcode_error_message),
                                     this);

        } else {
            setScreenLock(true);
            new PortalEventAccessQrCodeApi(result.getText())
                    .setSuccessListener((json) -> {
                        setScreenLock(false);
                        PortalEventEntity event = json;
                        moveEvent(event.id);

                        // moveEvent always runs, but goBack is skipped if the fragment was
                        // detached before the response.
                        if (this.getContext() != null) {
                            this.goBack();
                        }
                    }).setFailureListener422((apiV2Responce) -> {
                setScreenLock(false);
                // For a 422, the first error message for the "qr_code" field is preferred, and the
                // general message is used when there is none.
                String errorMsg = apiV2Responce.getFirstErrorMessage("qr_code");
                if (errorMsg != null) {
                    this.displaySimpleDialog(apiV2Responce.title, errorMsg, this);
                } else {
                    this.displaySimpleDialog(apiV2Responce.title, apiV2Responce.message, this);
                }

            }).setFailureListener((apiV2Responce) -> {
                setScreenLock(false);
                this.displaySimpleDialog(apiV2Responce.title, apiV2Responce.message, this);
            }).send();
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // SDK上内容の処理はないが、実装必須なので空実装
    }

    /**
     * Any button of any dialog shown here restarts scanning, so the user can try another code.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.startScanner();
    }

    @Override
    protected int getModuleId() {
        return 19;
    }

}
