/*
 * Streams pages as Flowables of object lists, with Completable actions that take a force flag or
 * window bounds and emit no values.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PagingApi {
    @NotNull
    Completable observePagingState(boolean force);
    @NotNull
    public Flowable<List<Object>> pagingFirst();
    @NotNull
    Flowable<List<Object>> pagingNext();
    /**
     * offset and searchQuery are both int, so swapping them still compiles.
     */
    @NotNull
    Completable pagingWindow(int offset, int searchQuery, boolean count);
    @NotNull
    public Completable pagingLoaded(boolean force);
    /**
     * size and end are both int; swapping them compiles without error.
     */
    @NotNull
    public Flowable<List<Object>> pagingRange(int size, int end);
}
