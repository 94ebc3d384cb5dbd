package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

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

    @NotNull Relay getErrorFlow();

    /**
     * Current position observable, held as an MutableLiveData.
     */
    @NotNull MutableLiveData getCurrentPosition();
}
