/*
 * Wraps a no-argument function that, on every invoke, passes the SelectorDialogFragment companion
 * to DialogFactory.create and returns its result.
 */
package app.main.navigation

import co.dalleno.common.dialog.selector.SelectorDialogFragment
import app.adapter.DialogFactory

class SelectorDialogInvoker(private val receiver: SelectorDialogFragment.Companion) : Function0<Any?> {
    override fun invoke(): Any? {
        return DialogFactory.create(receiver)
    }

}
