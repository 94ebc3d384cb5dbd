/*
 * Carries a web callback tagged FIREBASE_SET_USER_PROPERTY with a property name and a value that
 * may be null.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class FirebaseSetUserPropertyWebCallbackData(
    val param: Param
) : WebCallbackData(WebCallbackMethod.FIREBASE_SET_USER_PROPERTY) {
    /**
     * The no-argument constructors give an empty name and a null value through Param.INVALID.
     */
    constructor() : this(
        param = Param.INVALID
    )

    @Keep
    data class Param(
        val name: String,
        val value: String?
    ) {
        constructor() : this(
            name = "",
            value = null
        )

        companion object {
            internal val INVALID = Param()
        }
    }
}
