package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import androidx.lifecycle.MutableLiveData;

/**
 * Action bar contract with observable state followed by click handlers.
 */
public interface ActionBarContract {

    void onLookupClick();

    @NotNull Relay actionEvents();

    /**
     * Lifecycle state is exposed as LiveData, while pin and star state use MediatorLiveData.
     */
    @NotNull LiveData lifecycleState();

    @NotNull MediatorLiveData pinState();

    @NotNull MediatorLiveData starState();

    @NotNull MutableLiveData actionBarBinding();

    /**
     * Redo and undo availability are separate holders, so each can be enabled on its own.
     */
    @NotNull LiveData redoEnabled();

    @NotNull LiveData undoEnabled();

    @NotNull LiveData editVisible();

    @NotNull LiveData shareVisible();

    @NotNull Relay voiceEvents();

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
