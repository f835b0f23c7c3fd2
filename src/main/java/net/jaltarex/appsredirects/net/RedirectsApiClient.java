/*
 * Retrofit client of the redirects service, which tells whether an app's package is still online
 * or has moved to a new package.
 */
package net.jaltarex.appsredirects.net;

import net.jaltarex.appsredirects.models.AppRedirectInfo;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RedirectsApiClient {

    private static RedirectsApiInterface redirectsService;

    private static final String API_URL = System.getProperty("appsredirects.api.url", "https://www.redirects-server.example");

    public static RedirectsApiInterface getRedirectsApiClient() {
        if (redirectsService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .addConverterFactory(GsonConverterFactory.create()).build();
            redirectsService = retrofit.create(RedirectsApiInterface.class);
        }
        return redirectsService;
    }

    public interface RedirectsApiInterface {
        @GET("/redirects/getAppRedirect.php")
        Call<AppRedirectInfo> getAppRedirectInfo(@Query("package") String packageName);
    }
}
