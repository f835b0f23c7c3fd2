/*
 * What every screen offers its presenter: setting up its views, its context and showing an error.
 */
package com.cyletec.framework.ui.views;

import android.content.Context;

public interface BaseView {
    void initUi();

    Context getViewContext();

    void showError(int messageRes);
}
