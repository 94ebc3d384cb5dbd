package app.ui.contract;


import adapter.BindingModelListAdapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;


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
    Object actionWrapper();

    @NotNull
    MutableLiveData bindingCommand();

    @NotNull
    Object eventDispatcher();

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
