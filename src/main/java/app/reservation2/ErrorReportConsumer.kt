/*
 * Turns the given Timber tree's e method into a (Throwable) -> Unit callback.
 */
package app.reservation2

import timber.log.Timber

internal fun errorReportConsumer(tree: Timber.Tree): (Throwable) -> Unit = tree::e
