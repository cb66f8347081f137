/*
 * Builds a dialog that can show a QR code drawn from a string and a grid of four AR code images,
 * each section shown or hidden by its own flag. newInstance packs every value into the fragment's
 * argument Bundle, and onCreateDialog reads them back, inflates the layout, fills the AR section
 * and then the QR section, and clears the window background. Both sections are always filled even
 * when hidden, so the QR bitmap is generated even when the QR flag is false.
 */
package jp.co.calsazo.eventos.ui.base.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.EventFileLoader;
import jp.co.calsazo.eventos.common.FileLoader;
import jp.co.calsazo.eventos.common.util.StringUtil;

public class QrCodeAndArCodeDialogFragment extends DialogFragment {

    /**
     * The AR images are loaded only when the list holds exactly this many entries; a list of 3 or
     * 5 leaves all four image views as the layout defines them.
     */
    private static final int MAX_AR_CODE_SIZE = 4;

    /**
     * Argument keys written by newInstance and read back in onCreateDialog; both sides must use
     * the same constant.
     */
    private static final String ARGS_KEY_SHOW_QR_CODE = "ARGS_KEY_SHOW_QR_CODE";
    private static final String ARGS_KEY_QR_CODE_TITLE = "ARGS_KEY_QR_CODE_TITLE";
    private static final String ARGS_KEY_QR_CODE = "ARGS_KEY_QR_CODE";
    private static final String ARGS_KEY_SHOW_AR_CODE = "ARGS_KEY_SHOW_AR_CODE";
    private static final String ARGS_KEY_AR_CODE_TITLE = "ARGS_KEY_AR_CODE_TITLE";
    private static final String ARGS_KEY_AR_CODE = "ARGS_KEY_AR_CODE";


    public static QrCodeAndArCodeDialogFragment newInstance(final boolean isShowQRCode, final String titleQRCode, final String qrCode,
                                                            final boolean isShowARCode, final String titleARCode, final List<String> arCodeImages) {

        // Copied into an ArrayList because Bundle.putStringArrayList takes only that type; a null
        // list throws NullPointerException here.
        final ArrayList<String> imageList = new ArrayList<>(arCodeImages);
        QrCodeAndArCodeDialogFragment dialog = new QrCodeAndArCodeDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGS_KEY_SHOW_QR_CODE, isShowQRCode);
        args.putString(ARGS_KEY_QR_CODE_TITLE, titleQRCode);
        args.putString(ARGS_KEY_QR_CODE, qrCode);
        args.putBoolean(ARGS_KEY_SHOW_AR_CODE, isShowARCode);
        args.putString(ARGS_KEY_AR_CODE_TITLE, titleARCode);
        args.putStringArrayList(ARGS_KEY_AR_CODE, imageList);

        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // These defaults apply only when the fragment has no arguments at all, as when it is built
        // with the constructor instead of newInstance.
        boolean showQr = false;
        String titleQr = "";
        String qrCode = "";
        boolean showAr = false;
        String titleAr = "";
        ArrayList<String> arImageList = new ArrayList<>();
        if (getArguments() != null) {
            showQr = getArguments().getBoolean(ARGS_KEY_SHOW_QR_CODE);
            titleQr = getArguments().getString(ARGS_KEY_QR_CODE_TITLE);
            qrCode = getArguments().getString(ARGS_KEY_QR_CODE);
            showAr = getArguments().getBoolean(ARGS_KEY_SHOW_AR_CODE);
            titleAr = getArguments().getString(ARGS_KEY_AR_CODE_TITLE);
            arImageList = getArguments().getStringArrayList(ARGS_KEY_AR_CODE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_qr_code_and_ar_code, null);
        // The AR and QR sections use separate views for their titles and images, so the order of
        // these two calls does not change the result.
        displayARCode(view, showAr, titleAr, arImageList);
        displayQRCode(view, showQr, titleQr, qrCode);
        builder.setView(view);

        Dialog dialog = builder.create();

        // The dialog's default window frame is replaced with a transparent colour so that only the
        // inflated layout's own background shows.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    /**
     * ARコード表示.
     *
     * @param view          ダイアログのView
     * @param isShow        ARコード表示フラグ
     * @param title         タイトル
     * @param arCodeImages  ARコード画像リスト
     */
    private void displayARCode(View view, boolean isShow, String title, ArrayList<String> arCodeImages) {
        // GONE removes the section from layout, so the other section can take its space instead of
        // leaving a gap.
        if (isShow) {
            view.findViewById(R.id.ar_code_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.ar_code_layout).setVisibility(View.GONE);
        }
        TextView titleText = view.findViewById(R.id.ar_text_view);
        // The title is set even when the section is hidden, so a null title leaves the text view
        // empty.
        titleText.setText(title);

        if (arCodeImages.size() == MAX_AR_CODE_SIZE) {
            FileLoader loader = new EventFileLoader();
            ImageView arImageView1 = view.findViewById(R.id.ar_image_1);
            // List positions 0 to 3 map in order to ar_image_1 to ar_image_4; the loader is shared
            // by all four calls.
            loader.loadServiceImage(arCodeImages.get(0), arImageView1);

            ImageView arImageView2 = view.findViewById(R.id.ar_image_2);
            loader.loadServiceImage(arCodeImages.get(1), arImageView2);

            ImageView arImageView3 = view.findViewById(R.id.ar_image_3);
            loader.loadServiceImage(arCodeImages.get(2), arImageView3);

            ImageView arImageView4 = view.findViewById(R.id.ar_image_4);
            loader.loadServiceImage(arCodeImages.get(3), arImageView4);
        }
    }

    /**
     * QRコード表示.
     *
     * @param view      ダイアログのView
     * @param isShow    QRコード表示フラグ
     * @param title     タイトル
     * @param qrCode    QRコード
     */
    private void displayQRCode(View view, boolean isShow, String title, String qrCode) {
        if (isShow) {
            view.findViewById(R.id.qr_code_layout).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.qr_code_layout).setVisibility(View.GONE);
        }

        TextView titleText = view.findViewById(R.id.qr_text_view);
        titleText.setText(title);

        // The dimension resource is converted to pixels for the current screen density and passed
        // as the size of the generated QR bitmap.
        int drawableLength = getResources().getDimensionPixelSize(R.dimen.mypage_qr_size);
        Bitmap image = StringUtil.createQrcode(qrCode, drawableLength);
        ImageView imageView = view.findViewById(R.id.qr_image_view);
        imageView.setImageBitmap(image);
    }
}
