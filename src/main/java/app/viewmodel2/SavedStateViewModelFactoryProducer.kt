/*
 * Supplies a new saved-state factory bound to the owner on each call, passing itself so the
 * factory can reach creator.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import kotlin.Function0 as Provider
import kotlin.Function1 as Mapper

class SavedStateViewModelFactoryProducer<T : ViewModel>(
    private val owner: SavedStateRegistryOwner,
    val creator: Mapper<SavedStateHandle, T>
) : Provider<ViewModelProvider.Factory> {
    /**
     * Always null, so the SavedStateHandle holds only state restored from the owner's registry.
     */
    private val defaultArgs: Bundle? = null

    override fun invoke(): ViewModelProvider.Factory = SavedStateViewModelFactory(this, owner, defaultArgs)
}
