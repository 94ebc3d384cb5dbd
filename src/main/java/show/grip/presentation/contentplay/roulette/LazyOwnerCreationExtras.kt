/*
 * Resolves the lazily supplied ViewModelStoreOwner on each call and returns its default creation
 * extras, or empty extras when the owner offers no default factory.
 */
package show.grip.presentation.contentplay.roulette

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class LazyOwnerCreationExtras(val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    /**
     * Reading value creates the owner on first use.
     */
    override fun invoke(): CreationExtras = ownerLazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
