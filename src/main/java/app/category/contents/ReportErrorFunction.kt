/*
 * Sends each Throwable it receives to Timber's error-level logging, which reaches every planted
 * tree.
 */
package app.category.contents

import timber.log.Timber

internal class ReportErrorFunction(val errorReporter: Timber.Forest) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = errorReporter.e(e)
}
