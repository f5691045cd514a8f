package trim;

/**
 * Where pools register to be trimmed when memory runs low.
 */
public interface TrimmableRegistry {
}
