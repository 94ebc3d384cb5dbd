package app.shopping.scroll;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import stream.Transformer;

/**
 * Report screen state, split into target, titles, inputs, submit state and steps.
 */
public interface ReportViewModelSource {
    @NotNull
    Flow2 reportTarget();

    @NotNull
    O_2 reportState();

    @NotNull
    U_2 reportTitle();

    @NotNull
    U_2 reportSubtitle();

    @NotNull
    Flow2 reportDescription();

    @NotNull
    Flow2 reportReason();

    @NotNull
    Flow2 reportSubmitEnabled();

    @NotNull
    U_2 reportError();

    /**
     * Maps a step trigger to a boolean result.
     */
    @NotNull
    Transformer<Unit, Boolean> reportSteps();
}
