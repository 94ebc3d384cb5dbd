package app.ui.contract;

import app.join.callbacks.ActionWrapper;

import adapter.BindingModelListAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.shopping.scroll.EventDispatcher2;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Account screen contract with a list of binding models, action wrapper and event dispatcher.
 */
public interface AccountViewModel {

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> itemsLiveData();

    @NotNull
    ActionWrapper actionWrapper();

    @NotNull
    MutableLiveData bindingCommand();

    @NotNull
    EventDispatcher2 eventDispatcher();

    /**
     * Header and footer state use a different lifecycle type from the other members.
     */
    @NotNull
    LiveData headerState();

    @NotNull
    LiveData footerState();

    @NotNull
    MediatorLiveData subtitleEvent();

    @NotNull
    MediatorLiveData getTitle();

    @NotNull
    Relay editFlow();

    @NotNull
    Relay closeFlow();
}
