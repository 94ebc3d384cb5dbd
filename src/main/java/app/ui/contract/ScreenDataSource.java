/*
 * Exposes visibility and subtitle as raw LiveData, plus a Relay action target.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

public interface ScreenDataSource {

    @NotNull LiveData getVisibilityData();

    @NotNull LiveData getSubtitleData();

    @NotNull Relay getActionTarget();
}
