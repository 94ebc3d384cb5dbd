/*
 * List contract with a non-null title. It gives the binding-model items, an observed Parcelable
 * payload and two PublishRelays, one taking a Parcelable result and one taking IntProgression
 * alerts.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HeaderListState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getAlert();

    @NotNull
    CharSequence getTitle();

    @NotNull
    LiveData<Parcelable> getPayload();
}
