package fragments

import androidx.fragment.app.Fragment
import co.dalleno.commons.android.userleavehint.UserLeaveHintOwner

/**
 * The nearest UserLeaveHintOwner above this fragment: its parent fragments first, then the host
 * activity; null when none of them is one.
 */
fun Fragment.findUserLeaveHintOwner(): UserLeaveHintOwner? {
    var parent = parentFragment
    while (parent != null) {
        if (parent is UserLeaveHintOwner) return parent
        parent = parent.parentFragment
    }
    return activity as? UserLeaveHintOwner
}
