/*
 * Static helpers that show a long Snackbar on the activity's android.R.id.content view, taking
 * either text or a string resource id; a null activity makes each call do nothing.
 */
package com.cyletec.framework.utils;

import android.app.Activity;
import android.support.design.widget.Snackbar;

public class SnackbarHelper {

	public static void showInfoMessage(Activity activity, String message) {
		if(activity != null) {
			Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
		}
	}

	public static void showErrorMessage(Activity activity, int errorMessage) {
		if(activity != null) {
			Snackbar.make(activity.findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_LONG).show();
		}
	}

	public static void showConfirmMessage(Activity activity, int confirmMessage) {
		if(activity != null) {
			Snackbar.make(activity.findViewById(android.R.id.content), confirmMessage, Snackbar.LENGTH_LONG).show();
		}
	}
}
