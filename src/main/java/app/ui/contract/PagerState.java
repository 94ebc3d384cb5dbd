package app.ui.contract;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Contract exposing pager state to UI consumers */
public interface PagerState {
    // Provides the fragments that should be displayed within the pager
    @NotNull LiveData<List<FragmentInfo>> getFragmentsLiveData();

    /**
     * Title of the current page.
     */
    @NotNull Relay getPageTitle();

    @NotNull Relay getPageIndex();

    /**
     * Number of pages in the pager.
     */
    @NotNull Relay getPageCount();
}
