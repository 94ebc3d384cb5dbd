package app.model4;

import org.jetbrains.annotations.NotNull;

import app.cart.putin.DispatchingCallback;

/**
 * Binding contract for a data holder with a callback.
 */
public interface ContentSheetModel {
    @NotNull
    androidx.lifecycle.LiveData getData();

    @NotNull
    DispatchingCallback getCallback();
}
