package app.handlers

import app.common.Logger
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorReporterReference constructor(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Unit {
  /**
   * Casts the bound receiver to Logger.ErrorReporter and forwards the error to report.
   */
  override operator fun invoke(error: Throwable) = (receiver as Logger.ErrorReporter).report(error)
}
