package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * Neither method takes arguments, and both return a non-null value.
 */
public interface CacheApi {
    @NotNull
    Uy.i_2 contentCache();
    @NotNull
    public Vy.j_2 sessionCache();
}
