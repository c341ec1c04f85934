/*
 * Posts a JSON string to one of six server scripts, chosen by the job string, and returns the
 * response text. setUiForLoading shows the listener's progress bar. call performs the blocking
 * HTTP request. setDataAfterLoading hands the result to the listener and then hides the bar. A
 * non-success HTTP status yields null, so the listener must handle a null result.
 */
package sabr.id.gametajwid.server;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import sabr.id.gametajwid.Constants;

public class NetworkTask extends BaseTask {
    /**
     * Content type for every request body built in call.
     */
    public static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    final OkHttpClient client = new OkHttpClient();
    private final iOnDataFetched listener;
    String param;
    String job;

    /**
     * param is sent unchanged as the POST body, so it must already be JSON text. job picks the
     * endpoint.
     */
    public NetworkTask(iOnDataFetched listener, String param, String job) {
        this.listener = listener;
        this.param = param;
        this.job = job;
    }

    @Override
    public Object call() throws Exception {
        Request request = null;
        // Every branch builds the same POST from param; only the script name appended to
        // Constants.baseURL differs. For example, job "topboard" posts to baseURL +
        // "topboard.php".
        if (job.equals("async")) {
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"asyncemail.php")
                    .post(body)
                    .build();
        } else if (job.equals("koleksi")) {
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"asyncdata.php")
                    .post(body)
                    .build();
        } else if (job.equals("add")) {
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"asyncadd.php")
                    .post(body)
                    .build();
        } else if (job.equals("koleksiupdate")) {
            Log.d("kole", "koleksupdate");
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"asynckoleksi.php")
                    .post(body)
                    .build();
        } else if (job.equals("topboard")) {
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"topboard.php")
                    .post(body)
                    .build();
        } else if (job.equals("userboard")) {
            RequestBody body = RequestBody.create(param, JSON);
            request = new Request.Builder()
                    .url(Constants.baseURL+"userboard.php")
                    .post(body)
                    .build();
        }


        // execute() blocks until the reply arrives, so call must run off the main thread, as
        // TaskRunner's executor does. An I/O failure throws here, and TaskRunner turns that into a
        // null result.
        Response response = client.newCall(request).execute();
        // A non-success status also gives null, so the listener sees the same value for an HTTP
        // error and for a thrown exception.
        if (!response.isSuccessful()) {
            return null;
        }
        // Reads the whole body into one String.
        return response.body().string();
    }

    @Override
    public void setDataAfterLoading(Object pResult, String job) {
        // The result is delivered before the progress bar is hidden. Both run on whatever thread
        // calls this, which is the main thread under TaskRunner.
        listener.setDataInPageWithResult(pResult);
        listener.hideProgressBar();
        // call() selects its endpoint from job, so this overwrite changes which script a later
        // call() on this same instance would post to.
        this.job = job;
    }

    @Override
    public void setUiForLoading() {
        listener.showProgressBar();
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
