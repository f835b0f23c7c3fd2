/*
 * Loads an AdmobParams object from the remote API without blocking the caller and reports the
 * outcome through callbacks. execute stores the callbacks and hands this object to the
 * ThreadExecutor, which later calls run. run waits half a second, makes a blocking request and
 * posts either onComplete or onError through the PostExecutionThread, so the callbacks run on that
 * thread rather than the worker.
 */
package team.smiko.babysleepmusic.interactors;

import com.cyletec.framework.executors.PostExecutionThread;
import com.cyletec.framework.executors.ThreadExecutor;

import retrofit2.Response;

import team.smiko.babysleepmusic.interactors.interfaces.GetAdmobParamsInteractor;
import team.smiko.babysleepmusic.models.AdmobParams;
import team.smiko.babysleepmusic.net.ApiClient;

public class GetAdmobParamsInteractorImpl implements GetAdmobParamsInteractor, Runnable {

    private ThreadExecutor threadExecutor;

    private PostExecutionThread postExecutionThread;

    /**
     * Set by execute and read later inside run's posted Runnables; holds whatever the most recent
     * execute call supplied.
     */
    private Callbacks callbacks;

    public GetAdmobParamsInteractorImpl(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
    }


    @Override
    public void execute(Callbacks callbacks) {
        this.callbacks = callbacks;
        // The executor calls run, so the sleep and the network call below happen there and not in
        // the caller of execute.
        threadExecutor.execute(this);
    }

    @Override
    public void run() {
        try {
            //wait 0,5 s before requesting the params
            Thread.sleep(500);
            // Retrofit's Call.execute is synchronous: it blocks until a response arrives or throws
            // an IOException, which the catch below turns into onError.
            Response<AdmobParams> response = ApiClient.getApiClientService().getAdmobParams().execute();
            // A non-2xx status becomes an exception so it takes the same onError path as a network
            // failure.
            if (!response.isSuccessful()){
                throw new Exception();
            }
            // The body is passed on as is; a successful response with an empty body reaches
            // onComplete as null.
            final AdmobParams admobParams = response.body();
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onComplete(admobParams);
                }
            });
        } catch (Exception e) {
            // Every exception ends here, including an interrupted sleep, a failed request or a bad
            // status, and the callback gets no detail about which one happened.
            postExecutionThread.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onError();
                }
            });

        }
    }
}
