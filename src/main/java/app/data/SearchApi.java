package app.data;

import Vy.P_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every method returns a non-null value, and every query string must not be null.
 */
public interface SearchApi {
    @NotNull
    io.reactivex.rxjava3.core.Completable searchContent(int size, @NotNull String query);
    @NotNull
    public Zy.u_2 observeSearchResults(@NotNull String query);
    @NotNull
    P_2 fetchSearchSuggestions(@NotNull String query);
    /**
     * Only query and the last list must be non-null; isCasting is a boxed Boolean, so it may be
     * null, unlike systemException.
     */
    @NotNull
    Uy.a_2 searchWithFilters(@NotNull String query, String genreCode, List query2, String sortBy, Boolean isCasting, List params, List httpUrl, boolean systemException, @NotNull List list);
    /**
     * page and size2 are Strings and must not be null, while size and count are plain ints.
     */
    @NotNull
    Uy.a_2 searchPaged(int size, int count, @NotNull String page, @NotNull String size2, boolean count2);
    /**
     * filter and createdAt must not be null; the numeric and boolean arguments cannot be null
     * because they are primitives.
     */
    @NotNull
    public Uy.a_2 searchByTime(@NotNull String filter, long email, int contentType, int subtagId, boolean id, @NotNull String createdAt);
    @NotNull
    Uy.l_2 fetchSearchHistory(@NotNull String query);
    @NotNull
    Zy.u_2 observeSearchHistory(@NotNull String query);
    @NotNull
    public Zy.u_2 observeSearchCount(@NotNull String query);
    @NotNull
    public P_2 fetchSearchFacets(@NotNull String query);
    @NotNull
    Uy.l_2 observeSearchFacets(@NotNull String query);
    @NotNull
    public Zy.u_2 fetchSearchTotal(@NotNull String query);
}
