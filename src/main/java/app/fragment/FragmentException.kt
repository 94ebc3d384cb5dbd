/*
 * A runtime exception carrying a message and the Fragment involved.
 */
package app.fragment

import androidx.fragment.app.Fragment

abstract class FragmentException(
    message: String?,
    val fragment: Fragment
) : RuntimeException(message)
