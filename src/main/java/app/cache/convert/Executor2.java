package app.cache.convert;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

/**
 * Executes a block that yields a value of the returned type.
 */
public interface Executor2 {

    /**
     * Runs the block and returns the block's result.
     */
    public <T> T execute(@NotNull Function0<? extends T> block);
}
