/*
 * Error callback that accepts any Throwable and silently drops it.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

internal object ErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // Errors are ignored
    }
}
