package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Extends EditorCallbacks with match navigation state.
 */
public interface ExtendedScreenContract extends EditorCallbacks {

    @NotNull LiveData currentMatch();

    @NotNull LiveData matchCount();
}
