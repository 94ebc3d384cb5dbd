/*
 * Refresh contract: onRefresh requests a refresh and refreshState reports its state.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface RefreshViewModel {

    void onRefresh();

    @NotNull
    LiveData refreshState();
}
