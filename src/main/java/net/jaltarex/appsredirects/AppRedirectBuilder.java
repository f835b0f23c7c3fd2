/*
 * Asks the redirects service about this app's package and, when the reply marks it as no longer
 * online, shows a dialog that cannot be dismissed and offers to install the new package from the
 * store. The request runs through Retrofit's enqueue, so the dialog is built in the callback, and
 * network failures are ignored.
 */
package net.jaltarex.appsredirects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import net.jaltarex.appsredirects.models.AppRedirectInfo;
import net.jaltarex.appsredirects.net.RedirectsApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppRedirectBuilder {
    /**
     * Show a dialog when app is redirected
     */
    public static void showAppRedirectDialog(final Context context) {
        try {
            // The package name is the lookup key; the catch only covers errors thrown while
            // building or enqueuing the call, not ones raised later inside the callback.
            RedirectsApiClient.getRedirectsApiClient()
                    .getAppRedirectInfo(context.getPackageName())
                    .enqueue(new Callback<AppRedirectInfo>() {

                @Override
                public void onResponse(Call<AppRedirectInfo> call, Response<AppRedirectInfo> response) {
                    AppRedirectInfo appRedirectInfo = response.body();
                    // A null body, as Retrofit gives for an error status, means no dialog is
                    // shown; so does an activity that was left or recreated meanwhile.
                    if (appRedirectInfo != null && !appRedirectInfo.isOnline() && context != null
                            && !(context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()))) {
                        new android.support.v7.app.AlertDialog.Builder(context)
                            .setTitle(R.string.new_app)
                            .setMessage(R.string.new_app_message)
                            .setPositiveButton(R.string.install, (dialogInterface, i) -> {
                                try {
                                    // The market scheme opens the store app; if nothing handles
                                    // it, the fallback opens the store web page for the same
                                    // package instead.
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appRedirectInfo.getNewPackageName())));
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appRedirectInfo.getNewPackageName())));
                                }
                            })
                            .setCancelable(false)
                            .show();
                    }
                }

                @Override
                public void onFailure(Call<AppRedirectInfo> call, Throwable t) {}
            });
        } catch(Exception e) {
            Log.e("AppRedirectBuilder", "showAppRedirectDialog error", e);
        }
    }
}
