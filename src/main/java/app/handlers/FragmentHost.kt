package app.handlers

import android.content.Context
import androidx.fragment.app.FragmentManager

class FragmentHost(
    val parentContext: Context,
    val manager: FragmentManager,
) {
    /** Shows a dialog fragment the cast posts in the host's fragment manager. */
    fun show(value: Any?) {
        if (value is androidx.fragment.app.DialogFragment) value.show(manager, null)
    }
}
