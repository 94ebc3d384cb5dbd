package app.cache.convert;

import Fz.a_2;

import org.jetbrains.annotations.NotNull;

/**
 * Executes a block that yields a value of the returned type.
 */
public interface Executor2 {

    /**
     * Runs the block and returns the block's result.
     */
    public <T> T execute(@NotNull a_2<? extends T> block);
}
