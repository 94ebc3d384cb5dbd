/*
 * Turns a (time in millis, category id) callback into a launch of OnCategoryClicked in the product
 * tab view model's scope, with errorHandler in its context.
 */
package app.profile.callbacks

import androidx.lifecycle.viewModelScope
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch
import producttab.OnCategoryClicked

class ProductLoadReference(private val receiver: ProductTabViewModel) : Function2<Long, Int, Unit> {
    override fun invoke(currentTimeMillis: Long, categoryId: Int) {
        // The block takes the category id before the time, the reverse of this callback's
        // parameter order.
        receiver.viewModelScope.launch(receiver.errorHandler, block = OnCategoryClicked(receiver, categoryId, currentTimeMillis, null))
    }
}
