// Stand-in for the eventos venue map library (tokyo.eventos.livemap): its network error dialog.
package tokyo.eventos.livemap.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EMDialogUtils {
    public static void showNetworkErrorDialog(Context context, DialogInterface.OnClickListener retryListener) {
        new AlertDialog.Builder(context)
                .setMessage("Network error")
                .setPositiveButton("Retry", retryListener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
