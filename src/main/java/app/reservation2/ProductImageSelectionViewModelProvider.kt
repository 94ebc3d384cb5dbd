/*
 * Returns a factory lambda that takes a lifecycle handle and a saved state handle and creates the
 * product image selection view model. The fragment's images, index, limit, nav id and shared view
 * model are read each time the lambda runs, not when it is built.
 */
package app.reservation2

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import show.grip.presentation.createreservation.ProductImageSelectionNavDestFragment

internal fun productImageSelectionViewModelProvider(fragment: ProductImageSelectionNavDestFragment) =
    { lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle ->
        fragment.productImageSelectionViewModelFactory.create(
            fragment.initialImages,
            fragment.selectedIndex,
            fragment.maxSelectionCount,
            fragment.navId,
            fragment.sharedViewModel,
            lifecycleHandle,
            savedStateHandle,
        )
    }
