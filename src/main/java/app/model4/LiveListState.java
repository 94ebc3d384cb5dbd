package app.model4;

import android.os.Parcelable;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

/**
 * Binding contract for an animated list with a title: its items, the saved layout state (a
 * Parcelable restored into the list) and whether animation is on, both observed, and the targets
 * that visible-range events and layout-state changes are sent to (through ActionDispatcher).
 */
public interface LiveListState {
    CharSequence getTitle();

    @NotNull
    List<BindingModelListAdapter.BindingModel<?>> items();

    @NotNull
    LiveData<Parcelable> layoutState();

    @NotNull
    LiveData<Boolean> animationEnabled();

    @NotNull
    Object itemEvents();

    @NotNull
    Object layoutStateChanges();
}
