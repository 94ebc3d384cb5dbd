package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for item lookups by code, by String id or by numeric id.
 */
public interface ItemRepository {

    @NotNull Flowable<Object> fetchItemByCode(@NotNull String code);

    @NotNull Completable observeItemList();

    @NotNull Completable observeItemStatus(@NotNull String id);

    /**
     * The deferred result is built only when subscribed, so calling this alone issues no request.
     */
    @NotNull Completable getItemDetail(long id);

    @NotNull Flowable<Object> getItemCount();
}
