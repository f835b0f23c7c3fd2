/*
 * Runs the interactors' work off the UI thread.
 */
package com.cyletec.framework.executors;

import java.util.concurrent.Executor;

public interface ThreadExecutor extends Executor {
}
