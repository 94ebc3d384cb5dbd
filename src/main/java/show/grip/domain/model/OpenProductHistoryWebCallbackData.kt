/*
 * A parameterless OPEN_PRODUCT_HISTORY callback, so one shared singleton instance suffices.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object OpenProductHistoryWebCallbackData : WebCallbackData(WebCallbackMethod.OPEN_PRODUCT_HISTORY, null)
