package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.EventSource;
import flow.Flow2;
import launch.LaunchController;
import sorting.SortController;

/**
 * Tool state, controllers, event sources and commands.
 */
public interface ToolSource {

    @NotNull Flow2 dialogEvents();

    @NotNull SortController sortController();

    /**
     * hideSearch and persistFilter are commands, in contrast to the accessors around them.
     */
    void hideSearch();

    @NotNull O_2 createUnfinished();

    @NotNull Flow2 editEvents();

    @NotNull U_2 selectedCard();

    @NotNull N_2 refreshProgress();

    /**
     * The sort direction appears twice, once as LiveData of Boolean and once as O_2 through
     * sortAscending.
     */
    @NotNull LiveData<Boolean> ascending();

    @NotNull Flow2 bookEvents();

    @NotNull Flow2 newModeEvents();

    @NotNull O_2 sortAscending();

    @NotNull O_2 enhancedMode();

    @NotNull U_2 bannerPeriod();

    @NotNull U_2 bannerSpacing();

    @NotNull O_2 pageMode();

    @NotNull LaunchController launchController();

    @NotNull O_2 detailSelected();

    @NotNull EventSource eventSource();

    void persistFilter();

    @NotNull U_2 filterPending();

    @NotNull U_2 sortChoice();

    @NotNull Flow2 sortEvents();

    @NotNull O_2 searchScrolled();
}
