/*
 * Binding contract for a titled list with an icon. It gives the binding-model items, an observed
 * Parcelable payload and an observed loading flag. It also gives two PublishRelays, one taking
 * Parcelables and one taking IntProgression ranges. Only the title and the icon lack non-null
 * markers.
 */
package app.model4;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface DrawableTitleState {

    CharSequence getTitle();

    @NotNull
    LiveData<Parcelable> getPayload();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Parcelable> getResult();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<kotlin.ranges.IntProgression> getEvents();

    @NotNull
    LiveData<Boolean> isLoading();

    Drawable getIcon();

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> getItems();
}
