package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Contract for a three-line row with image, icon, visibility, button and footer.
 */
public interface ThreeRowModel {

    @NotNull U_2 titleState();

    @NotNull U_2 subtitleState();

    @NotNull U_2 descriptionState();

    @NotNull U_2 imageState();

    @NotNull U_2 iconState();

    @NotNull LiveData<Boolean> visibleFlag();

    @NotNull U_2 primaryTextState();

    @NotNull U_2 secondaryTextState();

    @NotNull U_2 tertiaryTextState();

    @NotNull U_2 buttonState();

    @NotNull U_2 footerState();
}
