package util

import androidx.fragment.app.Fragment

object FragmentUtils {
    /** The nearest fragment above [fragment] (its parent, the parent's parent, …) that is a [type], or null. */
    fun <T> findAncestor(fragment: Fragment, type: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null && !type.isInstance(parent)) parent = parent.parentFragment
        return parent?.let(type::cast)
    }
}
