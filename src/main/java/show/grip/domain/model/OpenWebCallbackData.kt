/*
 * Holds the OPEN web callback parameters, without a JS callback action; the defaults describe a
 * HALF dialog with an empty URL, zero height and a close button.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenWebCallbackData(
    val param: Param = Param()
) : WebCallbackData(method = WebCallbackMethod.OPEN, jsCallbackAction = null) {
    @Keep
    data class Param(
        val url: String = "",
        val type: DialogType = DialogType.HALF,
        val height: Int = 0,
        val useTopPadding: Boolean = false,
        val shouldShowCloseButton: Boolean = true,
    )
}
