package ui

import android.view.View
import app.common2.addSystemUiFlags

/** Adds system UI visibility flags to a screen's view. */
object ViewFlags {
    fun set(flag: Int, view: View) = view.addSystemUiFlags(flag)
}
