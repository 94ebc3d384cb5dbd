/*
 * Declares a host whose text is observed through a LiveData and replaced through setText.
 */
package app.presentation.input;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

public interface TextInputHost {
    @NotNull
    LiveData getTextState();

    void setText(@NotNull CharSequence charSequence);
}
