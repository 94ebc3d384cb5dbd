package app.ui.contract;

import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Feature flag events and one-time state.
 */
public interface FeatureFlagSource {

    @NotNull Flow2 featureFlags();

    /**
     * The demo-seen state is exposed as j_2.
     */
    @NotNull j_2 demoSeen();

    @NotNull Flow2 demoIntervalEvents();

    @NotNull U_2 firstImageEdit();

    @NotNull Flow2 adHiddenEvents();
}
