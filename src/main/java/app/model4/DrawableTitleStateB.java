package app.model4;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

/**
 * Binding contract for an animated list whose title carries an end drawable: the items, the saved
 * layout state (a Parcelable restored into the list) and the loading flag that turns animation
 * on, both observed, and the targets that visible-range events and saved layout states are handed
 * to (through ActionDispatcher).
 */
public interface DrawableTitleStateB {
    CharSequence getTitle();

    Drawable iconState();

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> inProgressFlow();

    @NotNull
    LiveData<Parcelable> getResult();

    @NotNull
    LiveData<Boolean> isLoading();

    @NotNull
    Object getEvents();

    @NotNull
    Object getSavedLayoutState();
}
