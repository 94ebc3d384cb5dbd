package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

/**
 * All three methods return non-null values.
 */
public interface CountApi {
    @NotNull
    P_2 fetchCount();
    @NotNull
    io.reactivex.rxjava3.core.Flowable<Integer> observeCount();
    @NotNull
    public Uy.l_2 countCache();
}
