package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import content.ContentState;
import app.inputdialog.DelegatingCallback;
import dialogs.DialogController;
import flow.Flow2;
import items.ItemCallback;
import session.SessionCallback;
import profiletheme.SwitchCallback;

/**
 * Main screen contract combining callbacks, controllers, state and a refresh command.
 */
public interface MainScreenContract {

    /**
     * These members return collaborator objects rather than observable values.
     */
    @NotNull DelegatingCallback delegatingCallback();

    @NotNull U_2 recognizerError();

    @NotNull Flow2 readyEvents();

    @NotNull Flow2 rowChanges();

    /**
     * Scroll and list state use N_2, while most other state uses U_2.
     */
    @NotNull N_2 scrollState();

    @NotNull N_2 listState();

    @NotNull SessionCallback sessionCallback();

    @NotNull SwitchCallback switchCallback();

    @NotNull ItemCallback itemCallback();

    @NotNull ContentState contentState();

    @NotNull Flow2 searchErrors();

    @NotNull U_2 transitionPending();

    @NotNull U_2 prefixFilter();

    @NotNull U_2 exportRequest();

    @NotNull U_2 exportResult();

    @NotNull DialogController dialogController();

    @NotNull U_2 headerVisible();

    /**
     * Title and subtitle are typed LiveData of CharSequence, so they can hold styled text.
     */
    @NotNull LiveData<CharSequence> title();

    @NotNull LiveData<CharSequence> subtitle();

    @NotNull U_2 filterVisible();

    @NotNull U_2 searchVisible();

    @NotNull U_2 selectionVisible();

    @NotNull U_2 reachedBottom();

    @NotNull U_2 scrollEvent();

    /**
     * The only command on this contract.
     */
    void refresh();
}
