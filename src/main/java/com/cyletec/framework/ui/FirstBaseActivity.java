/*
 * Base for the launch screen: after BaseActivity's setup, every onCreate, including recreation,
 * calls the app-redirect library's dialog entry point.
 */
package com.cyletec.framework.ui;

import android.os.Bundle;

import net.jaltarex.appsredirects.AppRedirectBuilder;

/**
 * Base class of the first Activity
 */

public abstract class FirstBaseActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppRedirectBuilder.showAppRedirectDialog(this);
    }
}
