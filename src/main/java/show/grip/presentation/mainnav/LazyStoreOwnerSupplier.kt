/*
 * Adapts a MainNavFragmentSupplier into a store-owner supplier, calling it afresh on every invoke.
 */
package show.grip.presentation.mainnav

import androidx.lifecycle.ViewModelStoreOwner

class LazyStoreOwnerSupplier(
    private val supplier: MainNavFragmentSupplier
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = this.supplier()
}
