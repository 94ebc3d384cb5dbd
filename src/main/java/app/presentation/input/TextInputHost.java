package app.presentation.input;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

public interface TextInputHost {
    @NotNull
    U_2 getTextState();

    void setText(@NotNull CharSequence charSequence);
}
