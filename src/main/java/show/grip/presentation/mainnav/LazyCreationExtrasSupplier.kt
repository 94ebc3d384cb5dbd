/*
 * Reads the lazy view-model store owner on each call and supplies its default creation extras when
 * it offers a default factory.
 */
package show.grip.presentation.mainnav

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class LazyCreationExtrasSupplier(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val candidate = this.lazy.value

        return if (candidate is HasDefaultViewModelProviderFactory) {
            candidate.defaultViewModelCreationExtras
        } else {
            // Owners lacking a default factory yield empty extras rather than an error.
            CreationExtras.Empty
        }
    }
}
