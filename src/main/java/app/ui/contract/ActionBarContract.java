package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;
import observe.BindingLifecycle2;

/**
 * Action bar contract with observable state followed by click handlers.
 */
public interface ActionBarContract {

    void onLookupClick();

    @NotNull Flow2 actionEvents();

    /**
     * Lifecycle state is exposed as j_2, while pin and star state use N_2.
     */
    @NotNull j_2 lifecycleState();

    @NotNull N_2 pinState();

    @NotNull N_2 starState();

    @NotNull BindingLifecycle2 actionBarBinding();

    /**
     * Redo and undo availability are separate holders, so each can be enabled on its own.
     */
    @NotNull U_2 redoEnabled();

    @NotNull U_2 undoEnabled();

    @NotNull U_2 editVisible();

    @NotNull U_2 shareVisible();

    @NotNull Flow2 voiceEvents();

    /**
     * The click handlers take no arguments, so any context they need must come from the
     * implementation's own state.
     */
    void onUndoClick();

    void onRedoClick();

    void onCopyClick();

    void onDeleteClick();

    void onEditClick();

    void onFavoriteClick();

    void onShareClick();

    void onArchiveClick();

    void selectRating();

    void onMoreClick();

    void onPinClick();
}
