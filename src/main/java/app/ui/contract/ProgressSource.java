package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import flow.Flow2;

/**
 * Progress values together with related event streams.
 */
public interface ProgressSource {

    @NotNull U_2 progressValue();

    /**
     * progressState uses N_2, while progressValue uses U_2.
     */
    @NotNull N_2 progressState();

    @NotNull Flow2 themeEvents();

    @NotNull O_2 inProgress();

    @NotNull Flow2 noteTitleEvents();

    @NotNull U_2 cardPending();

    @NotNull U_2 resultVisible();

    @NotNull U_2 statusText();
}
