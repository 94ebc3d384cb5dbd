/*
 * Adapts a two-argument function taking a String and a Continuation by casting the inherited value
 * a to CommonBrabeLiaViewModel, passing the string to setLabel, and returning Unit without
 * suspending.
 */
package app.mapping

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.a_2

class BrabeLiaCallback(
	arity: Int,
	owner: Any,
	owner_class: Class<*>?,
	owner_name: String,
	owner_args: String,
	var_args: Int,
) : a_2(arity, owner, owner_class, owner_name, owner_args, var_args), Function2<String, Continuation<Unit>, Any?> {
	override fun invoke(p1: String, p2: Continuation<Unit>): Any? {
		(a as CommonBrabeLiaViewModel).setLabel(p1)
		return Unit
	}
}
