package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Contract of the simple game view (game_simple_view, DetailBinding5): 16 LiveData sources in the
 * binding's slot order, and the actions of its animation end, its two buttons and its info icon.
 */
public interface DetailViewModel {
    @NotNull
    LiveData getDetail();

    @NotNull
    LiveData getBottomVisible();

    @NotNull
    LiveData getBadgeText();

    @NotNull
    LiveData getActionVisible();

    @NotNull
    LiveData getPrice();

    @NotNull
    LiveData getInfoEnabled();

    @NotNull
    LiveData getButtonText();

    @NotNull
    LiveData getCloseIconDrawable();

    @NotNull
    LiveData getSubtitleVisible();

    @NotNull
    LiveData getSubtitleDrawable();

    @NotNull
    LiveData getIcon();

    @NotNull
    LiveData getActionEnabled();

    @NotNull
    LiveData getSecondaryEnabled();

    @NotNull
    LiveData getTitle();

    @NotNull
    LiveData getContentVisible();

    @NotNull
    LiveData getSubtitle();

    /** Dispatched when the animation ends. */
    @NotNull
    Object getAnimationAction();

    /** Dispatched by both buttons. */
    @NotNull
    Object getButtonAction();

    @NotNull
    Object getInfoAction();
}
