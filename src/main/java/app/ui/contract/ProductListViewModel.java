package app.ui.contract;

import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Product list contract with toolbar and offset state.
 */
public interface ProductListViewModel {

    @NotNull U_2 toolbarState();

    @NotNull U_2 offsetState();

    void onResume();

    void onPause();
}
