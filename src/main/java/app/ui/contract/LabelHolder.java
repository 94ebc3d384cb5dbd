package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes a label for display. */
public interface LabelHolder {

    /**
     * Observable label for display.
     */
    @NotNull LiveData getLabel();
    @NotNull LiveData<Boolean> isVisible();
}
