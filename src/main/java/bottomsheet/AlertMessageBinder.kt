/*
 * Shows a dialog message in a TextView, preferring literal text over a string resource and hiding
 * the view when neither is set; the member extension and the static function share one body.
 */
package bottomsheet

import android.view.View
import android.widget.TextView
import app.dialog2.CommonDialogTextOrResIdState
import co.dalleno.common.dialog.alert.view.CommonAlertDialogFragment

class AlertMessageBinder(val fragment: CommonAlertDialogFragment) {
    val dialog: CommonAlertDialogFragment
        get() = fragment

    @JvmName("bindMessageText")
    fun TextView.bindMessage(messages: CommonDialogTextOrResIdState) = Companion.bindMessage(this, messages)

    companion object {
        @JvmStatic
        fun bindMessage(view: TextView, messages: CommonDialogTextOrResIdState) {
            when {
                // Text wins when it holds any non-blank character; text made only of whitespace
                // falls through to the resource check.
                !messages.text.isBlank() -> {
                    view.visibility = View.VISIBLE
                    view.text = messages.text
                }

                // Resource id 0 counts as no resource, so text "  " with id 0 ends in GONE.
                messages.resId != 0 -> {
                    view.visibility = View.VISIBLE
                    view.setText(messages.resId)
                }

                else -> {
                    view.visibility = View.GONE
                }
            }
        }
    }


}
