package app.booster.banner

import app.logging.Logger

/**
 * Adapts the error reporter to a (String) -> Unit callback.
 */
private class StringLogFunction(
  private val receiver: Logger.ErrorReporter,
) : Function1<String, Unit> {

  override fun invoke(message: String) {
    receiver.reportMessage(message)
  }
}
