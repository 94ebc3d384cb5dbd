package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Same as ProductListState without the title.
 */
public interface ObjectListState {

    @NotNull
    List<Object> getItems();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Integer> getSelectedIndex();

    @NotNull
    LiveData<Integer> getCount();

    @NotNull
    com.jakewharton.rxrelay3.PublishRelay<Integer> getPosition();
}
