// Stand-in for the Google Play services Tasks API (Task): a result or a failure, with continuations.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private static final Executor MAIN_THREAD = r -> new Handler(Looper.getMainLooper()).post(r);

    private final Object lock = new Object();
    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    /**
     * No cancellation exists here; the library also reports false for a canceled task.
     */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failure is wrapped in a plain RuntimeException; the library throws
            // RuntimeExecutionException, a RuntimeException subclass.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    /** Runs the continuation on the executor once this task completes, whether it succeeded or not. */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                next.follow(continuation.then(this));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** Runs the continuation only on success; a failure is passed on to the returned task. */
    public <R> Task<R> onSuccessTask(Executor executor, SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            if (exception != null) {
                next.finish(null, exception);
                return;
            }
            try {
                next.follow(continuation.then(result));
            } catch (Exception e) {
                next.finish(null, e);
            }
        });
        return next;
    }

    /** The listener runs on the main thread on success and on failure. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    void finish(TResult value, Exception error) {
        List<Runnable> jobs;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            jobs = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable job : jobs) job.run();
    }

    private void follow(Task<TResult> source) {
        if (source == null) {
            finish(null, new NullPointerException("Continuation returned null"));
            return;
        }
        source.whenComplete(Runnable::run, () -> finish(source.result, source.exception));
    }

    private void whenComplete(Executor executor, Runnable action) {
        Runnable job = () -> executor.execute(action);
        synchronized (lock) {
            if (!complete) {
                waiting.add(job);
                return;
            }
        }
        job.run();
    }
}
