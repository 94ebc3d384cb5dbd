/*
 * Product list with untyped items, a non-null title and an observed count. Two Integer
 * PublishRelays carry the selected index and the position, and neither replays values to late
 * subscribers.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ProductListState {

    @NotNull
    List<Object> getItems();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Integer> getSelectedIndex();

    @NotNull
    CharSequence getTitle();

    @NotNull
    LiveData<Integer> getCount();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Integer> getPosition();
}
