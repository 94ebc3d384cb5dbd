/*
 * Supplies view-model creation extras taken from a lazily held store owner, reading that owner at
 * call time rather than at construction.
 */
package show.grip.presentation.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class OwnerCreationExtrasSupplierE0(private val owner: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value here may run the lazy owner's initializer if nothing has read it yet.
        val value = owner.value
        // Owners without a default factory fall back to empty extras.
        val factoryOwner = if (value is HasDefaultViewModelProviderFactory) value else null
        return if (factoryOwner != null) factoryOwner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
