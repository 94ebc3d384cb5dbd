/*
 * Declares search operations: Completable actions that run a search or load history, Single
 * lookups such as observeSearchHistory, which yields one ChatMessage, and Flowable streams of
 * VideoDetail suggestions and untyped facets.
 */
package app.data;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import app.model7.ChatMessage;
import app.model7.VideoDetail;
import show.grip.domain.model.NoticeInformation;

import org.jetbrains.annotations.NotNull;

public interface SearchApi {
    @NotNull
    Completable searchContent(int size, @NotNull String query);
    @NotNull
    public Single<Object> observeSearchResults(@NotNull String query);
    @NotNull
    Flowable<VideoDetail> fetchSearchSuggestions(@NotNull String query);
    @NotNull
    Completable searchWithFilters(@NotNull String query, String genreCode, List<NoticeInformation> query2, String sortBy, Boolean isCasting, List<String> params, List<Long> httpUrl, boolean systemException, @NotNull List<String> list);
    /**
     * size and count are both int and page and size2 both String, so swapped arguments still
     * compile.
     */
    @NotNull
    Completable searchPaged(int size, int count, @NotNull String page, @NotNull String size2, boolean count2);
    /**
     * email is a long and id a boolean here, so go by the types when calling.
     */
    @NotNull
    public Completable searchByTime(@NotNull String filter, long email, int contentType, int subtagId, boolean id, @NotNull String createdAt);
    @NotNull
    Completable fetchSearchHistory(@NotNull String query);
    @NotNull
    Single<ChatMessage> observeSearchHistory(@NotNull String query);
    @NotNull
    public Single<Object> observeSearchCount(@NotNull String query);
    @NotNull
    public Flowable<Object> fetchSearchFacets(@NotNull String query);
    @NotNull
    Completable observeSearchFacets(@NotNull String query);
    @NotNull
    public Single<Object> fetchSearchTotal(@NotNull String query);
}
