package app.booster.banner

import app.logging.Logger

/**
 * Adapts the error reporter to a (Throwable) -> Unit callback.
 */
private class ThrowableLogFunction(
  private val receiver: Logger.ErrorReporter,
) : Function1<Throwable, Unit> {

  override fun invoke(throwable: Throwable) {
    receiver.reportError(throwable)
  }
}
