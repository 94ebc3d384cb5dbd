/*
 * Account screen contract. It exposes the list items as BindingModel entries for
 * BindingModelListAdapter, refresh, follow and content state, and name and title as
 * MediatorLiveData that can merge other sources. Relays carry header and navigation clicks.
 */
package app.ui.contract;


import adapter.BindingModelListAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;


import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AccountViewModel {

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    /**
     * onScrolled and onRefresh are both typed Object, so callers must know the concrete handler
     * type.
     */
    @NotNull
    Object onScrolled();

    @NotNull
    MutableLiveData isRefreshing();

    @NotNull
    Object onRefresh();

    @NotNull
    LiveData isFollowed();

    @NotNull
    LiveData hasContent();

    @NotNull
    MediatorLiveData getAccountName();

    @NotNull
    MediatorLiveData getTitle();

    @NotNull
    Relay onHeaderClick();

    @NotNull
    Relay onNavigationClick();
}
