/*
 * List screen contract. It exposes items as BindingModel entries for BindingModelListAdapter,
 * Boolean progress and enabled flags, and writable header, title and two command LiveData. Relays
 * carry title, subtitle and action events.
 */
package app.ui.contract;

import adapter.BindingModelListAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface BindingListViewModel {

    @NotNull
    MutableLiveData headerLiveData();

    @NotNull
    LiveData<Boolean> progressFlag();

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> itemsLiveData();

    @NotNull
    MutableLiveData titleLiveData();

    @NotNull
    Relay titleFlow();

    @NotNull
    Relay subtitleFlow();

    @NotNull
    Relay actionFlow();

    @NotNull
    MutableLiveData primaryCommand();

    @NotNull
    MutableLiveData secondaryCommand();

    /**
     * Only progressFlag and enabledFlag declare a Boolean type; the other LiveData here are raw.
     */
    @NotNull
    LiveData<Boolean> enabledFlag();
}
