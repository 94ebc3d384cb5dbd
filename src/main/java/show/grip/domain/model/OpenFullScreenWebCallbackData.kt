/*
 * Holds the parameters of an OPEN_FULL_SCREEN web callback: title, url, animation, buttons and
 * theme, each with a default, so a bare instance needs no input.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class OpenFullScreenWebCallbackData(
    val param: Param = Param.INVALID,
) : WebCallbackData(WebCallbackMethod.OPEN_FULL_SCREEN, null) {

    @Keep
    data class Param(
        val title: String? = null,
        val url: String = "",
        val animation: AnimationType = AnimationType.PUSH,
        val buttons: Buttons = Buttons.DEFAULT,
        val theme: Theme = Theme.WHITE,
    ) {

        @Keep
        data class Buttons(
            val left: Button = Button.NONE,
            val right: Button = Button.NONE,
        ) {

            @Keep
            data class Button(val type: ButtonType = ButtonType.NONE) {
                companion object {
                    val NONE = Button()
                }
            }

            companion object {
                /**
                 * DEFAULT pairs Button.NONE on both left and right.
                 */
                val DEFAULT = Buttons()
            }
        }

        companion object {
            val INVALID = Param()
        }
    }
}
