/*
 * Callback contract that receives a non-null ArrayList of items of type T.
 */
package app.banner4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ItemListListener<T> {
    void onItemsReceived(@NotNull ArrayList<T> items);
}
