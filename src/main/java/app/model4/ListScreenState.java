/*
 * List screen contract. It has ListPageState's items, Unit event relay, payload, result relay and
 * alert relay, plus an observed title, subtitle and timestamp. A second IntProgression
 * PublishRelay carries navigation events. Every getter is marked non-null.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListScreenState {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.Unit> getEvents();

    @NotNull
    LiveData<CharSequence> getTitleText();

    @NotNull
    LiveData<String> getSubtitleText();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getAlert();

    @NotNull
    LiveData<Long> getTimestamp();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getNavigationEvents();
}
