package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * State and actions of the flash product capture screen, as its bindings read them
 * (capture_flash_product_view and its capture_mode_view / capture_result_view includes).
 */
public interface ToolSource {

    /** Capture screen: the mode panel (countdown include) and the result panel are shown while these hold true. */
    @NotNull LiveData<Boolean> getModeVisible();

    @NotNull LiveData<Boolean> getResultVisible();

    /** Capture result panel: the picked image, the captured items, and its three buttons' actions. */
    @NotNull LiveData getIconUri();

    @NotNull LiveData getItems();

    @NotNull Object getPrimaryAction();

    void onSecondaryAction();

    @NotNull Object getTertiaryAction();

    /** Capture mode panel: countdown range, back button, pages, subtitle, control panel, timer, preview. */
    @NotNull LiveData maxProgress();

    @NotNull LiveData progress();

    @NotNull LiveData isBackButtonVisible();

    @NotNull LiveData tabs();

    @NotNull LiveData tabIndex();

    @NotNull LiveData subtitleRes();

    @NotNull LiveData isPanelVisible();

    @NotNull LiveData isTimerVisible();

    @NotNull LiveData previewUri();

    /** Receives the size the divider view reports. */
    @NotNull Object pageSelected();

    @NotNull Object subtitleClick();

    @NotNull Object timerClick();

    void onTitleClick();

    @NotNull Object closeClick();

    @NotNull Object panelClick();

    @NotNull Object backClick();
}
