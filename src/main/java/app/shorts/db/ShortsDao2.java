package app.shorts.db;

import fB.p0_2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * The shorts DAO; lookups and changes are all made by shortsId.
 */
public interface ShortsDao2 {
    Object insertShorts(@NotNull ArrayList arrayList, @NotNull xz.d_2 continuation);

    @NotNull
    HashtagShortsCursorMapper findShortsById(@NotNull String shortsId);

    Object updateShorts(@NotNull String shortsId, @NotNull UpdateShortsContinuation continuation);

    Object deleteShorts(@NotNull String shortsId, @NotNull DeleteShortsContinuation continuation);

    /**
     * Returns a flow that observes the row for the given id.
     */
    @NotNull
    p0_2 observeShorts(@NotNull String shortsId);
}
