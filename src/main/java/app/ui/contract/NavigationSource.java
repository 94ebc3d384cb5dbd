package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import delegate.FilterDelegate;
import delegate.SearchDelegate;
import flow.Flow2;

/**
 * Navigation-related state, the search and filter delegates, and event streams.
 */
public interface NavigationSource {

    @NotNull LiveData speechListening();

    @NotNull LiveData passwordSetup();

    @NotNull SearchDelegate searchDelegate();

    @NotNull Flow2 searchHandoff();

    @NotNull LiveData renamePending();

    @NotNull Flow2 threadEvents();

    @NotNull FilterDelegate filterDelegate();

    @NotNull Flow2 sortDialogEvents();

    /**
     * The only member typed MediatorLiveData.
     */
    @NotNull MediatorLiveData subDialogIndex();
}
