package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import binding.BindingLifecycle2;

import event.Flow2;

import org.jetbrains.annotations.NotNull;

import app.mapping.RefreshHandler;

/**
 * Pager contract exposing the current page, the pages list, an indicator, loading state and
 * refresh.
 */
public interface PagerViewModel {

    @NotNull
    U_2 pageState();

    @NotNull
    Flow2 pageFlow();

    @NotNull
    O_2 pagesLiveData();

    @NotNull
    U_2 indicatorState();

    @NotNull
    U_2 titleState();

    @NotNull
    U_2 loadingState();

    /**
     * Command that triggers page changes.
     */
    @NotNull
    BindingLifecycle2 pageCommand();

    @NotNull
    RefreshHandler refreshHandler();
}
