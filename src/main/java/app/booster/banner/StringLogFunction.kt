/*
 * Wraps a Timber tree as a (String) -> Unit that logs each message at error level.
 */
package app.booster.banner

import timber.log.Timber as Logger

private class StringLogFunction(
  private val receiver: Logger.Tree,
) : Function1<String, Unit> {

  override fun invoke(message: String) {
    receiver.e(message)
  }
}
