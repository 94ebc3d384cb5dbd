/*
 * An EditText that offers each key event to an optional listener before the input method sees it.
 * It falls back to the default handling when the listener is absent or returns false.
 */
package co.dalleno.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class KeyPreImeEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    private var listener: OnKeyPreImeListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // The elvis operator binds tighter than ||, so super.onKeyPreIme runs only when the
        // listener is null or returns false.
        return listener?.onKeyPreImeListener(keyCode, event) ?: false || super.onKeyPreIme(
            keyCode,
            event,
        )
    }

    /**
     * Replaces any earlier listener, since only one is held.
     */
    fun setOnKeyPreImeListener(onKeyPreImeListener: OnKeyPreImeListener) {
        this.listener = onKeyPreImeListener
    }

    interface OnKeyPreImeListener {
        /**
         * 키코드와 이벤트를 받아 처리하고 소모한 경우 `true` 응답
         */
        fun onKeyPreImeListener(keyCode: Int, event: KeyEvent): Boolean
    }
}
