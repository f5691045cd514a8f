/*
 * A single-method callback that receives each PendingResult handed to it.
 */
package handlers;

import results.PendingResult;

/**
 * Takes the results that a ResultForwarder passes on; handed in by the caller.
 */
public interface ResultHandler {
    void handle(PendingResult result);
}
