/*
 * Contract for a list screen's binding: observed list, item, selection and flag state it reads,
 * plus the reload and dismiss actions and a consumer of integer ranges it calls back.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;



import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

import io.reactivex.rxjava3.functions.Consumer;

public interface RefreshListViewModel {

    /**
     * Raw type, so the element type is unchecked and readers must cast.
     */
    @NotNull
    MutableLiveData listLiveData();

    @NotNull
    LiveData<Boolean> refreshFlag();

    /**
     * Whether a page is loading (the progress bar).
     */
    @NotNull
    LiveData pageCommand();

    void reloadAction();

    @NotNull
    LiveData itemsLiveData();

    /**
     * Receives an IntProgression, a range of ints with a step.
     */
    @NotNull
    Consumer<IntProgression> eventFlow();

    void dismissAction();

    @NotNull
    MutableLiveData selectCommand();

    @NotNull
    LiveData<Boolean> busyFlag();
}
