/*
 * Shared base for the screens. A subclass supplies its layout and says whether it wants an up
 * button; onCreate inflates that layout, binds views with ButterKnife, installs the toolbar and
 * gets the Firebase Analytics instance. It also offers a rate-this-app dialog gated by the RateMe
 * timer, in two forms that differ only in email feedback, and logs each rating action to Analytics
 * through its own OnRatingListener callback.
 */
package com.cyletec.framework.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.github.martarodriguezm.rateme.OnRatingListener;
import com.github.martarodriguezm.rateme.RateMeDialog;
import com.github.martarodriguezm.rateme.RateMeDialogTimer;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyletec.framework.R;

/**
 * Base class of the different Activities
 */

public abstract class BaseActivity extends AppCompatActivity implements OnRatingListener
{
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which looks up views in it.
        setContentView(getActivityLayoutResourceId());
        ButterKnife.bind(this);

        // Set the toolbar
        try
        {
            // When the layout has no toolbar view this is null, and the action bar stays as the
            // theme provides it.
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null)
            {
                setSupportActionBar(toolbar);
            }

            // The up arrow is only requested when an action bar exists; its taps reach
            // onOptionsItemSelected as android.R.id.home.
            if (hasBackToolbarButton())
            {
                ActionBar actionBar = getSupportActionBar();
                if (actionBar != null)
                {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        catch (NoSuchFieldError e)
        {
            // NoSuchFieldError is caught in case the toolbar id field is missing at run time; the
            // activity then goes on without a toolbar.
            Log.e(BaseActivity.class.getSimpleName(), "No toolbar");
        }
        // Rating callbacks log through this instance, so it has to exist before any rating dialog
        // is shown.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The up arrow behaves like the back button; every other item gets the default handling.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    protected abstract String getScreenName();

    protected abstract int getActivityLayoutResourceId();

    protected abstract boolean hasBackToolbarButton();

    public void showRateDialogIfNeeded()
    {
        // The timer is told about this start before it is asked whether the dialog is due.
        RateMeDialogTimer.onStart(this);
        if(RateMeDialogTimer.shouldShowRateDialog(this, 1, 1))
        {
            showCustomRateMeDialog();
        }
    }

    public void showRateDialogIfNeeded(String feedbackEmail)
    {
        RateMeDialogTimer.onStart(this);
        if(RateMeDialogTimer.shouldShowRateDialog(this, 1, 1))
        {
            showCustomRateMeDialog(feedbackEmail);
        }
    }

    /**
     * Builds a dialog themed with the app name, primary colors and launcher icon, with a share
     * button and this activity as its rating listener, shown under the tag "custom-dialog" without
     * email feedback.
     */
    public void showCustomRateMeDialog()
    {
        new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this,android.R.color.black))
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .setOnRatingListener(this)
                .build()
                .show(getFragmentManager(),"custom-dialog");
    }

    public void showCustomRateMeDialog(String feedbackEmail)
    {
        new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .setHeaderBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setBodyBackgroundColor(ContextCompat.getColor(this, android.R.color.white))
                .setBodyTextColor(ContextCompat.getColor(this,android.R.color.black))
                .enableFeedbackByEmail(feedbackEmail)
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setRateButtonBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary))
                .setRateButtonPressedBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimaryDark))
                .setOnRatingListener(this)
                .build()
                .show(getFragmentManager(),"custom-dialog");
    }

    @Override
    public void onRating(RatingAction action, float rating)
    {
        Bundle bundle = new Bundle();
        bundle.putString("action", action.toString());
        bundle.putString("rating", String.valueOf(rating));
        // Each action becomes a rate_me_dialog_action event whose action name and rating are both
        // strings; a rating of 4 is sent as "4.0".
        mFirebaseAnalytics.logEvent("rate_me_dialog_action", bundle);
    }

    /**
     * These only fill in the parcel methods of the implemented listener type; nothing is written
     * to the parcel.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }
}
