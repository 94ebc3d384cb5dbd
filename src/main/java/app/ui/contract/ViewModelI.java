package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * View model of the refresh toggle: whether the refresh control shows, and the refresh command.
 */
public interface ViewModelI {

    @NotNull LiveData<Boolean> refreshEnable();

    void onRefresh();
}
