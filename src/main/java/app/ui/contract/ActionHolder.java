package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/** Exposes the current action state. */
public interface ActionHolder {

    /**
     * Observable holding the current action.
     */
    @NotNull U_2 getAction();

}
