/*
 * Supplies a view-model store owner by calling the held fragment supplier and casting its result.
 */
package show.grip.presentation.main

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreOwnerSupplierC0(fragmentSupplier: FragmentSupplierB0) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    private val fragmentSupplier: () -> Any = fragmentSupplier

    override fun invoke(): ViewModelStoreOwner {
        // Fragment implements ViewModelStoreOwner, so the cast holds for the Fragment that
        // FragmentSupplierB0 returns.
        return fragmentSupplier() as ViewModelStoreOwner
    }
}
