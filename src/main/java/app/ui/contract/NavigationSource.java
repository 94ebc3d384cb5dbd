package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import delegate.FilterDelegate;
import delegate.SearchDelegate;
import flow.Flow2;

/**
 * Navigation-related state, the search and filter delegates, and event streams.
 */
public interface NavigationSource {

    @NotNull U_2 speechListening();

    @NotNull U_2 passwordSetup();

    @NotNull SearchDelegate searchDelegate();

    @NotNull Flow2 searchHandoff();

    @NotNull U_2 renamePending();

    @NotNull Flow2 threadEvents();

    @NotNull FilterDelegate filterDelegate();

    @NotNull Flow2 sortDialogEvents();

    /**
     * The only member typed N_2.
     */
    @NotNull N_2 subDialogIndex();
}
