/*
 * Contract for a tabbed screen. It exposes the tab fragments and a list of strings from
 * getTabStore as LiveData, and accepts refresh, page selection by position and back clicks.
 */
package app.main.tabs;

import androidx.lifecycle.LiveData;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface FragmentTabsView {
    void refresh();

    void onPageSelected(int position);

    @NotNull LiveData<List<FragmentInfo>> getTabs();

    @NotNull
    LiveData<List<String>> getTabStore();

    /**
     * Called when the tab screen's back button is clicked.
     */
    void onBackClicked();
}
