package app.data;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every String parameter must not be null.
 */
public interface ContentMetaApi {
    @NotNull
    public Uy.s_2 fetchContentMeta(@NotNull String identifier);
    @NotNull
    Uy.s_2 observeContentMeta(@NotNull String query);
    /**
     * This takes an identifier, unlike the cache methods in the other interfaces, which take no
     * arguments.
     */
    @NotNull
    public Vy.j_2 contentMetaCache(@NotNull String identifier);
    @NotNull
    public Uy.l_2 fetchMetaCount();
}
