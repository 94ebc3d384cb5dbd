package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Selection state and event streams.
 */
public interface SelectionSource {

    @NotNull LiveData selectedItem();

    @NotNull MutableLiveData selectionEnabled();

    /**
     * Rollback and toolbar events are separate Flow2 streams.
     */
    @NotNull Flow2 rollbackEvents();

    @NotNull Flow2 toolbarEvents();
}
