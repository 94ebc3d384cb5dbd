package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;


/**
 * Pager contract exposing the current page, the pages list, an indicator, loading state and
 * refresh.
 */
public interface PagerViewModel {

    @NotNull
    LiveData pageState();

    @NotNull
    Relay pageFlow();

    @NotNull
    MutableLiveData pagesLiveData();

    @NotNull
    LiveData indicatorState();

    @NotNull
    LiveData titleState();

    @NotNull
    LiveData loadingState();

    /**
     * Command that triggers page changes.
     */
    @NotNull
    MutableLiveData pageCommand();

    @NotNull
    Object refreshHandler();

    /**
     * Whether the title shows in place of the tabs.
     */
    @NotNull
    LiveData getShowTitle();

    /**
     * Background colour of the sheet (a colour value; 0 leaves it transparent).
     */
    @NotNull
    LiveData getBackgroundColor();

    /**
     * Takes the index of the page the user selected.
     */
    @NotNull
    Object getPageSelectedEvent();

    @NotNull
    Object getBackClickEvent();
}
