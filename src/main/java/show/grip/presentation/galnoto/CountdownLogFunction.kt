/*
 * A callable reference that passes each countdown state change to the logger bound as its
 * receiver. If that receiver is not a LiveCastLogger, invoke throws ClassCastException.
 */
package show.grip.presentation.galnoto

import kotlin.jvm.internal.FunctionReferenceImpl
import logging.LiveCastLogger

class CountdownLogFunction(
    arity: Int,
    owner: Any,
    receiverClass: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    receiverClass,
    name,
    signature,
    flags
), (GalnoToViewModel.Countdown.CountDownState) -> Unit {

    override fun invoke(p1: GalnoToViewModel.Countdown.CountDownState) {
        val logger: LiveCastLogger = receiver as LiveCastLogger
        logger.logCountDownChanged(p1)
    }
}
