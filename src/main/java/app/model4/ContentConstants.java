/*
 * Holds a singleton INSTANCE and nests the contract for a list whose items are read from the
 * implementer and whose selected range goes back to it.
 */
package app.model4;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlin.ranges.IntProgression;

public final class ContentConstants {

    @NotNull
    public static final ContentConstants INSTANCE = new ContentConstants();

    public interface ContentListActions {
        @NotNull
        ArrayList getItems();

        void onItemSelected(@NotNull IntProgression selectionEvent);
    }
}
