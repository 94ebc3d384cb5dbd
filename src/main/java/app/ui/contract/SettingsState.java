package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;
import app.inputdialog.BackKeyListener;
import app.inputdialog.DelegatingCallback;
import app.inputdialog.ForwardingCallback;
import app.mapping.RefreshHandler;

/** Exposes state needed to render settings controls. */
public interface SettingsState {

    @NotNull MutableLiveData getEnabledLiveData();

    @NotNull Relay getLabelFlow();

    /**
     * Date picker state, held as a BackKeyListener.
     */
    @NotNull Object getDatePickerState();

    @NotNull Relay getHelperFlow();

    /**
     * Time picker state, held as a ForwardingCallback.
     */
    @NotNull Object getTimePickerState();

    @NotNull LiveData getErrorLiveData();

    /**
     * Range state, held as a DelegatingCallback.
     */
    @NotNull Object getRangeState();

    @NotNull LiveData getWarningLiveData();

    @NotNull LiveData getInfoLiveData();

    /**
     * Options state, held as a RefreshHandler.
     */
    @NotNull Object getOptionsState();

    @NotNull Relay getValueFlow();

    @NotNull MutableLiveData getVisibleLiveData();
}
