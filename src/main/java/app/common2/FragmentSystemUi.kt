package app.common2

import android.view.View
import androidx.fragment.app.Fragment

/** Adds the system UI visibility flag to the fragment's view (the dialogs' call form of [View.addSystemUiFlags]). */
fun Fragment.addSystemUiFlags(flag: Int, view: View) = view.addSystemUiFlags(flag)
