/*
 * A single-method callback interface that is handed a PendingResult once one is available.
 */
package results;

/**
 * Receives a result when it arrives.
 */
public interface ResultCallback {
    void onResult(PendingResult result);
}
