package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MutableLiveData;

/** Exposes inline editor state */
public interface EditorState {

    @NotNull LiveData getDraftText();

    /**
     * Commits the current draft text.
     */
    void commitDraft();

    @NotNull LiveData getCaption();

    void setCaption(@NotNull CharSequence text);

    @NotNull LiveData getPlaceholder();

    /**
     * Resets the editor to its initial state.
     */
    void reset();

    void setPlaceholder(@NotNull CharSequence text);

    void dismissEditor();

    @NotNull MutableLiveData getEditorAction();
}
