package app.imagepicker

import androidx.fragment.app.FragmentManager

/**
 * Holds only the fragment manager; callers read it back unchanged.
 */
class FragmentManagerHolder(
    val fragmentManager: FragmentManager
)
