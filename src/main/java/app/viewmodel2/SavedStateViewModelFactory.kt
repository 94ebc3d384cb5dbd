/*
 * Adapts the saved-state factory base so the producer's creator builds each view model from the
 * handle the base supplies.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

internal class SavedStateViewModelFactory<T : ViewModel>(
    private val producer: SavedStateViewModelFactoryProducer<T>,
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * key and modelClass are ignored and the result is cast unchecked, so the requested class must
     * match what the creator returns.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = producer.creator.invoke(handle) as T
}
