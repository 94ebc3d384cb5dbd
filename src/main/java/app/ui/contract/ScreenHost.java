package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes one non-null title holder.
 */
public interface ScreenHost {
    @NotNull U_2 title();
}
