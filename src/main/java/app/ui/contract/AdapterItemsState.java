/*
 * Supplies an adapter's binding models and an empty-view flag as LiveData, plus two consumers that
 * only accept input.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;
import kotlin.ranges.IntProgression;

/** Exposes adapter items, empty visibility, diff flow, and action flow. */
public interface AdapterItemsState {

    @NotNull LiveData<Boolean> getEmptyVisibility();

    @NotNull LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItemsLiveData();

    /**
     * Takes an IntProgression, a stepped range of indices, instead of single positions.
     */
    @NotNull Consumer<IntProgression> getDiffFlow();

    @NotNull Consumer<Unit> getActionFlow();

}
