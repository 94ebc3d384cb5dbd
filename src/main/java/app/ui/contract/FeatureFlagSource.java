package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Feature flag events and one-time state.
 */
public interface FeatureFlagSource {

    @NotNull Relay featureFlags();

    /**
     * The demo-seen state is exposed as LiveData.
     */
    @NotNull LiveData demoSeen();

    @NotNull Relay demoIntervalEvents();

    @NotNull LiveData firstImageEdit();

    @NotNull Relay adHiddenEvents();

    /**
     * Counts shown on the title bar's right-side buttons.
     */
    @NotNull LiveData<Long> getRightCount();

    @NotNull LiveData<Long> getLeftCount();

    /**
     * Click targets of the title bar's left and right buttons and of its title.
     */
    @NotNull Relay getOnLeftClicked();

    @NotNull Relay getOnRightClicked();

    @NotNull Relay getOnTitleClicked();
}
