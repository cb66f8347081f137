/*
 * Posts a task to the main thread, but ignores further postExclusive calls during a lock window
 * after each accepted one; the window is 1000 ms by default.
 */
package jp.co.calsazo.eventos.common.handler;

import android.os.Handler;
import android.os.Looper;

public class ExclusiveHandler {
    private static Handler handler = new Handler(Looper.getMainLooper());

    private static boolean isExecuting;

    public static void postExclusive(Runnable runnable) {
        postExclusive(runnable, 1000);
    }

    public static void postExclusive(Runnable runnable, int exclusiveMills) {
        if (isExecuting) return;

        isExecuting = true;
        // A timer clears the flag, not the task finishing. With 1000 ms, a second call 500 ms
        // later is dropped even if the first task ended long before.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isExecuting = false;
            }
        }, exclusiveMills);
        handler.post(runnable);
    }
}
