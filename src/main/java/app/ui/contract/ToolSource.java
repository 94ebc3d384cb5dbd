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
}
