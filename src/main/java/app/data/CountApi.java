/*
 * Exposes a count as two Flowable streams, one untyped and one of Integer values, plus a
 * Completable cache action.
 */
package app.data;


import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

public interface CountApi {
    @NotNull
    Flowable<Object> fetchCount();
    @NotNull
    Flowable<Integer> observeCount();
    @NotNull
    public Completable countCache();
}
