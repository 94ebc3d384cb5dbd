/*
 * Adapts a FragmentOwner into a ViewModelStoreOwner supplier; each invoke delegates to the stored
 * owner, whose fragment serves as the owner.
 */
package show.grip.presentation.contentplay.roulette

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class OwnerStoreProvider(owner: FragmentOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    val owner: () -> ViewModelStoreOwner = owner

    override fun invoke(): ViewModelStoreOwner = owner()
}
