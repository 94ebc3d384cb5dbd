/*
 * Handles a cart click on a ShoppingProduct. It logs a "cart" click carrying the product id and
 * its live status, then posts a product options event for that product with a MyTab referrer.
 */
package app.callback4

import analytics.AnalyticsEvent
import format.Format2
import shopping.ShoppingProduct
import show.grip.domain.model.Referrer
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import app.product.options.ProductOptionsDialogFragmentArgs

class MyTabCartHandler(
    private val presenter: MyShoppingViewModel,
    private val viewId: String,
    private val referrer: String,
) : (Any?) -> Any? {

    /**
     * p1 must be a ShoppingProduct, or the cast throws. Unit is returned only because the function
     * type demands a value.
     */
    override fun invoke(p1: Any?): Any {
        (p1 as ShoppingProduct).run {
            MyShoppingViewModel.logClick(
                presenter,
                Format2.compose(viewId, "viewId", "viewId.", viewId),
                "cart",
                AnalyticsEvent(
                    productId = productId,
                    liveStatus = if (live) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR,
                )
            )

            presenter.productOptionsEvent.postValue(ProductOptionsDialogFragmentArgs(productId, Referrer.MyTab(referrer)))
            return Unit
        }
    }
}
