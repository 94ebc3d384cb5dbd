package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The page's selected product image (SELECT_PRODUCT_IMAGE_URL); a missing param falls back to INVALID with an empty url.
 */
@Keep
data class SelectProductImageUrlWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.SELECT_PRODUCT_IMAGE_URL) {

    @Keep
    data class Param(
        val url: String = "",
    ) {

        companion object {
            /**
             * Shared default whose url is empty, so equals compares against it by value.
             */
            val INVALID = Param()
        }
    }
}
