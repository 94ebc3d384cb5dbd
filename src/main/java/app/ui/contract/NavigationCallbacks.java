/*
 * Gathers a screen's navigation commands (back, next, previous, home, close, reload and finish)
 * with title, subtitle and icon LiveData.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes navigation callbacks for a screen. */
public interface NavigationCallbacks {

    void onBack();

    void onNext();

    void onHome();

    void onClose();

    @NotNull LiveData getTitleLiveData();

    void onReload();

    @NotNull LiveData getSubtitleLiveData();

    void onFinish();

    @NotNull LiveData getIconLiveData();

    void onPrevious();
}
