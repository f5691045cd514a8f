/*
 * Wraps a ReviewRequestRunnable so that it can be posted to ServiceClient's handler thread. Any
 * RuntimeException it throws becomes a failure of the failure task.
 */
package playservice;

import com.google.android.gms.tasks.TaskCompletionSource;

import reviewcore.ReviewRequestRunnable;

/**
 * Runs a review request on the client's thread; a request that throws fails its task.
 */
public class ReviewRequestTask implements Runnable {
    public final ServiceClient client;
    public final TaskCompletionSource result;
    public final TaskCompletionSource failure;
    public final ReviewRequestRunnable request;

    public ReviewRequestTask(ServiceClient client, TaskCompletionSource result, TaskCompletionSource failure,
                             ReviewRequestRunnable request) {
        this.client = client;
        this.result = result;
        this.failure = failure;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            // A refused bind is reported by the request itself; this catch covers exceptions that
            // escape it, such as a null service client.
            request.run();
        } catch (RuntimeException e) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            failure.trySetException(e);
        }
    }
}
