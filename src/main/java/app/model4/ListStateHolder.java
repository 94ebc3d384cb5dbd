package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Bundles a list of items with the list's saved layout state and the consumer that stores a new
 * layout state.
 */
public interface ListStateHolder {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Parcelable> getLayoutState();

    @NotNull
    Consumer<Parcelable> getActions();
}
