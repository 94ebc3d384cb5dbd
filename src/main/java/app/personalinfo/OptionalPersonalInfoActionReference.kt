/*
 * Callable with no arguments, bound to a receiver. Invoking it casts that receiver to
 * OptionalPersonalInfoNavigatorViewModel and calls vc, so any other receiver type throws
 * ClassCastException.
 */
package app.personalinfo

import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel

class OptionalPersonalInfoActionReference(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Unit {
  override fun invoke() {
    (receiver as OptionalPersonalInfoNavigatorViewModel).vc()
  }
}
