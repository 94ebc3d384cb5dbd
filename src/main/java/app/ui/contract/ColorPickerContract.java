package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Colour picker events, their labels and the dismiss behaviour.
 */
public interface ColorPickerContract {

    @NotNull Flow2 colorPickEvents();

    /**
     * The click is identified by an int view type.
     */
    void onColorClick(int viewType);

    @NotNull U_2 cancelLabel();

    @NotNull U_2 confirmLabel();

    @NotNull O_2 dismissAfterSelection();
}
