/*
 * A single shared instance that tags the web callback for opening the cart.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object GoToCartWebCallbackData : WebCallbackData(method = WebCallbackMethod.GO_TO_CART)
