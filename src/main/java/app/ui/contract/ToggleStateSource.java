package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Toggle and paging state.
 */
public interface ToggleStateSource {

    /**
     * Both toggled and hasMorePages are typed LiveData of Boolean.
     */
    @NotNull LiveData<Boolean> toggled();

    @NotNull O_2 toggleEnabled();

    @NotNull LiveData<Boolean> hasMorePages();

    @NotNull U_2 pageCount();

    @NotNull O_2 pagingEnabled();
}
