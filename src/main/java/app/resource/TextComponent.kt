/*
 * Models dialog text either as a string resource id or as a literal string, each with a gravity
 * that defaults to Gravity.CENTER.
 */
package app.resource

import android.view.Gravity
import androidx.annotation.StringRes

sealed class TextComponent {
    data class ResourceText(
        @StringRes val resId: Int,
        override val gravity: Int = Gravity.CENTER
    ): TextComponent()

    data class PlainText(
        val value: String,
        override val gravity: Int = Gravity.CENTER
    ): TextComponent()

    abstract val gravity: Int
}
