package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The items list holds untyped Object entries; the selected index and position are sent as events,
 * and the count is observed.
 */
public interface ProductListState {

    @NotNull
    List<Object> getItems();

    @NotNull
    event.Consumer2<Integer> getSelectedIndex();

    @NotNull
    CharSequence getTitle();

    @NotNull
    LiveData<Integer> getCount();

    @NotNull
    event.Consumer2<Integer> getPosition();
}
