/*
 * Application entry point built on MultiDexApplication that turns on AppCompat loading of vector
 * drawables from resources once, at process start.
 */
package com.cyletec.framework;

import android.support.multidex.MultiDexApplication;
import android.support.v7.app.AppCompatDelegate;

public class ApplicationConfig extends MultiDexApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        init();
    }

    private void init()
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }
}
