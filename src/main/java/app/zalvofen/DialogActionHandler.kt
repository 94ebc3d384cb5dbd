/*
 * One function object whose variant picks its job: variant 0 fills in an alert dialog builder, and
 * any other variant tests whether a pair's first element equals label.
 */
package app.zalvofen

import app.color.ColorResBindingFactory
import app.dialog6.AlertDialogBuilder
import app.text.TextBindingFactory

class DialogActionHandler(@JvmField val label: String, @JvmField val variant: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (variant) {
        0 -> {
            (p1 as AlertDialogBuilder).apply {
                message(TextBindingFactory(label, 4))
                positiveButton(ColorResBindingFactory(0), false)
            }
            Unit
        }

        else -> (p1 as Pair<*, *>).first as String? == label
    }
}
