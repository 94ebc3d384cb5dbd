/*
 * A shared web callback payload for the UNKNOWN method that adds no fields of its own.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object UnknownWebCallbackData : WebCallbackData(method = WebCallbackMethod.UNKNOWN)
