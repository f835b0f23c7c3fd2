/*
 * Creates the promo dialog with the library's own layout and the caller's show limit, makes it
 * non-cancelable and shows it through the given fragment manager; any exception while doing so is
 * logged under this class's name and not rethrown, so the caller keeps running.
 */
package com.cyletec.autopromo;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.cyletec.autopromo.R;
import com.cyletec.autopromo.ui.PromoDialogFragment;

/**
 * Class to show the promo dialog
 */

public class AutoPromoBuilder
{
    public static void showPromoDialog(Context context, FragmentManager fragmentManager, int numberOfShows)
    {
        try
        {
            PromoDialogFragment dialog = PromoDialogFragment.create(R.layout.dialog_layout, numberOfShows);
            dialog.setCancelable(false);
            dialog.show(fragmentManager, null);
        }
        catch (Exception e)
        {
            Log.e(AutoPromoBuilder.class.getSimpleName(), "showPromoDialog", e);
        }
    }
}
