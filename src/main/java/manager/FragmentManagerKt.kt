@file:JvmName("FragmentManagerKt")

package manager

import androidx.fragment.app.FragmentManager

/**
 * Runs [block] only while [fragmentManager] can still take transactions: not once it has saved
 * its state, and not while a fragment is already there under [tag] (a null tag skips that check).
 */
fun executeSafely(fragmentManager: FragmentManager, tag: String?, block: () -> Unit) {
    if (fragmentManager.isStateSaved) return
    if (tag != null && fragmentManager.findFragmentByTag(tag) != null) return
    block()
}
