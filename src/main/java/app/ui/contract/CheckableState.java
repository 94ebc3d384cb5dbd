package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import app.flow.Flow2;

/** Exposes checked state */
public interface CheckableState {

    /**
     * Observable checked flag.
     */
    @NotNull O_2 getCheckedLiveData();

    @NotNull Flow2 getCheckFlow();

    @NotNull Flow2 getUncheckFlow();

    @NotNull Flow2 getToggleFlow();

    /**
     * Despite the is prefix, returns an observable rather than a boolean.
     */
    @NotNull U_2 isChecked();

}
