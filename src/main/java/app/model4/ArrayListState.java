/*
 * Binding contract that joins a raw list with two untyped coroutine flows, an observed count, an
 * observed text and a refresh call that returns nothing.
 */
package app.model4;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ArrayListState {
    @NotNull
    ArrayList getList();

    @NotNull
    kotlinx.coroutines.flow.Flow getInput();

    @NotNull
    kotlinx.coroutines.flow.Flow getOutput();

    @NotNull
    LiveData<Integer> getCount();

    @NotNull
    LiveData<CharSequence> getText();

    void refresh();
}
