/*
 * Web callback payload for the AppsFlyer log-event method, carrying an event name and its
 * parameter map.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class AppsFlyerLogEventWebCallbackData(
    val param: Param = Param.INVALID
) : WebCallbackData(method = WebCallbackMethod.APPSFLYER_LOG_EVENT) {

    @Keep
    data class Param(
        val name: String = "",
        val parameters: Map<String, Any> = emptyMap()
    ) {
        companion object {
            /**
             * A shared all-defaults instance that the payload uses when no Param is given.
             */
            val INVALID = Param()
        }
    }
}
