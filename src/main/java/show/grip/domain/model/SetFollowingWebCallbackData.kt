/*
 * Holds the parameters of a web callback tagged SET_FOLLOWING. Its no-argument constructor wraps
 * the shared placeholder Param.INVALID.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SetFollowingWebCallbackData(val param: Param) :
    WebCallbackData(WebCallbackMethod.SET_FOLLOWING) {

    @Keep
    data class Param(
        val userId: String,
        val userName: String?,
        val follow: Boolean,
        val userIds: List<String>,
        val referrerType: Int?
    ) {
        companion object {
            val INVALID = Param()
        }

        /**
         * Placeholder values are an empty userId and userIds, no userName or referrerType, and
         * follow set to false.
         */
        constructor() : this("", null, false, emptyList(), null)
    }

    constructor() : this(Param.INVALID)
}
