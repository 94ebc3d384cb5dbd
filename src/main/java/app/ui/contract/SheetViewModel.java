package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import app.dispatch.DispatchSource;
import app.dispatch8.ListenerDispatcher;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

import sheet.SheetCommand;

/**
 * Bottom sheet contract with content, actions, header, title streams and visibility.
 */
public interface SheetViewModel {

    @NotNull
    U_2 sheetState();

    @NotNull
    DispatchSource sheetContent();

    @NotNull
    ListenerDispatcher sheetActions();

    @NotNull
    U_2 sheetHeader();

    @NotNull
    Flow2 sheetTitle();

    @NotNull
    Flow2 sheetSubtitle();

    /**
     * Command that drives the sheet.
     */
    @NotNull
    SheetCommand sheetCommand();

    @NotNull
    U_2 sheetVisible();

    @NotNull
    O_2 sheetLiveData();

    @NotNull
    U_2 sheetLoading();
}
