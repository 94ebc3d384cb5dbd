package app.data;

import Vy.P_2;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentKeyWithCover;

/**
 * Every method here returns a non-null value; key and info must not be null either.
 */
public interface ContentDownloadApi {
    @NotNull
    Uy.l_2 createDownloadTask(@NotNull String key, @NotNull ContentKeyWithCover info, boolean force);
    @NotNull
    P_2 observeDownloadState(@NotNull String key);
}
