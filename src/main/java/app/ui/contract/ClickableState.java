package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes clickable content state */
public interface ClickableState {

    /**
     * The list the content shows.
     */
    @NotNull LiveData getClickableLiveData();

}
