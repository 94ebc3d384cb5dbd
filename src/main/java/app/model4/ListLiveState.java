/*
 * Titled list contract with the items, an observed Parcelable payload and an observed loading
 * flag. Two PublishRelays take a Parcelable result and IntProgression events. Its members match
 * DrawableTitleState's, except that it has no icon.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListLiveState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getEvents();

    CharSequence getTitle();

    @NotNull
    LiveData<Boolean> isLoading();
}
