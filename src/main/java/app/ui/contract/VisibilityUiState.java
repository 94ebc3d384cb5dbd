/*
 * Six untyped, non-null LiveData sources for a view's look: alpha, visibility, scale, offset,
 * padding and margin.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface VisibilityUiState {
    @NotNull
    LiveData getAlpha();

    @NotNull
    LiveData isVisible();

    @NotNull
    LiveData getScale();

    @NotNull
    LiveData getOffset();

    @NotNull
    LiveData getPadding();

    @NotNull
    LiveData getMargin();
}
