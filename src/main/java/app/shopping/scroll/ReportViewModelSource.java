/*
 * Report screen contract. Target, description, reason and submit-enabled are Relays, state is a
 * writable MutableLiveData, and title, subtitle and error are observable LiveData. reportSteps is
 * a function from Unit to Boolean.
 */
package app.shopping.scroll;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Function;

public interface ReportViewModelSource {
    @NotNull
    Relay reportTarget();

    @NotNull
    MutableLiveData reportState();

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
    Function<Unit, Boolean> reportSteps();
}
