/*
 * An empty base class with only a no-argument constructor; it holds no pool state.
 */
package pool;

/**
 * Base of the memory chunk pools.
 */
public class ChunkPool {
    public ChunkPool() {
    }
}
