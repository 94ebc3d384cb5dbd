package app.handlers

import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToErrorHandler constructor(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Any? {
  /**
   * Casts the bound receiver, so this reference only works when bound to a GalnoToViewModel.
   */
  override operator fun invoke(error: Throwable): Any? {
    (receiver as GalnoToViewModel).handleError(error)
    return Unit
  }
}
