package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Base list contract: items plus payload, result and alert channels, all marked non-null.
 */
public interface ListLiveBase {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    event.Consumer2<Parcelable> getResult();

    @NotNull
    event.Consumer2<selection.SelectionEvent> getAlert();
}
