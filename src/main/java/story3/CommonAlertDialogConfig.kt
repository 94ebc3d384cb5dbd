/*
 * Builder callback that sets the dialog title from titleRes and applies a title color.
 */
package story3

import app.dispatch5.ColorIdSupplier
import app.dialog6.AlertDialogBuilder
class CommonAlertDialogConfig(val titleRes: Int) : (AlertDialogBuilder) -> Unit {
    override fun invoke(builder: AlertDialogBuilder) {
        builder.setTitle { titleRes }
        builder.setTitleColor(ColorIdSupplier(0), true)
    }
}
