/*
 * Holds a fixed 100-slot String array with public count, head and tail ints.
 */
package app.math;

import org.jetbrains.annotations.NotNull;

public final class StringTable {
    public int count;
    public int head;
    @NotNull
    public final String[] entries = new String[100];
    public int tail;
}
