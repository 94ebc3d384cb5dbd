/*
 * Builds alert dialog state through the caller's block and shows it as a
 * CommonAlertDialogFragment. The fragment is added only when no fragment with the same tag is
 * present, so repeated calls do not stack duplicates.
 */
package app.dialog6

import androidx.fragment.app.FragmentManager
import co.dalleno.common.dialog.alert.view.CommonAlertDialogFragment

internal fun showAlertDialog(
    manager: FragmentManager,
    tag: String?,
    block: (AlertDialogBuilder) -> Unit
) {
    val dialogBuilder = AlertDialogBuilder()
    block(dialogBuilder)
    val fragment = CommonAlertDialogFragment().apply {
        dialogState = dialogBuilder.state
    }
    if (manager.findFragmentByTag(tag) == null) {
        manager.beginTransaction().apply {
            add(fragment, tag)
            // commitAllowingStateLoss goes ahead even after the manager's state is saved, where
            // commit() would throw. A transaction committed that way can be lost on restore.
            commitAllowingStateLoss()
        }
    }
}
