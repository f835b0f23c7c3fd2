/*
 * The thread an interactor hands its result to: post runs the Runnable there.
 */
package com.cyletec.framework.executors;

public interface PostExecutionThread {
    void post(Runnable runnable);
}
