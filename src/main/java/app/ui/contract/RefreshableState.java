package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Exposes state for views that can refresh their backing data */
public interface RefreshableState {

    /**
     * Observable refresh state.
     */
    @NotNull MutableLiveData getRefreshLiveData();

    /**
     * Called once a refresh has completed.
     */
    void onRefreshed();

    @NotNull LiveData getContentLiveData();

    @NotNull Flow2 getErrorFlow();

    /**
     * Current position observable, held as an MutableLiveData.
     */
    @NotNull MutableLiveData getCurrentPosition();
}
