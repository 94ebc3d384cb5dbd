/*
 * Callback that receives one non-null ArrayList of results in a single call.
 */
package app.core.callback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ListConsumer<T> {
    void accept(@NotNull ArrayList<T> data);
}
