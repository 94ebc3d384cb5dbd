package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Loading state together with the commands that drive it.
 */
public interface LoadingContract {

    @NotNull U_2 debouncing();

    @NotNull U_2 progress();

    @NotNull U_2 spinnerVisible();

    @NotNull U_2 resultsReady();

    /**
     * showLoading, finish and stopLoading are separate commands, so each caller picks the one that
     * matches its own transition.
     */
    void showLoading();

    void finish();

    void stopLoading();

    void refreshIfNeeded();
}
