package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Contract of the hands-up game panels (DetailBinding4, and DetailPanelBinding2 on the same model):
 * nine display states in the detail panel's slot order, and the animation-end, icon (close) and
 * action-button events.
 */
public interface ItemViewModel {
    @NotNull LiveData getTitle();

    @NotNull LiveData getActionEnabled();

    @NotNull LiveData getSubtitle();

    @NotNull LiveData getIconVisible();

    /** A {@link DetailMode}: which panel shows. */
    @NotNull LiveData getMode();

    @NotNull LiveData getActionText();

    @NotNull LiveData getCaptionVisible();

    @NotNull LiveData getDescription();

    @NotNull LiveData getMessage();

    @NotNull Object getAnimationEndEvent();

    @NotNull Object getIconClickEvent();

    @NotNull Object getActionClickEvent();
}
