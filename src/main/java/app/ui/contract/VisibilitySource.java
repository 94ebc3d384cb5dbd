package app.ui.contract;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

/**
 * Two independent visibility holders.
 */
public interface VisibilitySource {

    @NotNull O_2 primaryVisible();

    @NotNull O_2 secondaryVisible();
}
