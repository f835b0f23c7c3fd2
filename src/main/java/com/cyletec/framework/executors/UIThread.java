/*
 * Posts the interactors' results onto the main (UI) thread.
 */
package com.cyletec.framework.executors;

import android.os.Handler;
import android.os.Looper;

public class UIThread implements PostExecutionThread {
    private static UIThread instance;

    /**
     * Bound to the main looper, so post runs each Runnable on the main thread in the order posted,
     * whatever thread calls it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized so two first calls on different threads cannot create two instances.
     */
    public static synchronized UIThread getInstance() {
        if (instance == null) {
            instance = new UIThread();
        }
        return instance;
    }

    @Override
    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
