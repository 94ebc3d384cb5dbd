package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import com.jakewharton.rxrelay3.Relay;

/** Exposes state needed to render settings controls. */
public interface SettingsState {

    @NotNull MutableLiveData<CharSequence> getEnabledLiveData();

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

    @NotNull LiveData<Boolean> getErrorLiveData();

    /**
     * Range state, held as the dispatch target it is handed to.
     */
    @NotNull Object getRangeState();

    @NotNull LiveData<CharSequence> getWarningLiveData();

    @NotNull LiveData<CharSequence> getInfoLiveData();

    /**
     * Options state, held as the dispatch target it is handed to.
     */
    @NotNull Object getOptionsState();

    @NotNull Relay getValueFlow();

    @NotNull MutableLiveData<Boolean> getVisibleLiveData();
}
