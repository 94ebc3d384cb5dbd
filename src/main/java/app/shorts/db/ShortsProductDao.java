/*
 * Declares one suspend insert for a ShortsProductEntity, seen from Java as Object plus a
 * Continuation.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsProductEntity;

import org.jetbrains.annotations.NotNull;

public interface ShortsProductDao {
    Object insertProduct(@NotNull ShortsProductEntity shortsProductEntity, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
