/*
 * On top of what TitleBarCountSource requires, adds two LiveData states plus Relay streams for
 * flags, demo intervals and hidden ads.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface FeatureFlagSource extends TitleBarCountSource {

    @NotNull Relay featureFlags();

    /**
     * The demo-seen state is exposed as LiveData.
     */
    @NotNull LiveData demoSeen();

    @NotNull Relay demoIntervalEvents();

    @NotNull LiveData firstImageEdit();

    @NotNull Relay adHiddenEvents();
}
