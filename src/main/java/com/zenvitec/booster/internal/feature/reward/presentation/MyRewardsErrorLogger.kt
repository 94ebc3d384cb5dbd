/*
 * Logs a failed rewards load as a warning under the MyRewardsViewModel tag, using the error's
 * message when it has one.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import com.zenvitec.booster.internal.library.logger.BuzzLog

internal object MyRewardsErrorLogger : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        val message = error?.message ?: "Failed to fetch my rewards"
        BuzzLog.w("MyRewardsViewModel", message)
    }
}
