/*
 * Fetches the list of sound Categories for the device language and reuses the GetMusicInteractor
 * contract and callbacks. execute stores the callbacks and submits this object to the
 * ThreadExecutor, which calls run. run performs a blocking getSounds request and posts onComplete
 * with the categories, or onError on any exception, through the PostExecutionThread.
 */
package team.smiko.babysleepmusic.interactors;

import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

import team.smiko.babysleepmusic.interactors.interfaces.GetMusicInteractor;
import team.smiko.babysleepmusic.models.Category;
import team.smiko.babysleepmusic.net.ApiClient;

/**
 * Implements GetMusicInteractor, so callers of either class receive an ArrayList of Category
 * through the same Callbacks type.
 */
public class GetSoundsInteractorImpl implements GetMusicInteractor, Runnable {

    private ThreadExecutor threadExecutor;

    private PostExecutionThread postExecutionThread;

    /**
     * Set by execute and read from the posted Runnables in run; a later execute call replaces it.
     */
    private GetMusicInteractor.Callbacks callbacks;

    public GetSoundsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }


    @Override
    public void execute(Callbacks callbacks) {
        this.callbacks = callbacks;
        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            // Taken from the default Locale at each run; for example, an English device sends
            // "en".
            String language = Locale.getDefault().getLanguage();
            // Retrofit's synchronous execute blocks this thread; an IOException goes to the catch
            // and ends in onError.
            Response<ArrayList<Category>> response = ApiClient.getApiClientService().getSounds(language).execute();
            // Non-2xx responses are forced into the catch block so they report onError just as a
            // network failure does.
            if (!response.isSuccessful()){
                throw new Exception();
            }
            // A null body is forwarded unchanged to onComplete.
            final ArrayList<Category> categories = response.body();
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(categories);
                }
            });
        } catch (Exception e) {
            // All exception types collapse into a single onError with no arguments.
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }
            });

        }
    }
}
