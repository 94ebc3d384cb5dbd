package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Smallest list-screen shape: items plus payload, result and alert channels.
 */
public interface ListPageState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    event.Consumer2<kotlin.Unit> getEvents();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    event.Consumer2<Parcelable> getResult();

    @NotNull
    event.Consumer2<selection.SelectionEvent> getAlert();

}
