/*
 * Formats a fragment string resource with the change count as its only text argument, resolving
 * the text each time it is invoked.
 */
package app.callbacks3

import show.grip.presentation.editprofle.EditProfileNavDestFragment

class FormattedStringSupplier(
    val fragment: EditProfileNavDestFragment,
    val changesCount: Long
) : Function0<String> {
    override fun invoke(): String =
        fragment.getString(2132019195, *arrayOf(changesCount.toString()))
}
