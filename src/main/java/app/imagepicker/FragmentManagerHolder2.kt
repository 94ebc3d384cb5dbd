package app.imagepicker

import androidx.fragment.app.FragmentManager

/**
 * Wraps a FragmentManager so it can be passed as one typed value.
 */
class FragmentManagerHolder(val fragmentManager: FragmentManager)
