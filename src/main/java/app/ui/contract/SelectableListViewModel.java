package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.feed.items.FeedItem;

import binding.BindingLifecycle2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import selection.SelectionEvent;

import stream.Consumer2;

/**
 * Selectable feed list contract with paging, selection events and busy state.
 */
public interface SelectableListViewModel {

    @NotNull
    MutableLiveData listLiveData();

    @NotNull
    LiveData<Boolean> refreshFlag();

    /**
     * Command that loads the next page of the list.
     */
    @NotNull
    BindingLifecycle2 pageCommand();

    void reloadAction();

    @NotNull
    LiveData<List<FeedItem>> itemsLiveData();

    @NotNull
    Consumer2<SelectionEvent> eventFlow();

    void dismissAction();

    @NotNull
    BindingLifecycle2 selectCommand();

    @NotNull
    LiveData<Boolean> busyFlag();
}
