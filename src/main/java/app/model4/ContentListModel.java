package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import app.consumer.PredicateFunctionAdapter;

/**
 * Binding contract for a filtered list of binding models.
 */
public interface ContentListModel {
    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    @NotNull
    PredicateFunctionAdapter getFilter();
}
