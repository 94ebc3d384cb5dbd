package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.dispatch.DispatchSource;
import app.dispatch8.ListenerDispatcher;

import com.jakewharton.rxrelay3.Relay;

import org.jetbrains.annotations.NotNull;

import sheet.SheetCommand;

/**
 * Bottom sheet contract with content, actions, header, title streams and visibility.
 */
public interface SheetViewModel {

    @NotNull
    LiveData sheetState();

    @NotNull
    DispatchSource sheetContent();

    @NotNull
    ListenerDispatcher sheetActions();

    @NotNull
    LiveData sheetHeader();

    @NotNull
    Relay sheetTitle();

    @NotNull
    Relay sheetSubtitle();

    /**
     * Command that drives the sheet.
     */
    @NotNull
    SheetCommand sheetCommand();

    @NotNull
    LiveData sheetVisible();

    @NotNull
    MutableLiveData sheetLiveData();

    @NotNull
    LiveData sheetLoading();
}
