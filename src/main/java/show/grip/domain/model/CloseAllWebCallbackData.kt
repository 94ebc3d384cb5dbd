/*
 * Single shared web callback payload for the close-all method, with no parameter of its own.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
object CloseAllWebCallbackData : WebCallbackData(WebCallbackMethod.CLOSE_ALL)
