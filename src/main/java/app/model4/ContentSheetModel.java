package app.model4;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binding contract for a live list of items and the action target (handed to ActionDispatcher).
 */
public interface ContentSheetModel {
    @NotNull
    LiveData<? extends List<?>> getItems();

    @NotNull
    Object getAction();
}
