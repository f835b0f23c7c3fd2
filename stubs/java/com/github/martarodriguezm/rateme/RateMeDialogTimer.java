/*
 * Stand-in for the RateMe library (not served): counts launches and keeps the first launch's date
 * in preferences, and tells when the rate dialog is due.
 */
package com.github.martarodriguezm.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public final class RateMeDialogTimer {
    private static final String PREFERENCES = "rate_me";
    private static final String FIRST_START = "first_start";
    private static final String LAUNCHES = "launches";
    private static final String DONE = "done";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private RateMeDialogTimer() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void onStart(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_START)) {
            editor.putLong(FIRST_START, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static boolean shouldShowRateDialog(Context context, int days, int launches) {
        SharedPreferences preferences = preferences(context);
        return !preferences.getBoolean(DONE, false)
                && preferences.getInt(LAUNCHES, 0) >= launches
                && System.currentTimeMillis() - preferences.getLong(FIRST_START, System.currentTimeMillis()) >= days * DAY_MS;
    }

    /**
     * Once the user has rated or declined, the dialog stays away.
     */
    static void setDone(Context context) {
        preferences(context).edit().putBoolean(DONE, true).apply();
    }
}
