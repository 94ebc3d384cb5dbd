package app.model4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.callbacks3.MultiCallbackA;

/**
 * Bundles a raw list with androidx.lifecycle.MediatorLiveData and a router callback.
 */
public interface ListStateHolder {

    @NotNull
    ArrayList getList();

    @NotNull
    androidx.lifecycle.MediatorLiveData getLifecycleOwner();

    @NotNull
    MultiCallbackA getRouter();
}
