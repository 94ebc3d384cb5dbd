package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import alerts.AlertManager;
import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MutableLiveData;
import result.ResultHolder;

/**
 * Binding lifecycles and observable state for resources.
 */
public interface ResourceSource {

    /**
     * There are two separate binding lifecycles, one for the screen and one for dialogs.
     */
    @NotNull MutableLiveData screenBinding();

    @NotNull LiveData savedMessage();

    @NotNull AlertManager alertManager();

    @NotNull MutableLiveData dialogBinding();

    @NotNull ResultHolder resultHolder();

    @NotNull LiveData favoriteState();

    @NotNull LiveData uploadState();

    @NotNull Relay alertMessages();
}
