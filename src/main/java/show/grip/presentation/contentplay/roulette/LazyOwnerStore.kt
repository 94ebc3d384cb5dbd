/*
 * Returns the ViewModelStore of the lazily supplied owner; the owner is resolved only when this is
 * first invoked.
 */
package show.grip.presentation.contentplay.roulette

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class LazyOwnerStore(val ownerLazy: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
