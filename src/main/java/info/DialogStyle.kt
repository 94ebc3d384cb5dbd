package info

import app.ui.contract.StyleInfo

/** Root styles of the StyleSource views. */
object DialogStyle {
    /** Inside a dialog: no background of its own, the dialog window's shows through. */
    @JvmField
    val DIALOG = StyleInfo(0)
}
