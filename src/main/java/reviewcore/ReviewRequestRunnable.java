/*
 * Performs one review request: run() asks the service's client to bind with this object as the
 * connection, and the outcome completes one of two tasks. A refused bind fails the failure task at
 * once. A completed bind is dropped again, and the result task gets an ACTION_VIEW intent for this
 * app's page in the Play Store. service.client must be non-null before run() is called.
 */
package reviewcore;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import reviewerrors.ReviewErrorCodes;

/**
 * Binds to the store's in-app review service. Once bound, the request succeeds with the review
 * flow, the store's page of this app; when the bind fails, it fails with a ReviewException.
 */
public class ReviewRequestRunnable implements Runnable, ServiceConnection {
    public static final int INTERNAL_ERROR = -100;

    public final ReviewService service;
    public final TaskCompletionSource result;
    public final TaskCompletionSource failure;

    public ReviewRequestRunnable(ReviewService service, TaskCompletionSource result, TaskCompletionSource failure) {
        this.service = service;
        this.result = result;
        this.failure = failure;
    }

    @Override
    public void run() {
        if (!service.client.bind(this)) {
            // The message reads "Review Error(-100): Unknown error processing the review
            // request.", taken from ReviewErrorCodes.
            failure.trySetException(new ReviewException(new Status(INTERNAL_ERROR,
                    "Review Error(" + INTERNAL_ERROR + "): " + ReviewErrorCodes.messages.get(INTERNAL_ERROR))));
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Unbinds first; the binder itself is never used, only the fact that the connection
        // succeeded.
        service.client.unbind(this);
        result.trySetResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + service.packageName))
                .setPackage(ReviewService.STORE_PACKAGE));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
