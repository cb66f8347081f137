/*
 * Receiver that opens ErrorDialogActivity, forwarding the error_code extra (-1 when absent). It
 * wraps the activity intent in an immutable PendingIntent and sends it at once.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

//ErrorDialogを出すためのReceiver
public class DialogTimerReceiver extends BroadcastReceiver {

    private static String TAG = "DialogTimerReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        Intent i = new Intent(context, ErrorDialogActivity.class);
        i.putExtra("error_code", intent.getIntExtra("error_code", -1));

        // Request code 0 with no update flag means a matching PendingIntent that already exists is
        // reused, keeping the extras it was created with.
        PendingIntent pending = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE);
        try {
            pending.send();
        } catch (PendingIntent.CanceledException e) {
            // If the pending intent was cancelled, the stack trace is printed and no dialog opens.
            e.printStackTrace();
        }
    }
}
