/*
 * On a product click, logs a "product" click with the product id and whether the product is live.
 * It then opens that product through the view model's navigator with a MyTab referrer.
 */
package app.callback4

import analytics.AnalyticsEvent
import format.Format2
import shopping.ShoppingProduct
import show.grip.domain.model.Referrer
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel

class MyTabOnAirHandler(
    private val presenter: MyShoppingViewModel,
    private val viewId: String,
    private val referrer: String,
) : (Any?) -> Any? {

    /**
     * The cast needs a ShoppingProduct, and the click is logged before navigation starts.
     */
    override fun invoke(p1: Any?): Any {
        (p1 as ShoppingProduct).run {
            MyShoppingViewModel.logClick(
                presenter,
                Format2.compose(viewId, "viewId", "viewId.", viewId),
                "product",
                AnalyticsEvent(
                    productId = productId,
                    liveStatus = if (live) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR,
                )
            )
            presenter.navigator.openProduct(productId, Referrer.MyTab(referrer))
            return Unit
        }
    }
}
