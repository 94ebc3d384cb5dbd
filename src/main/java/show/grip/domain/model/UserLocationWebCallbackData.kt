package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The page set the user's location; shortAddress is what the app stores for the user.
 */
@Keep
data class UserLocationWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.USER_LOCATION) {

    @Keep
    data class Param(
        val shortAddress: String = "",
    ) {
        companion object {
            val INVALID = Param()
        }
    }
}
