package app.handlers

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorReporterReference constructor(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Any? {
  /**
   * Casts the bound receiver to Logger.Tree and forwards the error to report.
   */
  override operator fun invoke(error: Throwable) = (receiver as Logger.Tree).e(error)
}
