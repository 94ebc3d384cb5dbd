/*
 * Depending on kind, either fills an AlertDialogBuilder with the stored text as its message and a
 * positive button, or asks a LiveFirestoreDataSource to observe the sequence named by that text.
 */
package emailAuth

import app.dialog6.AlertDialogBuilder
import dialogbutton.DefaultPositiveButton
import dialogtext.TextLambda
import ui.rx.LiveFirestoreDataSource

internal class AlertDialogAction(private val text: String, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (p1 as AlertDialogBuilder).run {
                    message(TextLambda(text, 4))
                    positiveButton(DefaultPositiveButton(0), false)
                }
                return Unit
            }
            else -> {
                // Any kind other than 0 lands here, and p1 must then be a LiveFirestoreDataSource
                // or the cast throws.
                return (p1 as LiveFirestoreDataSource).observeLiveSequence(text)
            }
        }
    }
}
