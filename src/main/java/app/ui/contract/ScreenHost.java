package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes one non-null title holder.
 */
public interface ScreenHost {
    @NotNull LiveData title();
    @NotNull LiveData getItems();
}
