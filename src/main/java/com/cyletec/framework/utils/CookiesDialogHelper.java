/*
 * Shows a cookies notice to users that CountryHelper treats as European until they press OK,
 * tracking this with the isFirstRun flag in localPreferences.
 */
package com.cyletec.framework.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.cyletec.framework.R;

public class CookiesDialogHelper {
    public static void showCookiesDialog(Context context, String url) {
        SharedPreferences settings = context.getSharedPreferences("localPreferences", 0);
        // Returns early when the flag was already cleared or the country check fails; a missing
        // flag counts as true.
        if (!settings.getBoolean("isFirstRun", true) || !CountryHelper.isEuropeanCountry(context)) {
            return;
        }
        new android.support.v7.app.AlertDialog.Builder(context)
            .setTitle(R.string.cookies)
            .setMessage(R.string.cookies_message)
            .setPositiveButton(R.string.more_details, (dialogInterface, i) -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                dialogInterface.dismiss();
        })
        .setNeutralButton(R.string.ok, (dialogInterface, i) -> settings.edit().putBoolean("isFirstRun", false).commit())
        .show();
    }
}
