package show.grip.domain.model

import androidx.annotation.Keep

/**
 * The page asks to create or modify a flash product. The "mode" field picks the Param kind when
 * parsed; any other mode is Unknown and ignored.
 */
@Keep
data class EditBelteFenWebCallbackData(
    val param: Param = Param.Unknown,
) : WebCallbackData(WebCallbackMethod.EDIT_FLASH_PRODUCT) {

    @Keep
    sealed class Param(val mode: String) {
        @Keep
        class Create : Param("create")

        @Keep
        data class Modify(val productId: String = "") : Param("modify")

        @Keep
        data object Unknown : Param("")
    }
}
