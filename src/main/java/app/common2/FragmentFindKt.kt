/*
 * Walks up the fragment hierarchy to find a typed ancestor, a back-press dispatcher owner or a
 * user-leave-hint owner, and ties the soft keyboard to the fragment's lifecycle. The two owner
 * lookups check the fragment itself, then each parent, then the host activity, and return null if
 * none match. findAncestorFragment checks only parents, never the fragment itself. The JvmName'd
 * top-level functions expose the same lookups with the fragment as an argument.
 */
package app.common2

import android.app.Activity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import co.dalleno.commons.android.userleavehint.UserLeaveHintOwner
import kotlinx.coroutines.rx3.asObservable

fun <T : Fragment> Fragment.findAncestorFragment(clazz: Class<in T>): T? {
    val parent = parentFragment
    return when {
        // The first matching parent wins, and the cast to T is unchecked. A null parent fails
        // isInstance and ends the walk with null.
        clazz.isInstance(parent) -> parent as T
        parent != null -> parent.findAncestorFragment(clazz)
        else -> null
    }
}

fun Fragment.findBackPressedOwner(): androidx.activity.OnBackPressedDispatcherOwner? {
    var frag: Fragment? = this
    while (frag != null) {
        if (frag is androidx.activity.OnBackPressedDispatcherOwner) {
            return frag
        }
        frag = frag.parentFragment
    }
    var activity: Activity? = activity
    if (activity is androidx.activity.OnBackPressedDispatcherOwner) return activity

    return null
}

/** The same lookups for callers that pass the fragment as the first argument. */
@JvmName("findBackPressedOwnerOf")
fun findBackPressedOwner(fragment: Fragment): androidx.activity.OnBackPressedDispatcherOwner? = fragment.findBackPressedOwner()

@JvmName("findAncestorFragmentOf")
fun <T : Fragment> findAncestorFragment(fragment: Fragment, clazz: Class<in T>): T? = fragment.findAncestorFragment(clazz)

fun Fragment.findUserLeaveHintOwner(): UserLeaveHintOwner? {
    var frag: Fragment? = this
    while (frag != null) {
        if (frag is UserLeaveHintOwner) {
            return frag
        }
        frag = frag.parentFragment
    }
    var activity: Activity? = activity
    if (activity is UserLeaveHintOwner) return activity

    return null
}

fun  Fragment.bindSoftInputMode() {
    // Read once at call time, so later changes to the window's mode are not seen.
    val softInputMode = requireActivity().window.attributes.softInputMode
    // The state flow replays the current state, so calling this while already resumed shows the
    // keyboard at once. distinctUntilChanged stops moves between states below RESUMED from firing
    // again.
    lifecycle.currentStateFlow.asObservable()
        .map {
            it.isAtLeast(Lifecycle.State.RESUMED)
        }
        .distinctUntilChanged()
        .filter { it }
        .subscribe { showSoftKeyboard() }
    // On leaving RESUMED, the keyboard is hidden only if the window's mode was one of the two
    // hidden states. Otherwise it is left as it is.
    lifecycle.currentStateFlow.asObservable()
        .map {
            !it.isAtLeast(Lifecycle.State.RESUMED)
        }
        .distinctUntilChanged()
        .filter { it }
        .subscribe {
            when (softInputMode) {
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN -> {
                    hideSoftKeyboard()
                }
            }
        }
}
