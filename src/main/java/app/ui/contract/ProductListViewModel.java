package app.ui.contract;

import androidx.lifecycle.LiveData;

import org.jetbrains.annotations.NotNull;

/**
 * Product list contract with toolbar and offset state.
 */
public interface ProductListViewModel {

    @NotNull LiveData toolbarState();

    @NotNull LiveData offsetState();

    void onResume();

    void onPause();
}
