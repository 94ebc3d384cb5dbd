package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/** Exposes navigation callbacks for a screen. */
public interface NavigationCallbacks {

    /**
     * Called when the user goes back.
     */
    void onBack();

    void onNext();

    void onHome();

    void onClose();

    @NotNull U_2 getTitleLiveData();

    void onReload();

    @NotNull U_2 getSubtitleLiveData();

    void onFinish();

    @NotNull U_2 getIconLiveData();

    /**
     * Called when the user moves to the previous step.
     */
    void onPrevious();
}
