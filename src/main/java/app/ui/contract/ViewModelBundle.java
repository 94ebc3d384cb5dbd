package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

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

    @NotNull LiveData scanActive();

    @NotNull LiveData scanProgress();

    /**
     * The only MediatorLiveData-typed member in this bundle.
     */
    @NotNull MediatorLiveData pagingProgress();

    @NotNull LiveData toggleState();

    @NotNull LiveData scanResult();

    @NotNull LiveData headerVisible();

    @NotNull LiveData footerVisible();

    @NotNull LiveData carouselEnabled();

    @NotNull LiveData gridEnabled();

    @NotNull LiveData listEnabled();

    @NotNull Flow2 filePickerEvents();

    @NotNull LiveData textTableVisible();

    @NotNull Flow2 tableSelectionEvents();

    @NotNull Flow2 indexingEvents();

    @NotNull Flow2 alertEvents();

    @NotNull SortDelegate sortDelegate();

    @NotNull Flow2 tabSizeEvents();

    /**
     * The count, counter events, selected index, search query and loading text are exposed
     * separately.
     */
    @NotNull LiveData itemCount();

    @NotNull Flow2 counterEvents();

    @NotNull LiveData selectedIndex();

    @NotNull LiveData searchQuery();

    @NotNull LiveData loadingText();
}
