package app.ui.contract;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Contract exposing pager state to UI consumers */
public interface PagerState {
    // Provides the fragments that should be displayed within the pager
    @NotNull LiveData<List<FragmentInfo>> getFragmentsLiveData();

    /**
     * Title of the current page.
     */
    @NotNull Flow2 getPageTitle();

    @NotNull Flow2 getPageIndex();

    /**
     * Number of pages in the pager.
     */
    @NotNull Flow2 getPageCount();
}
