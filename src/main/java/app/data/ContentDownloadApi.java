/*
 * Pairs a Completable action, which takes a key, cover info and a force flag, with a Flowable that
 * streams state values for a key.
 */
package app.data;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentKeyWithCover;

public interface ContentDownloadApi {
    @NotNull
    Completable createDownloadTask(@NotNull String key, @NotNull ContentKeyWithCover info, boolean force);
    @NotNull
    Flowable<Object> observeDownloadState(@NotNull String key);
}
