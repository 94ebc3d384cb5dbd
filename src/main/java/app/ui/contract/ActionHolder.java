package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes the current action state. */
public interface ActionHolder {

    /**
     * Observable holding the current action.
     */
    @NotNull LiveData getAction();

}
