/*
 * Base list contract that TitledItem extends. It gives the binding-model items and an observed
 * Parcelable payload. It also gives two PublishRelays, one taking a Parcelable result and one
 * taking IntProgression alerts.
 */
package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ListLiveBase {

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getAlert();
}
