/*
 * Presenter base that holds its view weakly so an attached view can still be collected; attaching
 * calls onViewAttached, and getView returns null once detached or collected.
 */
package com.cyletec.framework.ui.presenters;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V> {
    private WeakReference<V> view;

    public BasePresenter() {
    }

    public void attachView(V view) {
        this.view = new WeakReference<>(view);
        this.onViewAttached();
    }

    public abstract void onViewAttached();

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return this.view == null?null:this.view.get();
    }
}
