/*
 * Declares a chunk pool subclass marked with KeepForNative, whose only constructor takes a pool
 * configuration, a trimmable registry and a stats tracker.
 */
package com.facebook.imagepipeline.memory;

import annotations.KeepForNative;

import params.PoolConfig;

import pool.ChunkPool;

import trim.StatsTracker;
import trim.TrimmableRegistry;

@KeepForNative
public class BufferMemoryChunkPool extends ChunkPool {
    
        @KeepForNative
        public BufferMemoryChunkPool(PoolConfig poolParams, TrimmableRegistry memoryTrimmableRegistry, StatsTracker poolStatsTracker) {
            throw null;
        }


}
