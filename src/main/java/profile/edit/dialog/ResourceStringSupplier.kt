/*
 * Callable that formats value into the budget tag string, reading the fragment's resources at each
 * call.
 */
package profile.edit.dialog

import show.grip.R

class ResourceStringSupplier(
    val resources: ProfileEditDialogShower,
    val value: Long,
) : () -> String {

    /**
     * The value is turned into decimal text first, for example 1500 becomes "1500".
     */
    override fun invoke() = resources.fragmentProvider().getString(R.string.budget_tag_format, value.toString())
}
