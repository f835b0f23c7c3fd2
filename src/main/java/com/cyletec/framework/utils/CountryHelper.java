/*
 * Tells whether the device is in a country of the European Union or the European Economic Area,
 * reading the SIM country, then the network country, then the locale's country.
 */
package com.cyletec.framework.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CountryHelper {
    private static final List<String> EUROPEAN_COUNTRIES = Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE",
            "IT", "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
            "IS", "LI", "NO");

    public static boolean isEuropeanCountry(Context context) {
        String country = null;
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            country = telephonyManager.getSimCountryIso();
            if (country == null || country.isEmpty()) {
                country = telephonyManager.getNetworkCountryIso();
            }
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        return EUROPEAN_COUNTRIES.contains(country.toUpperCase(Locale.US));
    }
}
