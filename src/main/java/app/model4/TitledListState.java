/*
 * Titled list contract with the items and an observed Parcelable payload. PublishRelays take a
 * Parcelable result, IntProgression alerts and Unit player events. Only the title lacks a non-null
 * marker.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface TitledListState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getAlert();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getPlayerEvents();

    CharSequence getTitle();
}
