package app.ui.contract;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/**
 * Visibility and event sources for the toolbar. Every accessor is declared NotNull.
 */
public interface ToolbarStateSource {

    @NotNull MutableLiveData toolbarVisible();

    @NotNull MutableLiveData titleVisible();

    @NotNull Relay scrollToTopEvents();

    @NotNull Relay undoEvents();

    /**
     * These two members return handler objects rather than observable state, so callers invoke
     * them directly.
     */
    @NotNull Object taggedCallback();

    @NotNull Object undoHandler();

    @NotNull MutableLiveData undoVisible();

    @NotNull MutableLiveData searchVisible();

    @NotNull MutableLiveData settingsState();

    @NotNull MutableLiveData menuVisible();

    @NotNull MutableLiveData topicSelectionVisible();

    @NotNull MutableLiveData bottomSheetVisible();

    @NotNull MutableLiveData actionBarVisible();

    @NotNull MutableLiveData backButtonVisible();

    @NotNull MutableLiveData scrollPosition();

    @NotNull MutableLiveData filterVisible();

    @NotNull MutableLiveData sortVisible();
}
