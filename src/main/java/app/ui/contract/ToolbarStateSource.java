package app.ui.contract;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;
import app.callbacks3.TaggedCallback;
import undo.UndoHandler;

/**
 * Visibility and event sources for the toolbar. Every accessor is declared NotNull.
 */
public interface ToolbarStateSource {

    @NotNull O_2 toolbarVisible();

    @NotNull O_2 titleVisible();

    @NotNull Flow2 scrollToTopEvents();

    @NotNull Flow2 undoEvents();

    /**
     * These two members return handler objects rather than observable state, so callers invoke
     * them directly.
     */
    @NotNull TaggedCallback taggedCallback();

    @NotNull UndoHandler undoHandler();

    @NotNull O_2 undoVisible();

    @NotNull O_2 searchVisible();

    @NotNull O_2 settingsState();

    @NotNull O_2 menuVisible();

    @NotNull O_2 topicSelectionVisible();

    @NotNull O_2 bottomSheetVisible();

    @NotNull O_2 actionBarVisible();

    @NotNull O_2 backButtonVisible();

    @NotNull O_2 scrollPosition();

    @NotNull O_2 filterVisible();

    @NotNull O_2 sortVisible();
}
