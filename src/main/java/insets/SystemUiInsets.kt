package insets

import android.view.View
import app.common2.addSystemUiFlags

/** Adds a system UI visibility flag to a screen's view. */
fun applyInsets(flag: Int, view: View) = view.addSystemUiFlags(flag)
