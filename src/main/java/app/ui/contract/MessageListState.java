package app.ui.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import androidx.lifecycle.MutableLiveData;

/** Exposes message list and selection state */
public interface MessageListState {

    /**
     * Source of message updates.
     */
    @NotNull Object getMessageFlow();

    /**
     * The message that is currently selected.
     */
    @NotNull MutableLiveData getSelectedMessage();

    /**
     * The models bound by the message list adapter, in display order.
     */
    @NotNull LiveData<List<BindingModelListAdapter.BindingModel<?>>> getMessagesLiveData();

    /**
     * Actions that can be run on messages.
     */
    @NotNull Object getMessageActions();

    /**
     * Action of the title bar above the list.
     */
    Object getTitleBarAction();
}
