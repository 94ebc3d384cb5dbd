package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Navigation-related state, the search and filter delegates, and event streams.
 */
public interface NavigationSource {

    @NotNull LiveData speechListening();

    @NotNull LiveData passwordSetup();

    @NotNull Object searchDelegate();

    @NotNull Relay searchHandoff();

    @NotNull LiveData renamePending();

    @NotNull Relay threadEvents();

    @NotNull Object filterDelegate();

    @NotNull Relay sortDialogEvents();

    /**
     * The only member typed MediatorLiveData.
     */
    @NotNull MediatorLiveData subDialogIndex();
}
