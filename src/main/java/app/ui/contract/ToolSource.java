package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

import flow.EventSource;
import launch.LaunchController;
import sorting.SortController;

/**
 * Tool state, controllers, event sources and commands.
 */
public interface ToolSource {

    @NotNull Relay dialogEvents();

    @NotNull SortController sortController();

    /**
     * hideSearch and persistFilter are commands, in contrast to the accessors around them.
     */
    void hideSearch();

    @NotNull MutableLiveData createUnfinished();

    @NotNull Relay editEvents();

    @NotNull LiveData selectedCard();

    @NotNull MediatorLiveData refreshProgress();

    /**
     * The sort direction appears twice, once as LiveData of Boolean and once as MutableLiveData through
     * sortAscending.
     */
    @NotNull LiveData<Boolean> ascending();

    @NotNull Relay bookEvents();

    @NotNull Relay newModeEvents();

    @NotNull MutableLiveData sortAscending();

    @NotNull MutableLiveData enhancedMode();

    @NotNull LiveData bannerPeriod();

    @NotNull LiveData bannerSpacing();

    @NotNull MutableLiveData pageMode();

    @NotNull LaunchController launchController();

    @NotNull MutableLiveData detailSelected();

    @NotNull EventSource eventSource();

    void persistFilter();

    @NotNull LiveData filterPending();

    @NotNull LiveData sortChoice();

    @NotNull Relay sortEvents();

    @NotNull MutableLiveData searchScrolled();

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
