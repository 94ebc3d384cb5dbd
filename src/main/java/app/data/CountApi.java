package app.data;

import app.model7.CustomerServiceEmailInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;

/**
 * All three methods return non-null values.
 */
public interface CountApi {
    @NotNull
    Single<CustomerServiceEmailInfo> fetchCount();
    @NotNull
    Flowable<Integer> observeCount();
    @NotNull
    public Completable countCache();
}
