/*
 * Abstract base whose subclasses supply a non-null list of items through getItems.
 */
package app.ranking2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class ItemSource {
    @NotNull
    public abstract List<Object> getItems();
}
