/*
 * Carries the user id and starting tab for an OPEN_PROFILE web callback.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenProfileWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.OPEN_PROFILE, null) {

    @Keep
    data class Param(
        val userId: String = "",
        val tab: UserPageTabType = UserPageTabType.HOME,
    ) {
        companion object {
            /**
             * Equals Param(): an empty userId with the HOME tab.
             */
            val INVALID = Param()
        }
    }
}
