/*
 * The shared background executor: a small pool of threads that every interactor runs on.
 */
package com.cyletec.framework.executors;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JobExecutor implements ThreadExecutor {
    private static final int POOL_SIZE = 3;

    private static JobExecutor instance;

    private final ExecutorService executorService = Executors.newFixedThreadPool(POOL_SIZE);

    public static synchronized JobExecutor getInstance() {
        if (instance == null) {
            instance = new JobExecutor();
        }
        return instance;
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
