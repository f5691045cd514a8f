/*
 * Adapts a ResultHandler to the ResultCallback interface by passing each PendingResult straight to
 * its handle method.
 */
package app.ui;

import handlers.ResultHandler;

import results.PendingResult;
import results.ResultCallback;

public final class ResultForwarder implements ResultCallback {
    public final ResultHandler delegate;

    public ResultForwarder(ResultHandler delegate) {
        this.delegate = delegate;
    }

    public final void onResult(PendingResult result) {
        delegate.handle(result);
    }
}
