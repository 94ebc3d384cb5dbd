package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import observe.ObservableValue;

/**
 * Image tool state, colours, icons and the editing actions.
 */
public interface ImageToolContract {
    @NotNull U_2 autofillDisabled();

    /**
     * The four colour holders are separate U_2 values.
     */
    @NotNull U_2 primaryColor();

    @NotNull U_2 secondaryColor();

    @NotNull U_2 borderColor();

    @NotNull U_2 emphasisColor();

    @NotNull U_2 formattingActive();

    @NotNull U_2 formattingEnabled();

    @NotNull U_2 autoFocusOff();

    @NotNull U_2 grayscaleDisabled();

    @NotNull U_2 brightnessDisabled();

    @NotNull U_2 borderEnabled();

    @NotNull U_2 alphaShareState();

    @NotNull U_2 advancedSettingsState();

    @NotNull U_2 contrastShareState();

    @NotNull U_2 rotateState();

    @NotNull U_2 effectState();

    @NotNull U_2 proSettingsVisible();

    @NotNull U_2 coverIndex();

    @NotNull U_2 serviceCode();

    @NotNull U_2 autoFocusState();

    @NotNull U_2 overlayVisible();

    @NotNull U_2 verticalLayout();

    /**
     * This ObservableValue is raw, with no declared element type.
     */
    @NotNull ObservableValue rotationRequests();

    @NotNull U_2 boldEnabled();

    @NotNull U_2 horizontalLayout();

    /**
     * The start and end icons are observed as Drawable values.
     */
    @NotNull ObservableValue<Drawable> endIcon();

    @NotNull ObservableValue<Drawable> startIcon();

    void clearCapturedPhoto();

    void onCloseButtonClick();

    void onUndoClick();

    void onEffectClick();

    /**
     * Takes two boolean flags, whose order must be kept when calling.
     */
    void onMenuItemClick(boolean logLocalizationResult, boolean hiddenKeyId);

    void onShareClick();

    /**
     * Takes an int view type together with a boolean flag.
     */
    void selectColor(int viewType, boolean jsString);

    void onRotateClick();

    void onCropClick();

    void onRedoClick();

    void onResetClick();

    void onSaveClick();

    void onFilterClick();
}
