/*
 * Keeps one DialogFragment in a read-only property set at construction.
 */
package app.dialog

import androidx.fragment.app.DialogFragment

internal class DialogFragmentHolder(
    val dialogFragment: DialogFragment
)
