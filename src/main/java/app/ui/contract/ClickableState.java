package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes clickable content state */
public interface ClickableState {

    /**
     * Observable label text for the clickable content.
     */
    @NotNull LiveData getClickLabel();

}
