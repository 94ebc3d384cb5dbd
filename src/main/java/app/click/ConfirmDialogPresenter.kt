package app.click

import android.view.View
import android.widget.TextView
import app.dialog2.CommonDialogTextOrResIdState
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment

class ConfirmDialogPresenter(val fragment: CommonConfirmDialogFragment) {
    val dialog: CommonConfirmDialogFragment
        get() = fragment

    fun TextView.bindMessage(state: CommonDialogTextOrResIdState) = bindText(this, state)

    companion object {

        /**
         * Shows the state's text if it is not blank, otherwise its string resource if set;
         * hides the view when neither is available.
         */
        @JvmStatic
        fun bindText(view: TextView, state: CommonDialogTextOrResIdState) {
            val text = state.text
            // isBlank treats whitespace-only text as missing, so it falls back to the resource.
            if (!text.isBlank()) {
                view.visibility = View.VISIBLE
                view.text = text
            } else  {

                val resId = state.resId
                // Zero is never a valid resource id, so it means no resource was set.
                if (resId != 0) {
                    view.visibility = View.VISIBLE
                    view.setText(resId)
                } else {
                    // GONE rather than INVISIBLE, so the empty view takes no layout space.
                    view.visibility = View.GONE
                }
            }
        }
    }
}
