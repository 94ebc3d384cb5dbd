/*
 * Carries a web callback tagged FIREBASE_LOG_EVENT with an event name and a parameter map.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class FirebaseLogEventWebCallbackData(
    val param: Param
) : WebCallbackData(WebCallbackMethod.FIREBASE_LOG_EVENT) {
    /**
     * The no-argument constructors fill an empty name and an empty map through Param.INVALID.
     */
    constructor() : this(
        param = Param.INVALID
    )

    @Keep
    data class Param(
        val name: String,
        val parameters: Map<String, Any>
    ) {
        constructor() : this(
            name = "",
            parameters = emptyMap()
        )

        companion object {
            internal val INVALID = Param()
        }
    }
}
