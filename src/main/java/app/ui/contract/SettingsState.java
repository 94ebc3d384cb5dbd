package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Exposes state needed to render settings controls. */
public interface SettingsState {

    @NotNull MutableLiveData getEnabledLiveData();

    @NotNull Relay getLabelFlow();

    /**
     * Date picker state, held as the dispatch target it is handed to.
     */
    @NotNull Object getDatePickerState();

    @NotNull Relay getHelperFlow();

    /**
     * Time picker state, held as the dispatch target it is handed to.
     */
    @NotNull Object getTimePickerState();

    @NotNull LiveData getErrorLiveData();

    /**
     * Range state, held as the dispatch target it is handed to.
     */
    @NotNull Object getRangeState();

    @NotNull LiveData getWarningLiveData();

    @NotNull LiveData getInfoLiveData();

    /**
     * Options state, held as the dispatch target it is handed to.
     */
    @NotNull Object getOptionsState();

    @NotNull Relay getValueFlow();

    @NotNull MutableLiveData getVisibleLiveData();
}
