package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.binding.BindingLifecycle2;

/** Exposes inline editor state */
public interface EditorState {

    @NotNull U_2 getDraftText();

    /**
     * Commits the current draft text.
     */
    void commitDraft();

    @NotNull U_2 getCaption();

    void setCaption(@NotNull CharSequence text);

    @NotNull U_2 getPlaceholder();

    /**
     * Resets the editor to its initial state.
     */
    void reset();

    void setPlaceholder(@NotNull CharSequence text);

    void dismissEditor();

    @NotNull BindingLifecycle2 getEditorAction();
}
