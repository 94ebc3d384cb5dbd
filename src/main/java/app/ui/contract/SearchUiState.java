package app.ui.contract;

import androidx.lifecycle.FlagLiveData;

import com.jakewharton.rxrelay3.Relay;

import kotlin.Unit;

import observable.ObservableValue;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.web.JavaScriptFuncType;

/**
 * Search state; enabled, navigation, requests and clicks are observable values, the rest flows or
 * a flag.
 */
public interface SearchUiState {
    @NotNull
    ObservableValue<Boolean> getEnabled();

    @NotNull
    ObservableValue<JavaScriptFuncType.Invocation> getNavigation();

    @NotNull
    ObservableValue<Unit> getRequests();

    @NotNull
    FlagLiveData getState();

    @NotNull
    ObservableValue<Unit> getClicks();

    @NotNull
    Relay getSearchFlow();

    @NotNull
    Relay getPending();

    @NotNull
    Relay getCache();
}
