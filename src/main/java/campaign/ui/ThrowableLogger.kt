/*
 * Singleton error handler that prints the throwable's stack trace to standard error.
 */
package campaign.ui

object ThrowableLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
