/*
 * Stand-in for the RateMe library (not served): what the rate dialog tells its listener. The
 * listener travels in the dialog's arguments, so it is Parcelable.
 */
package com.github.martarodriguezm.rateme;

import android.os.Parcelable;

public interface OnRatingListener extends Parcelable {
    enum RatingAction {
        RATED, SHARED, FEEDBACK_SENT, DECLINED
    }

    void onRating(RatingAction action, float rating);
}
