/*
 * Lazily builds one Retrofit implementation of ApiClientEndpointsService over a default
 * OkHttpClient with Gson conversion, and hands that same instance to every later caller.
 */
package team.smiko.babysleepmusic.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Read once when the class loads, so setting the system property only has an effect if it is
     * set before ApiClient is first used.
     */
    public static final String API_URL = System.getProperty("babysleepmusic.api.url", "https://media-host.example");

    private static ApiClientEndpointsService apiClientEndpointsService;

    public static ApiClientEndpointsService getApiClientService() {
        if (apiClientEndpointsService == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(API_URL)
                    .client(httpClient.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiClientEndpointsService = retrofit.create(ApiClientEndpointsService.class);
        }

        return apiClientEndpointsService;
    }
}
