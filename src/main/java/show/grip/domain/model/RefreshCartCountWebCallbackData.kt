/*
 * Singleton callback data for REFRESH_CART_COUNT; it carries no parameters.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object RefreshCartCountWebCallbackData : WebCallbackData(WebCallbackMethod.REFRESH_CART_COUNT)
