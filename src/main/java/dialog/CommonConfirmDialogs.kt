@file:JvmName("CommonConfirmDialogs")

package dialog

import androidx.fragment.app.FragmentManager
import co.dalleno.common.dialog.confirm.view.CommonConfirmDialogFragment

/**
 * Shows the common confirm dialog on the given manager; block fills a ConfirmDialogBuilder whose
 * state the dialog binds.
 */
fun commonConfirmDialog(fragmentManager: FragmentManager, tag: String?, block: (ConfirmDialogBuilder) -> Any?) {
    val dialog = CommonConfirmDialogFragment()
    dialog.dialogState = ConfirmDialogBuilder().apply { block(this) }.build()
    dialog.show(fragmentManager, tag)
}
