/*
 * Exposes visibility and enabled state as two separate Boolean Flowable streams.
 */
package net.ixrino;

import org.jetbrains.annotations.NotNull;

import io.reactivex.Flowable;

public interface ToggleStateSource {
    @NotNull
    Flowable<Boolean> isVisibleFlow();

    @NotNull
    Flowable<Boolean> isEnabledFlow();
}
