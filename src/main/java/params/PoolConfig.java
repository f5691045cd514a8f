package params;

/**
 * Settings of a memory pool.
 */
public class PoolConfig {
}
