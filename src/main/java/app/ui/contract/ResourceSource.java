package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import alerts.AlertManager;
import flow.Flow2;
import observe.BindingLifecycle2;
import result.ResultHolder;

/**
 * Binding lifecycles and observable state for resources.
 */
public interface ResourceSource {

    /**
     * There are two separate binding lifecycles, one for the screen and one for dialogs.
     */
    @NotNull BindingLifecycle2 screenBinding();

    @NotNull U_2 savedMessage();

    @NotNull AlertManager alertManager();

    @NotNull BindingLifecycle2 dialogBinding();

    @NotNull ResultHolder resultHolder();

    @NotNull U_2 favoriteState();

    @NotNull U_2 uploadState();

    @NotNull Flow2 alertMessages();
}
