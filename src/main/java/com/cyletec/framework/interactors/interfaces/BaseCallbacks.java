/*
 * What every interactor's callbacks share: the call that reports a failure.
 */
package com.cyletec.framework.interactors.interfaces;

public interface BaseCallbacks {
    void onError();
}
