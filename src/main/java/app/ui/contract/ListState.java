package app.ui.contract;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

/**
 * List state contract: items, scroll stream, header, loading, empty, error and footer.
 */
public interface ListState {

    @NotNull
    LiveData itemsState();

    @NotNull
    Flow2 scrollFlow();

    @NotNull
    MutableLiveData headerLiveData();

    @NotNull
    LiveData loadingState();

    @NotNull
    LiveData emptyState();

    @NotNull
    LiveData errorState();

    @NotNull
    LiveData footerState();
}
