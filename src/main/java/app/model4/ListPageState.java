/*
 * List contract with ListLiveBase's members plus a Unit PublishRelay: the items, an observed
 * Parcelable payload, and relays for a Parcelable result and IntProgression alerts. It declares no
 * title.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListPageState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getAlert();

}
