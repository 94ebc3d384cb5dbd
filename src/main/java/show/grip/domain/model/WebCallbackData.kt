package show.grip.domain.model

import androidx.annotation.Keep

/**
 * A message the web page posts to the app. The "method" field selects the subclass when parsed
 * (see GripGson); jsCallbackAction names the page's function to call back, if any.
 */
@Keep
abstract class WebCallbackData(
    val method: WebCallbackMethod,
    val jsCallbackAction: String? = null,
)
