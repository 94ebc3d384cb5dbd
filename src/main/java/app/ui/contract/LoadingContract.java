package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * A settings screen's arrow row text, two switch states and status icon, and its four clicks.
 */
public interface LoadingContract {

    @NotNull LiveData<String> getSettingsDesc();

    @NotNull LiveData<Boolean> getPrimaryChecked();

    @NotNull LiveData<Boolean> getSecondaryChecked();

    @NotNull LiveData<Integer> getStatusIcon();

        void onPrimaryClick();

    void onBackClick();

    void onSecondaryClick();

    void onArrowClick();
}
