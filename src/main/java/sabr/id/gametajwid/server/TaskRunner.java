/*
 * Runs a CustomCallable off the main thread and delivers its result back on it. executeAsync calls
 * setUiForLoading on the caller's thread, then submits a RunnableTask to a cached thread pool.
 * That task runs call() and posts a RunnableTaskForHandler to a main-looper Handler, which calls
 * setDataAfterLoading with the result and the job label. An exception from call() becomes a null
 * result, so the second hook runs whether or not the work succeeded.
 */
package sabr.id.gametajwid.server;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskRunner {
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread built
     * this runner.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Creates threads on demand and reuses idle ones, so several tasks can run at once.
     */
    private final Executor executor = Executors.newCachedThreadPool();
    String job;

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public <R> void executeAsync(CustomCallable<R> callable, String job) {
        try {
            // Runs before submission, so the loading UI is already set when any result could be
            // posted back.
            callable.setUiForLoading();
            executor.execute(new RunnableTask<R>(handler, callable, job));
            // Records the last job submitted. Only getJob reads it back.
            this.job = job;

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class RunnableTask<R> implements Runnable {
        private final Handler handler;
        private final CustomCallable<R> callable;
        private String job;

        public RunnableTask(Handler handler, CustomCallable<R> callable, String job) {
            this.handler = handler;
            this.callable = callable;
            this.job = job;
        }

        @Override
        public void run() {
            try {
                final R result = callable.call();
                // The result, including null, goes to the main thread. If call() throws, the
                // exception is printed and null is posted in its place.
                handler.post(new RunnableTaskForHandler<>(callable, result, job));
            } catch (final Exception e) {
                e.printStackTrace();
                handler.post(new RunnableTaskForHandler<R>(callable, null, job));
            }
        }
    }

    public static class RunnableTaskForHandler<R> implements Runnable {
        private final CustomCallable<R> callable;
        private final R result;
        private String job;

        public RunnableTaskForHandler(CustomCallable<R> callable, R result, String job) {
            this.callable = callable;
            this.result = result;
            this.job = job;
        }

        @Override
        public void run() {
            // Runs on the main thread, posted through the handler.
            callable.setDataAfterLoading(result, job);
        }
    }
}
