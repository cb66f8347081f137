/*
 * Shows one dialog in either QR mode or AR mode, picked by which factory built it. The mode is
 * decided in onCreateDialog only by whether the QR key exists in the arguments; QR mode renders a
 * bitmap from the string, AR mode hides that image and loads four images through EventFileLoader.
 * In both modes the title goes into the same text view and the window background is made
 * transparent.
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

public class QrCodeDialogFragment extends DialogFragment {

    /**
     * The AR factory must never write ARGS_KEY_QR_CODE, because the mere presence of that key
     * selects QR mode.
     */
    private static final String ARGS_KEY_QR_CODE = "ARGS_KEY_QR_CODE";
    private static final String ARGS_KEY_AR_CODE = "ARGS_KEY_AR_CODE";
    private static final String ARGS_KEY_TITLE = "ARGS_KEY_TITLE";

    /**
     * QR mode factory; a null qrCode still stores the key, so the dialog still opens in QR mode.
     */
    public static QrCodeDialogFragment newInstance(final String qrCode, final String title) {
        QrCodeDialogFragment dialog = new QrCodeDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_KEY_QR_CODE, qrCode);
        args.putString(ARGS_KEY_TITLE, title);
        dialog.setArguments(args);

        return dialog;
    }

    /**
     * AR mode factory; the list is copied because Bundle stores only ArrayList, and a null list
     * throws NullPointerException.
     */
    public static QrCodeDialogFragment newInstance(final List<String> arCodeImages, final String title) {
        final ArrayList<String> imageList = new ArrayList<>(arCodeImages);
        QrCodeDialogFragment dialog = new QrCodeDialogFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(ARGS_KEY_AR_CODE, imageList);
        args.putString(ARGS_KEY_TITLE, title);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Without arguments the dialog falls back to QR mode with an empty string and an empty
        // title.
        boolean isQR = true;
        String qrCode = "";
        String title = "";
        ArrayList<String> arImageList = new ArrayList<String>();
        if (getArguments() != null) {

            // containsKey tests for the key, not for a non-null value, so any call to the QR
            // factory lands in this branch.
            if (getArguments().containsKey(ARGS_KEY_QR_CODE)) {

                qrCode = getArguments().getString(ARGS_KEY_QR_CODE);
                isQR = true;

            } else {

                arImageList = getArguments().getStringArrayList(ARGS_KEY_AR_CODE);
                isQR = false;

            }

            title = getArguments().getString(ARGS_KEY_TITLE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_qr_code, null);

        if (isQR) {
            displayQRCode(view, qrCode);
        } else {
            displayARCode(view, arImageList);
        }

        // qr_text_view carries the title in both modes, so it must stay visible when the QR image
        // is hidden.
        TextView titleText = view.findViewById(R.id.qr_text_view);
        titleText.setText(title);
        builder.setView(view);

        Dialog dialog = builder.create();

        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        return dialog;

    }

    private void displayQRCode(View view, String qrCode) {

        int drawableLength = getResources().getDimensionPixelSize(R.dimen.mypage_qr_size);
        Bitmap image = StringUtil.createQrcode(qrCode, drawableLength);
        ImageView imageView = view.findViewById(R.id.qr_image_view);
        imageView.setImageBitmap(image);
    }

    private void displayARCode(View view, ArrayList<String> arCodeImages) {

        // In AR mode only the QR image is hidden; the title view stays visible.
        view.findViewById(R.id.qr_image_view).setVisibility(View.GONE);

        // INVISIBLE keeps the grid's space so the dialog size does not change; a non-empty list
        // must hold at least four entries because positions 0 to 3 are read, and any extra entries
        // are ignored.
        if (arCodeImages.isEmpty()) {

            view.findViewById(R.id.ar_image_view_layout).setVisibility(View.INVISIBLE);

        } else {

            view.findViewById(R.id.ar_image_view_layout).setVisibility(View.VISIBLE);

            FileLoader fileLoader = new EventFileLoader();

            ImageView arImageView1 = view.findViewById(R.id.ar_image_1);
            fileLoader.loadServiceImage(arCodeImages.get(0), arImageView1);

            ImageView arImageView2 = view.findViewById(R.id.ar_image_2);
            fileLoader.loadServiceImage(arCodeImages.get(1), arImageView2);

            ImageView arImageView3 = view.findViewById(R.id.ar_image_3);
            fileLoader.loadServiceImage(arCodeImages.get(2), arImageView3);

            ImageView arImageView4 = view.findViewById(R.id.ar_image_4);
            fileLoader.loadServiceImage(arCodeImages.get(3), arImageView4);
        }
    }

}
