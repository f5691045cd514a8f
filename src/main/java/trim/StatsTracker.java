package trim;

/**
 * Follows a pool's statistics.
 */
public interface StatsTracker {
}
