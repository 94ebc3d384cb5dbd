/*
 * Supplies the view-model store of the lazily resolved owner, reading the lazy value on each call.
 */
package show.grip.presentation.mainnav

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class LazyViewModelStoreSupplier(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = this.lazy.value.viewModelStore
}
