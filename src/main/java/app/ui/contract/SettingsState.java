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
    @NotNull BackKeyListener getDatePickerState();

    @NotNull Relay getHelperFlow();

    /**
     * Time picker state, held as a ForwardingCallback.
     */
    @NotNull ForwardingCallback getTimePickerState();

    @NotNull LiveData getErrorLiveData();

    /**
     * Range state, held as a DelegatingCallback.
     */
    @NotNull DelegatingCallback getRangeState();

    @NotNull LiveData getWarningLiveData();

    @NotNull LiveData getInfoLiveData();

    /**
     * Options state, held as a RefreshHandler.
     */
    @NotNull RefreshHandler getOptionsState();

    @NotNull Relay getValueFlow();

    @NotNull MutableLiveData getVisibleLiveData();
}
