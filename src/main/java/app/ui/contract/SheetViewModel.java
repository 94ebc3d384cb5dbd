/*
 * Sheet contract. State, header, visibility and loading are observed, sheetLiveData is writable,
 * and title and subtitle are Relays. Content, actions and command are typed only as Object.
 */
package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;


import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;


public interface SheetViewModel {

    @NotNull
    LiveData sheetState();

    @NotNull
    Object sheetContent();

    @NotNull
    Object sheetActions();

    @NotNull
    LiveData sheetHeader();

    @NotNull
    Relay sheetTitle();

    @NotNull
    Relay sheetSubtitle();

    @NotNull
    Object sheetCommand();

    @NotNull
    LiveData sheetVisible();

    @NotNull
    MutableLiveData sheetLiveData();

    @NotNull
    LiveData sheetLoading();
}
