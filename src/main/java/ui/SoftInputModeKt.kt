package ui

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Sets how the activity's window meets the soft keyboard while this screen is shown; by default the
 * keyboard covers the screen without resizing or panning it.
 */
fun Fragment.setSoftInputMode(mode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
    requireActivity().window.setSoftInputMode(mode)
}
