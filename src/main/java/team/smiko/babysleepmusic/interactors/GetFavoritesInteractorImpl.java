/*
 * Builds a favourites Category by combining a list of image URLs fetched from the API with the
 * songs stored locally by SongsDBHelper. execute stores the title and callbacks, then submits this
 * object to the ThreadExecutor, which calls run. run fetches the images, reads the songs,
 * assembles the Category and posts it through the PostExecutionThread. Any failure in these steps,
 * including a non-2xx response, is posted as onError instead.
 */
package team.smiko.babysleepmusic.interactors;

import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;

import retrofit2.Response;

import team.smiko.babysleepmusic.ddbb.SongsDBHelper;
import team.smiko.babysleepmusic.interactors.interfaces.GetFavoritesInteractor;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.models.Mix;
import team.smiko.babysleepmusic.models.Song;
import team.smiko.babysleepmusic.net.ApiClient;

public class GetFavoritesInteractorImpl implements GetFavoritesInteractor, Runnable {

    private ThreadExecutor threadExecutor;

    private PostExecutionThread postExecutionThread;

    private Callbacks callbacks;

    /**
     * Stored by execute for run to use as the Category title; a later execute call replaces it.
     */
    private String title;

    public GetFavoritesInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }


    @Override
    public void execute(String title, Callbacks callbacks) {
        this.callbacks = callbacks;
        this.title = title;
        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Blocking Retrofit call; an IOException here skips the database read and goes
            // straight to onError.
            Response<ArrayList<String>>  response = ApiClient.getApiClientService().getFavoritesImages().execute();
            if (!response.isSuccessful()){
                throw new Exception();
            }
            final ArrayList<String> images = response.body();
            // The songs are read only after the request succeeds, so a network failure never
            // touches the database.
            ArrayList<Song> songs = SongsDBHelper.getMySongs();
            final Category category = new Category();
            category.setTitle(title);
            // Mix.NO_ID (-1) marks this Category as one not backed by a server id.
            category.setId(Mix.NO_ID);
            category.setImages(images);
            // The first image becomes the cover: for ["a.jpg", "b.jpg"] the image is "a.jpg". A
            // null or empty list leaves the cover unset, while setImages above still receives the
            // list as it is.
            if (images != null && images.size() > 0){
                category.setImage(images.get(0));
            }
            category.setSongs(songs);
            // The Category is finished before posting, and the Runnable only reads the final
            // local, so no worker-thread state is touched after the handoff.
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(category);
                }
            });
        } catch (Exception e) {
            // Any exception, including one thrown by the database read, is reported only as
            // onError.
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }
            });

        }
    }
}
