package app.common2

import androidx.fragment.app.DialogFragment

fun DialogFragment.dismissSafely() {
    // Skips dismissal when the fragment is detached or its manager flag is set, so n() only runs
    // while attached.
    if (isAdded && !parentFragmentManager.I) {
        n()
    }
}
