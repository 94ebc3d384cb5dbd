package app.ui.contract;

import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.MediatorLiveData;

/** Exposes dialog state and behaviors */
public interface DialogCallbacks {
    void onDismiss();

    @NotNull LiveData getTitleLiveData();

    /**
     * Form state, held as a LiveData.
     */
    @NotNull LiveData getFormState();

    @NotNull LiveData getBodyLiveData();

    void onConfirm();

    @NotNull LiveData getActionLiveData();

    void onCancel();

    @NotNull LiveData getNegativeLiveData();

    /**
     * Raw-typed result value; callers must cast values themselves.
     */
    @NotNull MediatorLiveData getResultValue();

    void onNeutral();

    @NotNull LiveData getNeutralLiveData();

    @NotNull LiveData getDateLiveData();

    @NotNull LiveData getTimeLiveData();

    /**
     * Called when a date is picked. The month follows the DatePicker range, 0 for January through
     * 11.
     */
    void onDateSet(@NotNull DatePicker view, int year, int month, int dayOfMonth);

    void onDatePickerClick();

    void onTimePickerClick();

    /**
     * Called when a time is picked. hourOfDay uses the 24-hour range, 0 to 23.
     */
    void onTimeSet(@NotNull TimePicker view, int hourOfDay, int minute);

    @NotNull MutableLiveData getConfirmState();

    @NotNull MutableLiveData getSelectionState();

    @NotNull LiveData getHintLiveData();

    /**
     * Sets the checked state from the given flag.
     */
    void setChecked(boolean checked);

    void onSubmit();

    @NotNull LiveData getErrorLiveData();

    @NotNull LiveData getLabelLiveData();

    @NotNull LiveData getDescriptionLiveData();

    @NotNull LiveData getPlaceholderLiveData();

    /**
     * Called with the field's text after each change.
     */
    void onTextChanged(@NotNull CharSequence text);

    @NotNull LiveData getStartLiveData();

    @NotNull LiveData getEndLiveData();

    @NotNull LiveData getCountLiveData();

    void onReset();
}
