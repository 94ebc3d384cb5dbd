/*
 * Declares a cache action that only completes or fails, and a Flowable stream of Boolean flags.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

public interface CacheApi {
    @NotNull
    Completable contentCache();
    @NotNull
    public Flowable<Boolean> sessionCache();
}
