/*
 * Binding model for one shopping product and its product and cart click callbacks, keyed by
 * product id; model is built last, after those properties are set.
 */
package app.callback4

import android.app.Application
import bindingadapter.BindingAdapter
import shopping.ShoppingProduct

class ProductCartHolder(
    context: Application,
    val product: ShoppingProduct,
    val onProductClicked: (ShoppingProduct) -> Unit,
    val onCartClicked: (ShoppingProduct) -> Unit,
) : BindingAdapter.BindingModel {

    override val stableId: Any = product.productId
    override fun getModel() = model

    private val model: ProductCartAdapter = ProductCartAdapter(this)
}
