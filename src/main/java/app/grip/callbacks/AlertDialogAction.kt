/*
 * Wraps two type-keyed actions as one single-argument function: operation 0 fills an alert
 * dialog's content and color, and any other operation observes boosters for the stored type.
 */
package app.grip.callbacks

import app.dispatch5.ColorIdSupplier
import app.factory.AndroidViewDependencyProvider
import app.dialog6.AlertDialogBuilder
import ui.rx.LiveFirestoreDataSource

class AlertDialogAction(val type: String, val operation: Int) : Function1<Any, Any?> {

    override fun invoke(p1: Any): Any? {
        // An argument that does not match the chosen branch fails its cast with
        // ClassCastException.
        return when (operation) {
            0 -> invokeImpl(p1 as AlertDialogBuilder)
            else -> invokeImpl(p1 as LiveFirestoreDataSource)
        }
    }

    fun invokeImpl(alertDialogBuilder: AlertDialogBuilder) {
        alertDialogBuilder.setContent(AndroidViewDependencyProvider(type, 4))
        alertDialogBuilder.setColor(ColorIdSupplier(0), false)
    }

    fun invokeImpl(liveFirestoreDataSource: LiveFirestoreDataSource): Any? {
        return liveFirestoreDataSource.observeBoosters(type)
    }
}
