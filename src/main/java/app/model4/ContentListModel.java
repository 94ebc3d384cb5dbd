package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingAdapter;
import app.consumer.PredicateFunctionAdapter;

/**
 * Binding contract for a filtered list of binding models.
 */
public interface ContentListModel {
    @NotNull
    LiveData<List<BindingAdapter.BindingModel<?>>> getItems();

    @NotNull
    PredicateFunctionAdapter getFilter();
}
