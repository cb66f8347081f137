/*
 * Refreshes the locally stored portal event list from the server at most once every five minutes.
 * renew checks and stamps a last-fetch time in preferences, then sends the portal events request
 * when the device is online. On success it replaces every stored event inside a worker transaction
 * on a single background thread. An optional listener is then called on the main thread, but only
 * when the replacement completed; timeClear resets the stamp so the next renew fetches regardless
 * of the time.
 */
package jp.co.calsazo.eventos.common.renew;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.AnyThread;
import androidx.core.os.HandlerCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.calsazo.eventos.api.portal.PortalEventsApi;
import jp.co.calsazo.eventos.common.ApplicationController;
import jp.co.calsazo.eventos.common.debug.DebugLog;
import jp.co.calsazo.eventos.common.deserializer.DateLongDeserializer;
import jp.co.calsazo.eventos.common.preference.TrayPreference;
import jp.co.calsazo.eventos.common.util.NetUtils;
import jp.co.calsazo.eventos.db.portal.entity.PortalEventEntity;
import jp.co.calsazo.eventos.db.portal.worker.PortalEventWorker;

import org.json.JSONObject;

public class RenewPortalEvents {

    public interface FinishListener{
        void finish();
    }

    /**
     * 300000 ms is five minutes, the minimum spacing between fetches.
     */
    private static final long WAIT_TIME = 300000L;
    private static String TAG = "RenewPortalEvents";
    /**
     * One worker thread per instance, so responses delivered to the same instance are applied one
     * after another in submission order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Async handler on the main looper, used only to deliver finish to the listener.
     */
    private Handler handler = HandlerCompat.createAsync(Looper.getMainLooper());
    private FinishListener listener;

    public RenewPortalEvents timeClear(){
        // -1 is the value renew treats as never fetched.
        long now = -1;
        TrayPreference.putPortalEventGetTime(ApplicationController.getInstance(), now);
        return this;
    }

    @AnyThread
    public void renew() {
        long lastTime = TrayPreference.getPortalEventGetTime(ApplicationController.getInstance());
        // Example: with a last fetch at 12:00, a call at 12:04 returns here and a call at 12:06
        // proceeds.
        if(lastTime != -1 && lastTime > (System.currentTimeMillis() - WAIT_TIME)){
            return;
        }
        long now = System.currentTimeMillis();
        // The stamp is written before the connectivity check and before any response, so an
        // offline call or a failed request also starts the five-minute wait.
        TrayPreference.putPortalEventGetTime(ApplicationController.getInstance(), now);
        final PortalEventWorker worker = new PortalEventWorker();

        if (NetUtils.isConnected(ApplicationController.getInstance())) {
            PortalEventsApi portalEventsApi = new PortalEventsApi(new PortalEventsApi.PortalEventsApiListener() {
                @AnyThread
                @Override
                public void onSuccess(final String response) {
                    executorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            boolean isDataUpdate = false;
                            // Parsing, delete and insert all run between begin and end, and the
                            // success mark is set only after the insert, so any exception reaches
                            // portalEndTransaction without it.
                            worker.portalBeginTransaction();// プレプロトランザクション開始
                            try {
                                JSONObject json = new JSONObject(response);
                                if(json.has("events")){
                                    String strEvents = json.get("events").toString();
                                    GsonBuilder gsonBuilder = new GsonBuilder();
                                    // Long fields are read with DateLongDeserializer; an "events"
                                    // value of null parses to a null list, and the toArray call
                                    // then throws, which the catch logs.
                                    gsonBuilder.registerTypeAdapter(Long.class, new DateLongDeserializer());
                                    Gson gson = gsonBuilder.create();
                                    Type lt = new TypeToken<List<PortalEventEntity>>() {}.getType();
                                    List<PortalEventEntity> entities = gson.fromJson(strEvents, lt);

                                    worker.deleteAll();
                                    worker.insert(entities.toArray(new PortalEventEntity[0]));
                                    isDataUpdate=true;
                                    worker.portalSetTransactionSuccessful();
                                } else {
                                    DebugLog.d(TAG, "PortalEventsApiFailed");
                                }
                            } catch (Exception e) {
                                DebugLog.d(TAG, e.getMessage());
                            } finally {
                                worker.portalEndTransaction();  // プレプロトランザクション終了
                            }

                            // The listener fires only after a completed replacement; throttled
                            // calls, offline calls, API failures and parse errors never call it.
                            if (isDataUpdate) {
                                if (listener != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.finish();
                                        }
                                    });
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailed() {
                    DebugLog.d(TAG, "PortalEventsApiFailed");
                }
            });
            portalEventsApi.send();
        }
    }

    @AnyThread
    public void renew(FinishListener _listener) {
        // Kept in the field, so later renew() calls on this instance still notify it.
        listener = _listener;
        renew();
    }

}
