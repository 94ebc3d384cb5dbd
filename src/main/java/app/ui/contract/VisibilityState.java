package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes visibility state to consumers */
public interface VisibilityState {

    /**
     * Emits true when the view should show and false when it should hide.
     */
    @NotNull LiveData<Boolean> getVisibleLiveData();
}
