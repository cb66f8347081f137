/*
 * Runs EventAsyncInitContentsDB.updateTweetMarquee immediately, then reschedules it after a delay
 * taken from the event_content_renew integer resource, in milliseconds. refresh restarts the cycle
 * and cancel stops it. Both share one static Handler bound to the looper of the thread that first
 * loads this class.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.db.event.EventAsyncInitContentsDB;

public class EventTimerHandler {
    public static String TAG = "EventTimerHandler";
    private static Handler handler = new Handler();

    public static void refresh(){
        //再度スケジューリングしてたら先に古いタスクを破棄
        cancel();
        final Runnable refresh_task = new Runnable() {

            @Override
            public void run() {
                try {
                    DebugLog.d(TAG, "run updateTweetMarquee");
                    EventAsyncInitContentsDB.updateTweetMarquee();
                    // Rescheduling happens only after a successful update. If the update or the
                    // resource lookup throws, the chain stops until refresh is called again.
                    handler.postDelayed(this, ApplicationController.getInstance().getIntegerResource(R.integer.event_content_renew));
                }catch (Exception e){
                    DebugLog.d(TAG, e.getMessage());
                }
            }
        };
        handler.post(refresh_task);
    }

    public static void cancel(){
        // A null token removes every pending callback and message on this handler, including the
        // self-rescheduled task.
        handler.removeCallbacksAndMessages(null);
    }
}
