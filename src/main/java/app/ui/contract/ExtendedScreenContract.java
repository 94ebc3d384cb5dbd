package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Extends EditorCallbacks with match navigation state.
 */
public interface ExtendedScreenContract extends EditorCallbacks {

    @NotNull U_2 currentMatch();

    @NotNull U_2 matchCount();
}
