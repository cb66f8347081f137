/*
 * IntentService that sleeps three seconds on its worker thread, then broadcasts action
 * TIMER_FINISHED carrying the incoming error_code extra, or -1 when it is absent.
 */
package jp.co.calsazo.eventos.common.error;

import android.app.IntentService;
import android.content.Intent;
import android.os.SystemClock;

import jp.co.calsazo.eventos.common.debug.DebugLog;

public class DialogTimerIntentService extends IntentService {

    private static String TAG = "DialogTimerIntentService";

    private int error_code;

    public DialogTimerIntentService(String name) {
        super(name);
    }

    /**
     * The system needs this public no-argument constructor to create the service.
     */
    public DialogTimerIntentService() {
        super("DialogTimerIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        //3秒待つ
        SystemClock.sleep(3000);

        // The intent names no component, so it reaches every receiver registered for
        // TIMER_FINISHED.
        Intent i = new Intent();


        i.putExtra("error_code", intent.getIntExtra("error_code", -1));


        DebugLog.d(TAG, "error_code:" + intent.getIntExtra("error_code", -1));
        i.setAction("TIMER_FINISHED");

        sendBroadcast(i);


    }
}
