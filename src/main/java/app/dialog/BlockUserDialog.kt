package app.dialog

import androidx.fragment.app.FragmentManager
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.live.product.ResourceIdProvider
import app.live.product.ResourceSupplier
import dialog.commonConfirmDialog

/**
 * Asks before blocking a user (the user-block texts, as the producer reviews' block); [onConfirm]
 * runs when the user confirms.
 */
fun showBlockUserDialog(fragmentManager: FragmentManager, tag: String?, onConfirm: () -> Unit) {
    commonConfirmDialog(fragmentManager, tag) { builder ->
        builder.message(ResourceSupplier(4))
        builder.title(ResourceIdProvider(5))
        builder.negativeButton(ThemeIdSupplier(0))
        builder.positiveButton(ColorIdSupplier(0), false)
        builder.onConfirm { onConfirm() }
    }
}
