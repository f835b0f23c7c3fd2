/*
 * Shows a non-cancelable dialog that recommends one app fetched from the promo server. The layout
 * id and the show limit travel in the fragment arguments: create writes them, onCreateView reads
 * them and wires the views and buttons, and onViewCreated starts the asynchronous fetch. On a
 * usable answer the dialog fills in the app's title, the first sentence of its description and its
 * image, then counts one more showing in the default shared preferences under the promoted package
 * name. If the app is installed, the limit is reached, the body is empty or the call fails, the
 * dialog closes itself.
 */
package com.cyletec.autopromo.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyletec.autopromo.R;
import com.cyletec.autopromo.models.AppInfo;
import com.cyletec.autopromo.net.PromoApiClient;
import com.squareup.picasso.Picasso;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment to show app recommendations
 */

public class PromoDialogFragment extends AppCompatDialogFragment
{
    /**
     * Argument keys; create and onCreateView must use the same pair.
     */
    private static final String PARAM_CONTENT_VIEW = "content_view";
    private static final String PARAM_SHOW_COUNT = "show_count";

    /**
     * Upper bound on showings per promoted package, compared with the stored count when the
     * response arrives.
     */
    private int showCount;
    private TextView dialogTitleTextView;
    private TextView appNameTextView;
    private TextView appDescriptionTextView;
    private ImageView appImage;
    private Button installButton;
    private Button cancelButton;
    private ProgressBar progressBar;
    private LinearLayout appLayout;
    /**
     * Last response body; it stays null until the fetch answers, and the install button does
     * nothing while it is null.
     */
    private AppInfo appInfo;

    /**
     * The values go into a Bundle rather than fields so that they survive when the framework
     * recreates the fragment.
     */
    public static PromoDialogFragment create(@LayoutRes int layoutResId, int showCount)
    {
        Bundle args = new Bundle();
        args.putInt(PARAM_CONTENT_VIEW, layoutResId);
        args.putInt(PARAM_SHOW_COUNT, showCount);
        PromoDialogFragment dialogFragment = new PromoDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        Bundle args = getArguments();
        // Expects the arguments set by create, which is the only source of the layout id and the
        // limit.
        @LayoutRes int layoutResId = args.getInt(PARAM_CONTENT_VIEW);
        showCount = args.getInt(PARAM_SHOW_COUNT);

        View view = inflater.inflate(layoutResId, container, false);
        installButton = view.findViewById(R.id.installButton);
        cancelButton = view.findViewById(R.id.cancelButton);
        progressBar = view.findViewById(R.id.progressBar);
        appLayout = view.findViewById(R.id.appLayout);
        dialogTitleTextView = view.findViewById(R.id.dialogTitle);
        appNameTextView = view.findViewById(R.id.appName);
        appDescriptionTextView = view.findViewById(R.id.appDescription);
        appImage = view.findViewById(R.id.appImage);

        installButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (appInfo != null)
                {
                    try
                    {
                        // A URL that no app can open raises ActivityNotFoundException and shows a
                        // toast; the dialog is dismissed either way.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.getPromoURL())));
                    }
                    catch (ActivityNotFoundException anfe)
                    {
                        Toast.makeText(getActivity(), "Error", Toast.LENGTH_LONG).show();
                    }
                    if (getDialog() != null)
                    {
                        getDialog().dismiss();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (getDialog() != null)
                {
                    getDialog().dismiss();
                }
            }
        });

        dialogTitleTextView.setText(R.string.dialog_title);
        // Back presses and outside taps cannot close the dialog, so only the buttons or the fetch
        // result can close it.
        getDialog().setCancelable(false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts only after the views exist, because the callback writes into them.
        getAppInfo();
    }

    private void getAppInfo()
    {
        // INVISIBLE keeps the content's space in the layout while the spinner runs.
        appLayout.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        // Only the language part of the default locale is sent, for example "es" for Spanish as
        // used in Spain.
        String language = Locale.getDefault().getLanguage();
        // enqueue runs the request off the main thread, and on Android Retrofit delivers the
        // callbacks on the main thread, so they may touch views.
        PromoApiClient.getPromoApiClient().getImages(getActivity().getPackageName(), language).enqueue(new Callback<AppInfo>()
        {
            @Override
            public void onResponse(Call<AppInfo> call, Response<AppInfo> response)
            {
                // The answer can arrive after the fragment was removed, when views and getContext
                // are no longer usable, so it is dropped.
                if (!isAdded())
                {
                    return;
                }
                appLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                appInfo = response.body();
                // The app is shown only when the body names a package that is not installed and
                // whose stored count is below showCount; with showCount 3 and a stored 2 it is
                // shown and 3 is stored, and the next answer closes the dialog.
                if (appInfo != null && appInfo.getPackageName() != null && !isAppInstalled(appInfo.getPackageName()) && getCurrentShowCount(appInfo.getPackageName()) < showCount)
                {
                    appNameTextView.setText(appInfo.getTitle());
                    if (appInfo.getDescription() != null)
                    {
                        // Only the text before the first period is kept: "Fast notes. Sync." shows
                        // "Fast notes".
                        appDescriptionTextView.setText(appInfo.getDescription().split("\\.")[0]);
                    }

                    Picasso.with(getContext()).load(appInfo.getImageURL()).into(appImage);
                    // Each showing adds one under the package name used as the preference key.
                    incrementPromoCount(appInfo.getPackageName(), 1);

                }
                else
                {
                    if (appInfo != null && appInfo.getPackageName() != null)
                    {
                        if (isAppInstalled(appInfo.getPackageName()))
                        {
                            // Adding 100 puts the count past any limit up to 100, for example 1
                            // becomes 101, and it grows by 100 again on each later answer while
                            // the app stays installed.
                            incrementPromoCount(appInfo.getPackageName(), 100);
                        }

                    }

                    // Every case that is not shown, including an empty body or a missing package
                    // name, closes the dialog.
                    if (getDialog() != null)
                    {
                        getDialog().dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<AppInfo> call, Throwable t)
            {
                // Network or parsing failures close the dialog without telling the user.
                if (getDialog() != null)
                {
                    getDialog().dismiss();
                }
            }
        });
    }

    /**
     * The package counts as installed when the package manager finds it; NameNotFoundException
     * means it was not found.
     */
    private boolean isAppInstalled(String packageName)
    {
        PackageManager pm = getContext().getPackageManager();
        try
        {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    private void incrementPromoCount(String packageName, int increaseBy)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        // Reads the stored value, 0 if absent, adds increaseBy and writes the sum back; apply
        // saves asynchronously.
        preferencesEditor.putInt(packageName, preferences.getInt(packageName, 0) + increaseBy);
        preferencesEditor.apply();

    }

    /**
     * A package that has never been counted returns 0.
     */
    private int getCurrentShowCount(String packageName)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        return preferences.getInt(packageName, 0);
    }
}
