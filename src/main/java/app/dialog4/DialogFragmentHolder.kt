/*
 * Keeps a read-only reference to one DialogFragment given at construction.
 */
package app.dialog4

import androidx.fragment.app.DialogFragment

class DialogFragmentHolder(val dialogFragment: DialogFragment)
