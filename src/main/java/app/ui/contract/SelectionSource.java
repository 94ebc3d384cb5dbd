/*
 * Exposes the selected item as LiveData, a writable selection flag and two event Relays.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface SelectionSource {

    @NotNull LiveData selectedItem();

    /**
     * selectionEnabled is MutableLiveData, so holders can switch selection on or off directly.
     */
    @NotNull MutableLiveData selectionEnabled();

    /**
     * Rollback and toolbar events are separate Relay streams.
     */
    @NotNull Relay rollbackEvents();

    @NotNull Relay toolbarEvents();
}
