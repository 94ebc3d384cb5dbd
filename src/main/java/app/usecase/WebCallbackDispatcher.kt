package app.usecase

import app.json.GripGson
import io.reactivex.rxjava3.core.Maybe
import show.grip.domain.model.WebCallbackData
import timber.log.Timber

/**
 * Reads a message that the web page posted through the JSCallback interface into its
 * [WebCallbackData] (GripGson picks the subclass by "method", an unknown method gives
 * UnknownWebCallbackData). A message that can't be read is logged and dropped: the Maybe completes
 * empty, so the web screens dispatch nothing for it.
 */
class WebCallbackDispatcher {

    fun parse(message: String): Maybe<WebCallbackData> = Maybe.fromCallable<WebCallbackData> {
        try {
            GripGson.gson.fromJson(message, WebCallbackData::class.java)
        } catch (e: RuntimeException) {
            Timber.tag("WebCallbackDispatcher").e(e, "unreadable web callback: %s", message)
            null
        }
    }
}
