package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Search result tabs: related list (segments), selected tab, tab pages, the list's visible-range
 * relay and the page-selected callback.
 */
public interface ColorPickerContract {

    @NotNull Relay getTabClick();

    /**
     * The pager reports the selected page index.
     */
    void onTabPageSelected(int position);

    @NotNull LiveData getConclusionSegments();

    @NotNull LiveData getConclusionPages();

    @NotNull MutableLiveData getConclusionItem();
}
