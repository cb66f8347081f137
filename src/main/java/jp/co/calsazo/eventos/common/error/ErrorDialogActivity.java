/*
 * Activity that shows ErrorDialogFragment under the tag alert_dialog, copying the launching
 * intent's error_code into the fragment's arguments under the same key.
 */
package jp.co.calsazo.eventos.common.error;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

//ErrorDialogを表示するActivity
public class ErrorDialogActivity extends FragmentActivity {

    private static String TAG = "ErrorDialogActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated, for example on rotation, the fragment manager restores
        // the tagged dialog; returning here keeps a second copy from being shown.
        if (getSupportFragmentManager().findFragmentByTag("alert_dialog") != null) {
            return;
        }
        Intent intent = getIntent();
        ErrorDialogFragment dialog = new ErrorDialogFragment();
        Bundle args = new Bundle();
        // Stores -1 when the intent carries no error_code.
        args.putInt("error_code", intent.getIntExtra("error_code", -1));

        dialog.setArguments(args);
        //必要な値渡す
        //DialogFragmentを表示する
        dialog.show(getSupportFragmentManager(), "alert_dialog");
    }
}
