package app.data;

import observable.MappedObservable;

import org.jetbrains.annotations.NotNull;

import single.DeferredSingle;

import stream.FilteredStream;

/**
 * Contract for item lookups by code, by String id or by numeric id.
 */
public interface ItemRepository {

    @NotNull MappedObservable fetchItemByCode(@NotNull String code);

    @NotNull MappedObservable observeItemList();

    @NotNull FilteredStream observeItemStatus(@NotNull String id);

    /**
     * The deferred result is built only when subscribed, so calling this alone issues no request.
     */
    @NotNull DeferredSingle getItemDetail(long id);

    @NotNull FilteredStream getItemCount();
}
