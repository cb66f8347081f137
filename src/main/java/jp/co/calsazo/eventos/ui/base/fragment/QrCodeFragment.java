/*
 * Abstract base for camera scanning screens, which places a barcode scanner view inside the shared
 * content area and runs it in single-decode mode with auto torch. On creation it asks for camera
 * permission, starting the scanner when it is granted, or showing a toast and going back when it
 * is refused. The scanner is also started on every resume and paused on every pause. Subclasses
 * receive the decoded results through the two abstract BarcodeCallback methods.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.manager.PermissionRequestManager;

public abstract class QrCodeFragment extends ContentsBaseFragment implements BarcodeCallback {

    @SuppressWarnings("unused")
    private static final String TAG = "QrCodeFragment";
    /**
     * The same array is used both to request the permission and to check the result, so the two
     * always agree.
     */
    public static final String[] permissions = new String[]{ Manifest.permission.CAMERA };

    /**
     * Found in onCreateView; onResume and onPause call it, so it must be set before those
     * lifecycle calls run.
     */
    protected DecoratedBarcodeView barScanner;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        View contentView = inflater.inflate(R.layout.content_qrcode, null);
        // The content is inflated without a parent and then added by hand, so its root layout
        // parameters come from contentsArea when it is added.
        contentsArea.addView(contentView);
        contentsArea.setBackgroundColor(getThemeColor().background.base);

        barScanner = contentView.findViewById(R.id.view_bar_scanner);

        // Runs after barScanner is assigned because the permission callback may call startScanner,
        // which needs it.
        initView(view);

        return view;
    }

    protected void initView(View view) {
        PermissionRequestManager.getInstance().requestPermissions(getActivity(), permissions, new PermissionRequestManager.OnRequestPermissionsResultListener() {

            @Override
            public void onRequestPermissionsResult(PermissionRequestManager.PermissionsResult permissionResult) {
                // Refusal shows a short toast and leaves the screen through goBack, so scanning
                // never starts without camera access.
                if (permissionResult.isGrantedPermissions(permissions)) {

                    // パーミッションを許可した場合
                    startScanner();
                } else {

                    // パーミッションを許可しなかった場合
                    Toast.makeText(getContext(), R.string.direct_access_qrcode_missing_permissions, Toast.LENGTH_SHORT).show();
                    goBack();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restarts scanning after every pause; on the first display this can run in addition to
        // the start from the permission callback.
        startScanner();
    }

    @Override
    public void onPause() {
        super.onPause();

        barScanner.pause();
    }

    @Override
    public abstract void barcodeResult(BarcodeResult barcodeResult);

    @Override
    public abstract void possibleResultPoints(List<ResultPoint> list);

    protected void startScanner() {
        // decodeSingle delivers one result to this fragment and then stops decoding, so a subclass
        // must call startScanner again to scan another code.
        barScanner.decodeSingle(this);
        // Settings are applied before resume so that they are in effect when the camera is opened.
        barScanner.getBarcodeView().setCameraSettings(createCameraSettings());
        barScanner.resume();
    }

    /**
     * Overridable hook for camera settings; auto torch lets the library turn the light on in dark
     * scenes.
     */
    protected CameraSettings createCameraSettings() {
        CameraSettings settings = new CameraSettings();
        settings.setAutoTorchEnabled(true);
        return settings;
    }
}
