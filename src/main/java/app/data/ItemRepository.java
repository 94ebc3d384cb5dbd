/*
 * Declares keyword and item operations that return RxJava Flowable streams of Object or
 * Completable results.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for the user's search keywords.
 */
public interface ItemRepository {

    @NotNull Flowable<Object> fetchItemByCode(@NotNull String code);

    @NotNull Completable fetchKeywords();

    @NotNull Completable observeItemStatus(@NotNull String id);

    /**
     * Keywords are addressed by a long sequence number, while the item methods take String ids.
     */
    @NotNull Completable deleteKeyword(long keywordSeq);

    @NotNull Flowable<Object> observeKeywords();
}
