package app.ui.contract;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

import delegate.SortDelegate;
import app.inputdialog.DelegatingCallback;
import com.jakewharton.rxrelay3.Relay;
import app.mapping.RefreshHandler;

/**
 * A bundle of view-model state, events and delegates.
 */
public interface ViewModelBundle {

    /**
     * RefreshHandler, DelegatingCallback and SortDelegate are returned as collaborator objects,
     * not as observable state.
     */
    @NotNull Object refreshHandler();

    @NotNull Object delegatingCallback();

    @NotNull Relay favoriteEvents();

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

    @NotNull Relay filePickerEvents();

    @NotNull LiveData textTableVisible();

    @NotNull Relay tableSelectionEvents();

    @NotNull Relay indexingEvents();

    @NotNull Relay alertEvents();

    @NotNull Object sortDelegate();

    @NotNull Relay tabSizeEvents();

    /**
     * The count, counter events, selected index, search query and loading text are exposed
     * separately.
     */
    @NotNull LiveData itemCount();

    @NotNull Relay counterEvents();

    @NotNull LiveData selectedIndex();

    @NotNull LiveData searchQuery();

    @NotNull LiveData loadingText();
}
