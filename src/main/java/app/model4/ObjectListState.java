package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for tabs: their titles, the selected index, and the targets that the current
 * page and the selected tab are handed to (through ActionDispatcher, with the position).
 */
public interface ObjectListState {
    @NotNull
    List<Object> getTabTitles();

    @NotNull
    LiveData<Integer> getTabIndex();

    @NotNull
    Object getCurrentPage();

    @NotNull
    Object getSelectedTab();
}
