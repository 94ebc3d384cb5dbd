package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The page wished or unwished a product; isWished tells which.
 */
@Keep
data class WishWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.WISH) {

    @Keep
    data class Param(
        val isWished: Boolean = false,
    ) {
        companion object {
            val INVALID = Param()
        }
    }
}
