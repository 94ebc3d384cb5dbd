@file:JvmName("DialogFragmentKt")

package app.common2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.dismissSafely() {
    // Skips dismissal when the fragment is detached or its manager has saved its state, so dismiss()
    // only runs while attached.
    if (isAdded && !parentFragmentManager.isStateSaved) {
        dismiss()
    }
}

/**
 * Dismisses while attached, also once the manager has saved its state (dismissAllowingStateLoss);
 * a detached fragment is skipped.
 */
fun DialogFragment.dismissAllowingStateLossSafely() {
    if (isAdded) {
        dismissAllowingStateLoss()
    }
}

/** Shows the dialog unless the manager has saved its state (show() would throw then). */
fun DialogFragment.showSafely(manager: FragmentManager, tag: String?) {
    if (!manager.isStateSaved) {
        show(manager, tag)
    }
}
