package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * Both methods return non-null values, and every argument to them must be non-null.
 */
public interface LinkApi {
    @NotNull
    Zy.s_2 fetchLink(@NotNull String uri, @NotNull String value);
    @NotNull
    Zy.s_2 fetchLinkWithTarget(@NotNull String uri, @NotNull String id, @NotNull String target);
}
