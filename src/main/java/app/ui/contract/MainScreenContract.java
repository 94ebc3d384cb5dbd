package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import content.state.ContentState;
import com.jakewharton.rxrelay3.Relay;

/**
 * Main screen contract combining callbacks, controllers, state and a refresh command.
 */
public interface MainScreenContract {

    /**
     * These members return collaborator objects rather than observable values.
     */
    @NotNull Object delegatingCallback();

    @NotNull LiveData recognizerError();

    @NotNull Relay readyEvents();

    @NotNull Relay rowChanges();

    /**
     * Scroll and list state use MediatorLiveData, while most other state uses LiveData.
     */
    @NotNull MediatorLiveData scrollState();

    @NotNull MediatorLiveData listState();

    @NotNull Object sessionCallback();

    @NotNull Object switchCallback();

    @NotNull Object itemCallback();

    @NotNull ContentState contentState();

    @NotNull Relay searchErrors();

    @NotNull LiveData transitionPending();

    @NotNull LiveData prefixFilter();

    @NotNull LiveData exportRequest();

    @NotNull LiveData exportResult();

    @NotNull Object dialogController();

    @NotNull LiveData headerVisible();

    /**
     * Title and subtitle are typed LiveData of CharSequence, so they can hold styled text.
     */
    @NotNull LiveData<CharSequence> title();

    @NotNull LiveData<CharSequence> subtitle();

    @NotNull LiveData filterVisible();

    @NotNull LiveData searchVisible();

    @NotNull LiveData selectionVisible();

    @NotNull LiveData reachedBottom();

    @NotNull LiveData scrollEvent();

    /**
     * The only command on this contract.
     */
    void refresh();
}
