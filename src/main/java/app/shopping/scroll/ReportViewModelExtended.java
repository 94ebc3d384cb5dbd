/*
 * Report screen contract with the same members as ReportViewModelSource plus reportExtra and
 * reportHint. Relays carry pushed events, MutableLiveData can be written by callers, and plain
 * LiveData is only observed.
 */
package app.shopping.scroll;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Function;

public interface ReportViewModelExtended {
    @NotNull
    Relay reportTarget();

    @NotNull
    MutableLiveData reportState();

    @NotNull
    MutableLiveData reportExtra();

    @NotNull
    LiveData reportTitle();

    @NotNull
    LiveData reportSubtitle();

    @NotNull
    Relay reportDescription();

    @NotNull
    Relay reportReason();

    @NotNull
    Relay reportSubmitEnabled();

    @NotNull
    LiveData reportError();

    @NotNull
    MutableLiveData reportHint();

    /**
     * RxJava's Function.apply is declared to throw Throwable, so callers of reportSteps must
     * handle it.
     */
    @NotNull
    Function<Unit, Boolean> reportSteps();
}
