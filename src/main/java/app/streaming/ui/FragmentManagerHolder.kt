/*
 * Plain holder that carries a single FragmentManager with no behaviour.
 */
package app.streaming.ui

import androidx.fragment.app.FragmentManager

class FragmentManagerHolder(
    val fragmentManager: FragmentManager
)
