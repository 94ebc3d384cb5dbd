package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/** Exposes a label for display. */
public interface LabelHolder {

    /**
     * Observable label for display.
     */
    @NotNull U_2 getLabel();

}
