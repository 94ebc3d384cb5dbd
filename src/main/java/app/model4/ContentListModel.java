package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

/**
 * Binding contract for a list of binding models and the target that item selections are handed to
 * (through ActionDispatcher).
 */
public interface ContentListModel {
    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    @NotNull
    Object getItemSelectedAction();
}
