/*
 * Error handler for scratch subscriptions; every error is silently discarded.
 */
package com.zenvitec.booster.internal.feature.component

internal val ScratchLotteryIgnoreError: (Throwable) -> Unit = {}
