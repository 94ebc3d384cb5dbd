/*
 * Looks up a table by name and returns a non-null Cursor2.
 */
package ui.resolve;

import data.Cursor2;

import org.jetbrains.annotations.NotNull;

public interface Resolver {
    @NotNull Cursor2 resolve(@NotNull String table);
}
