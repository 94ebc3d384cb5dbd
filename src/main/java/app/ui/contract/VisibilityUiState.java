package app.ui.contract;

import androidx.lifecycle.FlagLiveData;
import androidx.lifecycle.StateLiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Layout and visibility values the view binds to; every getter is declared non-null.
 */
public interface VisibilityUiState {
    @NotNull
    StateLiveData getAlpha();

    @NotNull
    FlagLiveData isVisible();

    @NotNull
    StateLiveData getScale();

    @NotNull
    StateLiveData getOffset();

    @NotNull
    StateLiveData getPadding();

    @NotNull
    StateLiveData getMargin();
}
