package app.imagepicker

import androidx.fragment.app.FragmentManager

/**
 * Holds the child fragment manager the start guide dialog is shown on.
 */
class FragmentManagerHolder2(
    val fragmentManager: FragmentManager
)
