package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Loading state together with the commands that drive it.
 */
public interface LoadingContract {

    @NotNull LiveData debouncing();

    @NotNull LiveData progress();

    @NotNull LiveData spinnerVisible();

    @NotNull LiveData resultsReady();

    /**
     * showLoading, finish and stopLoading are separate commands, so each caller picks the one that
     * matches its own transition.
     */
    void showLoading();

    void finish();

    void stopLoading();

    void refreshIfNeeded();
}
