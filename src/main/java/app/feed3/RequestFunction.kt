/*
 * Kinds 0 and 1 both request data by key from a LiveFirestoreDataSource and return the result; any
 * other kind fills an AlertDialogBuilder with key-based contents and a confirm button, returning
 * Unit.
 */
package app.feed3

import app.dialog6.AlertDialogBuilder
import buttons.DialogButtons
import dialogs.DialogContents
import ui.rx.LiveFirestoreDataSource

public class RequestFunction(
    private val key: String,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(data: Any?): Any? {
        when (kind) {
            0, 1 -> {
                val onItemSelect = (data as LiveFirestoreDataSource).requestByKey(key)
                return onItemSelect
            }
        }
        val builder = data as AlertDialogBuilder
        builder.setContent(DialogContents(key, 4))
        builder.setConfirmButton(DialogButtons(5), false)
        return Unit
    }
}
