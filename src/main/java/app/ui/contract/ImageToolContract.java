package app.ui.contract;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MediatorLiveData;

/**
 * Image tool state, colours, icons and the editing actions.
 */
public interface ImageToolContract {
    @NotNull LiveData autofillDisabled();

    /**
     * The four colour holders are separate LiveData values.
     */
    @NotNull LiveData primaryColor();

    @NotNull LiveData secondaryColor();

    @NotNull LiveData borderColor();

    @NotNull LiveData emphasisColor();

    @NotNull LiveData formattingActive();

    @NotNull LiveData formattingEnabled();

    @NotNull LiveData autoFocusOff();

    @NotNull LiveData grayscaleDisabled();

    @NotNull LiveData brightnessDisabled();

    @NotNull LiveData borderEnabled();

    @NotNull LiveData alphaShareState();

    @NotNull LiveData advancedSettingsState();

    @NotNull LiveData contrastShareState();

    @NotNull LiveData rotateState();

    @NotNull LiveData effectState();

    @NotNull LiveData proSettingsVisible();

    @NotNull LiveData coverIndex();

    @NotNull LiveData serviceCode();

    @NotNull LiveData autoFocusState();

    @NotNull LiveData overlayVisible();

    @NotNull LiveData verticalLayout();

    /**
     * This MediatorLiveData is raw, with no declared element type.
     */
    @NotNull MediatorLiveData rotationRequests();

    @NotNull LiveData boldEnabled();

    @NotNull LiveData horizontalLayout();

    /**
     * The start and end icons are observed as Drawable values.
     */
    @NotNull MediatorLiveData<Drawable> endIcon();

    @NotNull MediatorLiveData<Drawable> startIcon();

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
