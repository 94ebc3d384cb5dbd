/*
 * Runs one of three deferred actions chosen by flowVariant, casting fromTask and payloadObj to the
 * types that branch needs, so a mismatch throws ClassCastException. Variant 0 cancels the task
 * with interruption only when the worker's result future holds a Cancellation, and a null task
 * then throws. Variant 1 wraps the GL error in a ProcessingException for the stage's error
 * listener. Any other value has the manager process a new ArrayList copy of its purchases,
 * together with the runnable.
 */
package app.channel.support

import async.ListenableTask
import billing.PurchaseHistoryManager
import effect.VideoFrameStage
import futures.FutureState
import java.util.ArrayList
import media.ProcessingException
import util.GlHelper

class DeferredTaskRunnable(
    val flowVariant: Int,
    val fromTask: Any?,
    val payloadObj: Any?,
) : Runnable {

    override fun run() {
        when (flowVariant) {
            0 -> {
                val worker = fromTask as UserEntryDao
                val task = payloadObj as ListenableTask?
                if (worker.resultFuture.value is FutureState.Cancellation) {
                    task!!.cancel(true)
                }
            }

            1 -> {
                val stage = fromTask as VideoFrameStage
                val event = ProcessingException.from(payloadObj as GlHelper.GlException?)
                stage.errorListener.onError(event)
            }

            else -> {
                val manager = fromTask as PurchaseHistoryManager
                val runnable = payloadObj as Runnable
                manager.processPurchases(ArrayList(manager.purchases), runnable)
            }
        }
    }
}
