/*
 * Content screen contract. Items, message and button background are observable, and loading is a
 * writable flag. Relays carry title bar and action button clicks, and search text changes are
 * typed as Object.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;


import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

public interface ContentViewModel {

    @NotNull
    LiveData getItems();

    @NotNull
    Relay getTitleBarClicks();

    @NotNull
    Relay getActionButtonClicks();

    @NotNull
    LiveData getMessage();

    @NotNull
    LiveData getButtonBackground();

    @NotNull
    MutableLiveData isLoading();

    @NotNull
    Object getSearchTextChanges();
}
