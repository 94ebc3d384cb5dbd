/*
 * Declares a suspend insert for one ShortsOwnerEntity, returning Object as Kotlin suspend
 * functions do.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsOwnerEntity;

import org.jetbrains.annotations.NotNull;

public interface ShortsOwnerDao {
    Object insertOwner(@NotNull ShortsOwnerEntity shortsOwnerEntity, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
