/*
 * Owns a dedicated HandlerThread, started in the constructor, whose handler runs review requests
 * off the main thread. It binds and unbinds service connections to the Play Store's review service
 * by action and package.
 */
package playservice;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;

import reviewcore.ReviewService;

/**
 * The connection to the store's in-app review service, with a thread of its own for requests.
 */
public class ServiceClient {
    public static final String BIND_ACTION = "com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE";

    public final Context context;
    private final Handler handler;

    public ServiceClient(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("ReviewService");
        thread.start();
        // getLooper() returns a looper only once the thread is running, so the thread has to be
        // started first.
        this.handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean bind(ServiceConnection connection) {
        Intent intent = new Intent(BIND_ACTION).setPackage(ReviewService.STORE_PACKAGE);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void unbind(ServiceConnection connection) {
        context.unbindService(connection);
    }
}
