/*
 * Groups a screen's state by holder kind: MediatorLiveData, which can merge other LiveData
 * sources, holds the enabled flag, JavaScript callbacks and the Unit request and click signals; a
 * read-only LiveData holds the WebDestination; three untyped RxRelay relays complete the set.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;

import com.jakewharton.rxrelay3.Relay;

import kotlin.Unit;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.WebDestination;
import show.grip.presentation.web.JavaScriptFuncType;


public interface SearchUiState {
    @NotNull
    MediatorLiveData<Boolean> getEnabled();

    @NotNull
    MediatorLiveData<JavaScriptFuncType.JavaScriptCallback> getNavigation();

    @NotNull
    MediatorLiveData<Unit> getRequests();

    @NotNull
    LiveData<WebDestination> getState();

    @NotNull
    MediatorLiveData<Unit> getClicks();

    @NotNull
    Relay getSearchFlow();

    @NotNull
    Relay getPending();

    @NotNull
    Relay getCache();
}
