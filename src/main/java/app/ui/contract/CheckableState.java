/*
 * Holds a checked flag both as a writable holder and as read-only isChecked, with separate relays
 * for check, uncheck and toggle events.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Exposes checked state */
public interface CheckableState {

    @NotNull MutableLiveData getCheckedLiveData();

    @NotNull Relay getCheckFlow();

    @NotNull Relay getUncheckFlow();

    @NotNull Relay getToggleFlow();

    @NotNull LiveData isChecked();

}
