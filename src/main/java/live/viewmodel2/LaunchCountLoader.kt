/*
 * Returns the first emitted launch count, or 0 when none or null.
 */
package live.viewmodel2

import kotlinx.coroutines.flow.firstOrNull

suspend fun LiveViewModel.getLaunchCount(): Long {
    val launchCount = launchCountHolder.getLaunchCount.repository.launchCount()
    return launchCount.firstOrNull() ?: 0L
}
