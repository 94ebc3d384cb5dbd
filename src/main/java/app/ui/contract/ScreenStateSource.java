package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import live.viewmodel2.ViewModelCallback;
import core.Unit;
import flow.Flow2;
import observe.ObservableValue;
import app.review.navigation.ReviewActionHandler;

/**
 * Observable state and event sources for a screen, where each accessor returns a non-null holder.
 */
public interface ScreenStateSource {

    /**
     * These ObservableValue streams carry Unit, so they signal only that something happened and
     * carry no data.
     */
    @NotNull ObservableValue<Unit> refreshEvents();

    @NotNull ObservableValue<Unit> closeEvents();

    @NotNull U_2 loadingVisible();

    @NotNull U_2 pageIndex();

    @NotNull U_2 headerState();

    @NotNull O_2 progress();

    @NotNull U_2 errorMessage();

    @NotNull j_2 firstComposition();

    @NotNull Flow2 navigationRequests();

    @NotNull ViewModelCallback viewModelCallback();

    @NotNull Flow2 dialogRequests();

    @NotNull U_2 selectedTab();

    @NotNull ReviewActionHandler reviewActionHandler();

    @NotNull O_2 cardList();

    @NotNull U_2 bottomSheetState();

    @NotNull Flow2 toastMessages();
}
