package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a three-line row with image, icon, visibility, button and footer.
 */
public interface ThreeRowModel {

    @NotNull LiveData titleState();

    @NotNull LiveData subtitleState();

    @NotNull LiveData descriptionState();

    @NotNull LiveData imageState();

    @NotNull LiveData iconState();

    @NotNull LiveData<Boolean> visibleFlag();

    @NotNull LiveData primaryTextState();

    @NotNull LiveData secondaryTextState();

    @NotNull LiveData tertiaryTextState();

    @NotNull LiveData buttonState();

    @NotNull LiveData footerState();
}
