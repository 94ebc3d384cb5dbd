package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * List state contract: items, scroll stream, header, loading, empty, error and footer.
 */
public interface ListState {

    @NotNull
    U_2 itemsState();

    @NotNull
    Flow2 scrollFlow();

    @NotNull
    O_2 headerLiveData();

    @NotNull
    U_2 loadingState();

    @NotNull
    U_2 emptyState();

    @NotNull
    U_2 errorState();

    @NotNull
    U_2 footerState();
}
