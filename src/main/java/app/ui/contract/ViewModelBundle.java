package app.ui.contract;

import androidx.lifecycle.N_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

import delegate.SortDelegate;
import app.inputdialog.DelegatingCallback;
import flow.Flow2;
import app.mapping.RefreshHandler;

/**
 * A bundle of view-model state, events and delegates.
 */
public interface ViewModelBundle {

    /**
     * RefreshHandler, DelegatingCallback and SortDelegate are returned as collaborator objects,
     * not as observable state.
     */
    @NotNull RefreshHandler refreshHandler();

    @NotNull DelegatingCallback delegatingCallback();

    @NotNull Flow2 favoriteEvents();

    @NotNull U_2 scanActive();

    @NotNull U_2 scanProgress();

    /**
     * The only N_2-typed member in this bundle.
     */
    @NotNull N_2 pagingProgress();

    @NotNull U_2 toggleState();

    @NotNull U_2 scanResult();

    @NotNull U_2 headerVisible();

    @NotNull U_2 footerVisible();

    @NotNull U_2 carouselEnabled();

    @NotNull U_2 gridEnabled();

    @NotNull U_2 listEnabled();

    @NotNull Flow2 filePickerEvents();

    @NotNull U_2 textTableVisible();

    @NotNull Flow2 tableSelectionEvents();

    @NotNull Flow2 indexingEvents();

    @NotNull Flow2 alertEvents();

    @NotNull SortDelegate sortDelegate();

    @NotNull Flow2 tabSizeEvents();

    /**
     * The count, counter events, selected index, search query and loading text are exposed
     * separately.
     */
    @NotNull U_2 itemCount();

    @NotNull Flow2 counterEvents();

    @NotNull U_2 selectedIndex();

    @NotNull U_2 searchQuery();

    @NotNull U_2 loadingText();
}
