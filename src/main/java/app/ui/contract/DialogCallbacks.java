/*
 * Couples a dialog's callbacks with the LiveData it renders. Lifecycle callbacks cover show, hide,
 * open, dismiss and reset, and the button callbacks cover confirm, cancel and neutral. Picker
 * results come in through onDateSet and onTimeSet. setBody and setLoading push values in, and
 * every other member is a LiveData getter.
 */
package app.ui.contract;

import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/** Exposes dialog state and behaviors */
public interface DialogCallbacks {
    void onDismiss();

    @NotNull LiveData getTitleLiveData();

    @NotNull LiveData getIconLiveData();

    @NotNull LiveData getBodyLiveData();

    void onConfirm();

    @NotNull LiveData getActionLiveData();

    void onCancel();

    @NotNull LiveData getNegativeLiveData();

    @NotNull LiveData getInputEventData();

    void onNeutral();

    @NotNull LiveData getConfirmLiveData();

    @NotNull LiveData getDateLiveData();

    @NotNull LiveData getTimeLiveData();

    /**
     * If this is forwarded from Android's date picker listener, month is zero-based, so January
     * arrives as 0.
     */
    void onDateSet(@NotNull DatePicker view, int year, int month, int dayOfMonth);

    void onShow();

    void onHide();

    /**
     * If this is forwarded from Android's time picker listener, hourOfDay is in 24-hour form, from
     * 0 to 23.
     */
    void onTimeSet(@NotNull TimePicker view, int hourOfDay, int minute);

    @NotNull LiveData getStatusLiveData();

    @NotNull LiveData getSubtitleLiveData();

    @NotNull LiveData getHintLiveData();

    /**
     * Called with the input field's focus state.
     */
    void setLoading(boolean hasFocus);

    void onOpen();

    @NotNull LiveData getFooterLiveData();

    @NotNull LiveData getLabelLiveData();

    @NotNull LiveData getPositiveLiveData();

    @NotNull LiveData getColorLiveData();

    void setBody(@NotNull CharSequence text);

    @NotNull LiveData getDismissListener();

    @NotNull LiveData getStateLiveData();

    @NotNull LiveData getMessageLiveData();

    void onReset();
}
