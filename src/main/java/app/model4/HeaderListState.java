package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * List state whose title is marked non-null, unlike TitledListState.
 */
public interface HeaderListState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    event.Consumer2<Parcelable> getResult();

    @NotNull
    event.Consumer2<selection.SelectionEvent> getAlert();

    @NotNull
    CharSequence getTitle();

    @NotNull
    LiveData<Parcelable> getPayload();
}
