package app.model4;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a raw ArrayList, so element types are not checked by the compiler.
 */
public interface ArrayListState {
    @NotNull
    ArrayList getList();

    @NotNull
    flow.Flow2 getInput();

    @NotNull
    flow.Flow2 getOutput();

    @NotNull
    LiveData<Integer> getCount();

    @NotNull
    LiveData<CharSequence> getText();

    void refresh();
}
