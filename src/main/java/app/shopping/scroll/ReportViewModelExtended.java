package app.shopping.scroll;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import stream.Transformer;

/**
 * Report screen contract that adds extra and hint state to the base report fields.
 */
public interface ReportViewModelExtended {
    @NotNull
    Flow2 reportTarget();

    @NotNull
    O_2 reportState();

    @NotNull
    O_2 reportExtra();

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

    @NotNull
    O_2 reportHint();

    @NotNull
    Transformer<Unit, Boolean> reportSteps();
}
