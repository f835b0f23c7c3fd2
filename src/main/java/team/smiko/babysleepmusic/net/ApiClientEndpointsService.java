/*
 * Declares the HTTP GET calls made against ApiClient's base URL for ad settings, tip articles,
 * music and sound categories, and favourite images, each returning a Retrofit Call whose JSON body
 * Gson turns into the model types.
 */
package team.smiko.babysleepmusic.net;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import team.smiko.babysleepmusic.models.AdmobParams;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.TipArticle;

public interface ApiClientEndpointsService {

    /**
     * A leading slash makes Retrofit resolve the path from the host root, ignoring any path part
     * of the base URL.
     */
    @GET("/apps/lullabies/admob_android.json")
    Call<AdmobParams> getAdmobParams();

    @GET
    Call<ArrayList<TipArticle>> getTipArticles(@Query("lang") String lang);

    @GET("/apps/lullabies/getLullabies.php")
    Call<ArrayList<Category>> getMusic(@Query("lang") String lang);

    @GET
    Call<ArrayList<Category>> getSounds(@Query("lang") String lang);

    @GET("/apps/lullabies/getFavoritesImg.php")
    Call<ArrayList<String>> getFavoritesImages();
}
