package systemui

import android.view.View
import app.common2.addSystemUiFlags

/** Adds system UI visibility flags to a screen's view. */
object SystemUiFlags {
    fun add(selector: Int, view: View) = view.addSystemUiFlags(selector)
}
