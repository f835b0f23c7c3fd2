/*
 * Lazily builds one Retrofit service for the promo server and returns that same instance on every
 * later call. The service has a single GET endpoint whose JSON answer Gson turns into an AppInfo.
 */
package com.cyletec.autopromo.net;

import com.cyletec.autopromo.models.AppInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Class to find the implementation of API client
 */

public class PromoApiClient
{
    private static PromoApiInterface promoService;

    /**
     * The base URL can be set through the system property autopromo.api.url; without it the
     * built-in default host is used.
     */
    private static final String API_URL = System.getProperty("autopromo.api.url", "https://www.promo-server.example");

    public static PromoApiInterface getPromoApiClient()
    {
        if (promoService == null)
        {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            promoService = retrofit.create(PromoApiInterface.class);
        }
        return promoService;
    }

    public interface PromoApiInterface
    {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root and drops any
         * path that the base URL carries; package and language are sent as query parameters.
         */
        @GET("/promo/getPromoInfo.php")
        Call<AppInfo> getImages(
                @Query("package") String packageName,
                @Query("language") String language
        );
    }
}
