/*
 * Runs a JobScheduler job that schedules its own next run. At the earliest every 15 minutes, it
 * reads the last known location and passes it to GeofenceManager for a range check. start
 * schedules the first run, each successful run schedules the next through rescheduleJob, and stop
 * cancels the job. The static running flag is read by both start and rescheduleJob and cleared by
 * stop. The flag lives only in process memory, so onStartJob sets it again when a run starts in a
 * fresh process.
 */
package jp.co.calsazo.eventos.common.areapush;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import jp.co.calsazo.eventos.common.ApplicationController;

public class GeofenceJobService extends JobService {

    private final static String TAG = "GeofenceJobService";
    /**
     * A fixed ID, so scheduling again replaces the pending job and cancel removes it.
     */
    private final static int JOB_ID = 10001;
    /**
     * 1000 * 60 * 15 = 900000 ms, or 15 minutes; minimum latency is the earliest a run may start,
     * and the system can run it later.
     */
    private final static int MINIMUM_LATENCY = 1000 * 60 * 15;


    /**
     * Set by start on successful scheduling and by onStartJob, cleared by stop; false in each new
     * process until one of those runs.
     */
    private static boolean running;

    public static boolean isRunning() {
        return running;
    }

    public static void start() {
        // Stops a second start from scheduling while the chain is already marked active.
        if (running) {
            return;
        }
        Context context = ApplicationController.getInstance();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }

        ComponentName serviceName = new ComponentName(context, GeofenceJobService.class);
        // setPersisted(true) keeps the job across device reboots, which JobScheduler allows only
        // when the app holds the boot-completed permission.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceName)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false);

        builder.setMinimumLatency(MINIMUM_LATENCY);

        int result = scheduler.schedule(builder.build());
        // The flag is set only when the scheduler accepts the job, so after a failure a later
        // start tries again.
        if (result == JobScheduler.RESULT_SUCCESS) {
            running = true;
        }
    }

    public static void stop() {
        JobScheduler scheduler = (JobScheduler) ApplicationController.getInstance().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) {
            scheduler.cancel(JOB_ID);
        }

        // Cleared even when no scheduler was found, so a run already in progress will not schedule
        // another.
        running = false;
    }


    @Override
    public boolean onStartJob(JobParameters params) {
        // A run means the chain is active, even in a process started only for this job.
        running = true;
        performLocationUpdate(params);
        // Returning true tells the system the work continues asynchronously; the job ends only
        // when jobFinished is called from the location callbacks.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning true asks the system to reschedule the run if it is stopped before
        // jobFinished.
        return true;
    }

    /**
     * バックグラウンドでの位置情報取得
     */
    private void performLocationUpdate(JobParameters params) {
        // Without fine or coarse permission, the run finishes with no retry and no reschedule, so
        // the chain stops here.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            jobFinished(params, false);
            return;
        }
        
        FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A null location skips the check, but the run still finishes and
                        // schedules the next one.
                        if (location != null) {
                            // 位置情報を取得してGeofenceManagerに送信
                            GeofenceManager.getInstance().checkBackgroundLocation(location);
                        }
                        jobFinished(params, false);
                        // Scheduling under the same JOB_ID after jobFinished replaces any pending
                        // copy, so only one next run exists.
                        rescheduleJob();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // Passing true asks the scheduler to retry this run with its backoff
                        // policy; rescheduleJob is not called, so the chain continues only through
                        // that retry.
                        jobFinished(params, true);
                    }
                });
    }

    /**
     * 次回ジョブを再スケジュール
     */
    private void rescheduleJob() {
        // stop clears the flag, so a run that finishes after stop does not start the chain again.
        if (!running) return;
        
        JobScheduler scheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        
        ComponentName serviceName = new ComponentName(this, GeofenceJobService.class);
        // Uses the same settings as start, so each run in the chain has the same 15-minute
        // spacing; the schedule result is not checked here.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceName)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false);

        builder.setMinimumLatency(MINIMUM_LATENCY);

        scheduler.schedule(builder.build());
    }
}
