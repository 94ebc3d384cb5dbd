package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;


/**
 * Pager contract exposing the selected page, the pages list, whether the title shows in place of
 * the tabs, the title, background colour, loading state and the page-selected and back events.
 */
public interface PagerViewModel {

    /**
     * Background colour of the sheet (a colour value; 0 leaves it transparent).
     */
    @NotNull
    LiveData getBackgroundColor();

    /**
     * Takes the index of the page the user selected.
     */
    @NotNull
    Relay getPageSelectedEvent();

    @NotNull
    MutableLiveData getPages();

    @NotNull
    LiveData getShowTitle();

    @NotNull
    LiveData getTitle();

    @NotNull
    LiveData getLoading();

    /**
     * The page to show; the pager moves to it when it differs.
     */
    @NotNull
    MutableLiveData getSelectedPage();

    @NotNull
    Object getBackClickEvent();
}
