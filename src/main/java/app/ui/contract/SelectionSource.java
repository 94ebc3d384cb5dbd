package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Selection state and event streams.
 */
public interface SelectionSource {

    @NotNull U_2 selectedItem();

    @NotNull O_2 selectionEnabled();

    /**
     * Rollback and toolbar events are separate Flow2 streams.
     */
    @NotNull Flow2 rollbackEvents();

    @NotNull Flow2 toolbarEvents();
}
