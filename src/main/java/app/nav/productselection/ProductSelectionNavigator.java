package app.nav.productselection;

import show.grip.presentation.createlivecast.ProductSelectionNavDestFragment;

public interface ProductSelectionNavigator {

    /**
     * Opens the product selection screen described by the given destination.
     */
    void navigateToProductSelection(ProductSelectionNavDestFragment nav);
}
