package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Colour picker events, their labels and the dismiss behaviour.
 */
public interface ColorPickerContract {

    @NotNull Relay colorPickEvents();

    /**
     * The click is identified by an int view type.
     */
    void onColorClick(int viewType);

    @NotNull LiveData cancelLabel();

    @NotNull LiveData confirmLabel();

    @NotNull MutableLiveData dismissAfterSelection();
}
