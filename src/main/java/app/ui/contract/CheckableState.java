package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Exposes checked state */
public interface CheckableState {

    /**
     * Observable checked flag.
     */
    @NotNull MutableLiveData getCheckedLiveData();

    @NotNull Flow2 getCheckFlow();

    @NotNull Flow2 getUncheckFlow();

    @NotNull Flow2 getToggleFlow();

    /**
     * Despite the is prefix, returns an observable rather than a boolean.
     */
    @NotNull LiveData isChecked();

}
