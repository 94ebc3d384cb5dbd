package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Pull-to-refresh contract; onRefresh starts a refresh.
 */
public interface RefreshViewModel {

    void onRefresh();

    @NotNull
    U_2 refreshState();
}
