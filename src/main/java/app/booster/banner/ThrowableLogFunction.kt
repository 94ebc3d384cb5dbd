/*
 * Wraps a Timber tree as a (Throwable) -> Unit that logs each throwable at error level.
 */
package app.booster.banner

import timber.log.Timber as Logger

private class ThrowableLogFunction(
  private val receiver: Logger.Tree,
) : Function1<Throwable, Unit> {

  override fun invoke(throwable: Throwable) {
    receiver.e(throwable)
  }
}
