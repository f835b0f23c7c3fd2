/*
 * Fetches TipArticle entries for the device language and returns them through
 * GetTipArticlesInteractor.Callbacks. execute stores the callbacks and submits this object to the
 * ThreadExecutor, which calls run. run makes a blocking getTipArticles request and posts either
 * onComplete with the list or onError through the PostExecutionThread, so the callback never runs
 * directly from the request code.
 */
package team.smiko.babysleepmusic.interactors;

import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Response;

import team.smiko.babysleepmusic.interactors.interfaces.GetTipArticlesInteractor;
import team.smiko.babysleepmusic.models.TipArticle;
import team.smiko.babysleepmusic.net.ApiClient;

public class GetTipArticlesInteractorImpl implements GetTipArticlesInteractor, Runnable {

    private ThreadExecutor threadExecutor;

    private PostExecutionThread postExecutionThread;

    /**
     * Assigned in execute and used later by run's posted Runnables; only the latest execute call's
     * value is kept.
     */
    private Callbacks callbacks;

    public GetTipArticlesInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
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
            // Taken from Locale.getDefault each time run executes, so a language change applies on
            // the next call; German sends "de".
            String language = Locale.getDefault().getLanguage();
            Response<ArrayList<TipArticle>> response = ApiClient.getApiClientService().getTipArticles(language).execute();
            // Any non-2xx status is converted into an exception to reach onError.
            if (!response.isSuccessful()){
                throw new Exception();
            }
            // Forwarded even if null, which happens when a successful response has no body.
            final ArrayList<TipArticle> tipArticles = response.body();
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(tipArticles);
                }
            });
        } catch (Exception e) {
            // Network errors, bad statuses and parsing failures all end in the same argument-free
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
