package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes the state of the id/password form (id_password_login_view, LoginFormBinding): loading,
 * title and its visibility, the submit button's enabled flag, and the form's input and click
 * events.
 */
public interface EditorState {
    @NotNull LiveData getLoading();

    @NotNull LiveData getTitle();

    @NotNull LiveData getSubmitEnabled();

    @NotNull LiveData getTitleVisible();

    void onInputChanged(@NotNull CharSequence text);

    void onConfirmInputChanged(@NotNull CharSequence text);

    void onSubmitClick();

    void onSubtitleClick();

    void onBackClick();
}
