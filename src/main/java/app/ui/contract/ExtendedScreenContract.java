package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Extends EditorCallbacks with the search pages: the page list and the selected page.
 */
public interface ExtendedScreenContract extends EditorCallbacks {

    @NotNull LiveData getItems();

    @NotNull LiveData getPageIndex();
}
