/*
 * Periodically uploads GPS logs. On each run, unless the app is in the background, a new
 * GpsLogWorker adds data for the current live map content id stored in TrayPreference, and its
 * entries are sent through GpsLogApi. On success those entries are deleted; on failure
 * errorCountUpAndRemove is called. The task reschedules itself after the cycle_location resource
 * delay. refresh and cancel share one static Handler, so refresh first drops any earlier cycle.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;

import java.util.List;

import jp.co.calsazo.eventos.R;
import jp.co.calsazo.eventos.api.base.ApiV2Manager;
import jp.co.calsazo.eventos.api.base.ApiV2Responce;
import jp.co.calsazo.eventos.api.event.GpsLogApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.db.base.worker.GpsLogWorker;

public class LocationHandler {
    public static String TAG = "LocationHandler";
    private static Handler handler = new Handler();

    public static void refresh(){
        //再度スケジューリングしてたら先に古いタスクを破棄
        cancel();

        final Runnable refresh_task = new Runnable() {
            @Override
            public void run() {
                try {
                    // This return also skips the postDelayed below, so going to the background
                    // ends the cycle; only another refresh call restarts it.
                    if(ApplicationController.getInstance().isBackground) return;
                    final GpsLogWorker worker = new GpsLogWorker();
                    int liveInfoId = TrayPreference.getCurrentLiveMapContentId(ApplicationController.getInstance());
                    worker.resetGetLocation();
                    worker.addData(liveInfoId);
                    // The success listener captures this same list, so deleteData removes exactly
                    // the entries that were sent.
                    final List gpsLogEntities = worker.getData();
                    new GpsLogApi(gpsLogEntities)
                            .setSuccessListener(new ApiV2Manager.SuccessListener() {
                                @Override
                                public void onSuccess(Object data) {
                                    worker.deleteData(gpsLogEntities);
                                }
                            })
                            .setFailureListener(new ApiV2Manager.FailureListener() {
                                @Override
                                public void onFailure(ApiV2Responce.Error error) {
                                    worker.errorCountUpAndRemove();
                                }
                            })
                            .send();
                    // Rescheduling does not wait for either listener; it only needs send and the
                    // resource lookup to return without throwing.
                    handler.postDelayed(this, ApplicationController.getInstance().getIntegerResource(R.integer.cycle_location));
                }catch (Exception e){
                    // Any exception skips postDelayed and ends the cycle; its message goes only to
                    // the gated debug log.
                    DebugLog.d(TAG, e.getMessage());
                }
            }
        };
        handler.post(refresh_task);
    }

    public static void cancel(){
        handler.removeCallbacksAndMessages(null);
    }
}
