package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;
import app.inputdialog.BackKeyListener;
import app.inputdialog.DelegatingCallback;
import app.inputdialog.ForwardingCallback;
import app.mapping.RefreshHandler;

/** Exposes state needed to render settings controls. */
public interface SettingsState {

    @NotNull O_2 getEnabledLiveData();

    @NotNull Flow2 getLabelFlow();

    /**
     * Date picker state, held as a BackKeyListener.
     */
    @NotNull BackKeyListener getDatePickerState();

    @NotNull Flow2 getHelperFlow();

    /**
     * Time picker state, held as a ForwardingCallback.
     */
    @NotNull ForwardingCallback getTimePickerState();

    @NotNull U_2 getErrorLiveData();

    /**
     * Range state, held as a DelegatingCallback.
     */
    @NotNull DelegatingCallback getRangeState();

    @NotNull U_2 getWarningLiveData();

    @NotNull U_2 getInfoLiveData();

    /**
     * Options state, held as a RefreshHandler.
     */
    @NotNull RefreshHandler getOptionsState();

    @NotNull Flow2 getValueFlow();

    @NotNull O_2 getVisibleLiveData();
}
