package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Exposes state for views that can refresh their backing data */
public interface RefreshableState {

    /**
     * Observable refresh state.
     */
    @NotNull O_2 getRefreshLiveData();

    /**
     * Called once a refresh has completed.
     */
    void onRefreshed();

    @NotNull U_2 getContentLiveData();

    @NotNull Flow2 getErrorFlow();

    /**
     * Current position observable, held as an O_2.
     */
    @NotNull O_2 getCurrentPosition();
}
