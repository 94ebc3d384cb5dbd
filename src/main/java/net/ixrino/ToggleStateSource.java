package net.ixrino;

import org.jetbrains.annotations.NotNull;

import reactive.ValueStream;

/**
 * Exposes visibility and enabled state as separate streams of booleans.
 */
public interface ToggleStateSource {
    @NotNull
    ValueStream<Boolean> isVisibleFlow();

    @NotNull
    ValueStream<Boolean> isEnabledFlow();
}
