@file:JvmName("DialogFragmentKt")

package app.common2

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissSafely() {
    // Skips dismissal when the fragment is detached or its manager has saved its state, so dismiss()
    // only runs while attached.
    if (isAdded && !parentFragmentManager.isStateSaved) {
        dismiss()
    }
}
