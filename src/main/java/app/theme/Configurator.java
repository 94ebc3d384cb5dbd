package app.theme;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

/**
 * Each flag operation returns a Completable rather than applying the change in place.
 */
public interface Configurator {
    @NotNull
    Completable disableFlag(boolean flag);

    @NotNull
    Completable enableFlag(boolean flag);

    @NotNull
    Flowable<?> getProvider();

    @NotNull
    Completable getSettings();

    @NotNull
    Completable lockFlag(boolean flag);

    @NotNull
    Completable clearFlag(boolean flag);
}
