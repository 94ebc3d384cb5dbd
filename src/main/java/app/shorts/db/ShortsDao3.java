package app.shorts.db;

import fB.p0_2;

import shorts.paging.YourShortsNextCursorContinuation;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Access to the stored {@code YourShortsEntity} rows.
 */
public interface ShortsDao3 {
    /**
     * Gives a stream of stored rows for the key; the other calls here suspend through a
     * continuation.
     */
    @NotNull
    p0_2 observeYourShorts(@NotNull String key);

    Object insertYourShorts(@NotNull ArrayList entities, @NotNull xz.d_2 continuation);

    /**
     * Returns a mapper that reads the rows for the key.
     */
    @NotNull
    YourShortsCursorMapper queryYourShorts(@NotNull String key);

    Object deleteYourShorts(@NotNull String key, @NotNull DeleteYourShortsContinuation continuation);

    Object yourShortsCount(@NotNull String key, @NotNull YourShortsNextCursorContinuation continuation);
}
