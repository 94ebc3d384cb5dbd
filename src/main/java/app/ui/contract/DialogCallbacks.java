package app.ui.contract;

import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;
import androidx.lifecycle.j_2;

import org.jetbrains.annotations.NotNull;

import app.binding.ObservableValue;

/** Exposes dialog state and behaviors */
public interface DialogCallbacks {
    void onDismiss();

    @NotNull U_2 getTitleLiveData();

    /**
     * Form state, held as a j_2.
     */
    @NotNull j_2 getFormState();

    @NotNull U_2 getBodyLiveData();

    void onConfirm();

    @NotNull U_2 getActionLiveData();

    void onCancel();

    @NotNull U_2 getNegativeLiveData();

    /**
     * Raw-typed result value; callers must cast values themselves.
     */
    @NotNull ObservableValue getResultValue();

    void onNeutral();

    @NotNull U_2 getNeutralLiveData();

    @NotNull U_2 getDateLiveData();

    @NotNull U_2 getTimeLiveData();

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

    @NotNull O_2 getConfirmState();

    @NotNull O_2 getSelectionState();

    @NotNull U_2 getHintLiveData();

    /**
     * Sets the checked state from the given flag.
     */
    void setChecked(boolean checked);

    void onSubmit();

    @NotNull U_2 getErrorLiveData();

    @NotNull U_2 getLabelLiveData();

    @NotNull U_2 getDescriptionLiveData();

    @NotNull U_2 getPlaceholderLiveData();

    /**
     * Called with the field's text after each change.
     */
    void onTextChanged(@NotNull CharSequence text);

    @NotNull U_2 getStartLiveData();

    @NotNull U_2 getEndLiveData();

    @NotNull U_2 getCountLiveData();

    void onReset();
}
