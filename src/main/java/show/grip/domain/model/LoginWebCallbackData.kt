/*
 * A single shared WebCallbackData instance whose method is always LOGIN.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object LoginWebCallbackData : WebCallbackData(
    method = WebCallbackMethod.LOGIN,
)
