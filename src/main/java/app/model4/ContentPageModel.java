package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

/**
 * Binding contract for a titled horizontal list: its items, the saved layout state (a Parcelable,
 * restored into the list) and the target that a restored state is handed back to (through
 * ActionDispatcher); the visible range and header clicks go back to the model.
 */
public interface ContentPageModel {
    @NotNull
    List<?> getItems();

    @NotNull
    LiveData<?> getLayoutState();

    @NotNull
    Object getStateKey();

    String getTitle();

    void handleItemEvent(@NotNull IntProgression selection);

    void onHeaderClick();
}
