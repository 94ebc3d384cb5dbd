package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the items of a list.
 */
public interface ScreenHost {
    @NotNull LiveData getItems();
}
