package app.cheerup;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State of the first-live cheer-up countdown (grip_streaming_count_down_view, CheerUpBinding /
 * FirstLiveCheerUpBinding): its visibility, countdown range, animation URL and visibility, and the
 * action and close clicks.
 */
public interface CheerUpViewModel {
    @NotNull LiveData isVisible();

    @NotNull LiveData maxProgress();

    /** The APNG animation's URL. */
    @NotNull LiveData<String> apng();

    @NotNull LiveData progress();

    @NotNull LiveData isCheerUpVisible();

    void onActionClick();

    void onCloseClick();
}
