package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/** Exposes clickable content state */
public interface ClickableState {

    /**
     * Observable label text for the clickable content.
     */
    @NotNull U_2 getClickLabel();

}
