/*
 * Builds a one-button alert whose texts depend on the error_code argument, and finishes the
 * hosting activity when the alert is dismissed.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import jp.co.calsazo.eventos.R;

//ErrorDialogActivityで表示するエラーダイアログ
//error_code 404: 通信エラー, 400 / -1: データ取得失敗
public class ErrorDialogFragment extends DialogFragment {

    private static String TAG = "ErrorDialogFragment";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing argument or key reads as -1. Only 404 switches to the connection-error texts;
        // every other code, such as 400 or 500, keeps the data-acquisition texts.
        int errorCode = getArguments() != null ? getArguments().getInt("error_code", -1) : -1;

        int title = R.string.common_data_acquisition_failed;
        int message = R.string.common_data_acquisition_failed_message;
        if (errorCode == 404) {
            title = R.string.common_connection_error_subtitle;
            message = R.string.common_connection_error_message;
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.common_ok, null)
                .create();
    }

    //ダイアログを閉じたら表示用のActivityも終了する
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // getActivity() is null once the fragment is detached, and then finish is skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
