package app.join.callbacks

import alertdialog.AlertDialogScope

import app.dispatch5.ColorIdSupplier

import app.factory5.ViewDependencyLambda

/** Either fills an alert dialog with [value] or tests a string against it, depending on [tag]. */
class TaggedFunction(
    val value: String,
    val tag: Int
) : Function1<Any?, Any?> {

    /**
     * Tag 0 returns Unit for the dialog builder; any other tag returns a Boolean.
     */
    override fun invoke(p1: Any?): Any = when (tag) {
        0 -> {
            val builder = p1 as AlertDialogScope

            builder.message(ViewDependencyLambda(value, 1))
            // The positive button is set not to auto-dismiss (false) here.
            builder.positiveButton(ColorIdSupplier(0), false)
            Unit
        }

        else -> {
            val string = p1 as String
            // Plain equality, so the match is case-sensitive and exact.
            string == value
        }
    }
}
