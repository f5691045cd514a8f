package results;

/**
 * A result of the caller's; handed in.
 */
public interface PendingResult {
}
