package app.ui.labels

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * Text for a toast or button, given as a string resource or as literal text and resolved against a
 * context when shown. Emphasized text is shown bold; the default state resolves to empty text.
 */
sealed class TextState {
    abstract val isEmphasized: Boolean

    protected abstract fun text(context: Context): CharSequence

    fun resolve(context: Context): CharSequence {
        val text = text(context)
        if (!isEmphasized || text.isEmpty()) return text
        return SpannableString(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    data class Resource(
        val resId: Int,
        val formatArgs: List<Any>,
        override val isEmphasized: Boolean
    ) : TextState() {
        override fun text(context: Context): CharSequence =
            if (formatArgs.isEmpty()) context.getString(resId)
            else context.getString(resId, *formatArgs.toTypedArray())
    }

    data class Text(
        val text: CharSequence,
        override val isEmphasized: Boolean
    ) : TextState() {
        override fun text(context: Context): CharSequence = text
    }

    data class Default(
        override val isEmphasized: Boolean = false
    ) : TextState() {
        override fun text(context: Context): CharSequence = ""
    }
}
