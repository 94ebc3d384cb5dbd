/*
 * Callback that receives a non-null list of loaded items of type T.
 */
package app.banner3;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public interface ItemsLoadedCallback<T> {
  void onItemsLoaded(@NotNull ArrayList<T> items);
}
