/*
 * Routes calls on a dynamic proxy by the annotation on the invoked method. A TusUploadFile method
 * must be a Kotlin suspend function: the upload runs on the IO dispatcher, its result or exception
 * resumes the caller's continuation, and invoke returns COROUTINE_SUSPENDED. A TusRequest method
 * looks up upload state by path and first argument, drops a completed or failed entry, and returns
 * a progress flow for that key. Any other method throws.
 */
package app.pelreno

import tusannotation.TusRequest
import tusannotation.TusUploadFile
import fB.i_2
import tuskey.UploadKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import upload2.TusConnector
import upload2.TusProgressFlow
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.jvm.kotlinFunction

class PelreNoHandler(
    private val holder: TusConnectorHolder
) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val annotation = method.annotations.firstOrNull { it is TusUploadFile || it is TusRequest }
        // Calling toString on a null receiver gives the string "null", so a call with no arguments
        // still yields a non-null key part.
        val params = args?.takeIf { it.isNotEmpty() }?.get(0).toString()
        val tusConnector = holder.tusConnector

        return when (annotation) {
            is TusUploadFile -> {
                // If kotlinFunction is null, as for a method without Kotlin metadata, the method
                // is treated as not suspend and rejected.
                val isSuspend = method.kotlinFunction?.isSuspend == true
                if (!isSuspend) {
                    throw UnsupportedOperationException("You must define suspend function to upload file with tus protocol.")
                }
                // The last argument of a proxied suspend call is its continuation.
                @Suppress("UNCHECKED_CAST")
                val continuation = args!!.lastOrNull() as Continuation<Any?>
                val scope = CoroutineScope(continuation.context)
                val action: suspend (Array<out Any?>) -> Any? = {
                    withContext(Dispatchers.IO) {
                        tusConnector.sendRequestBody(
                            target = annotation.path,
                            uri = params
                        )
                    }
                }
                // Drops the trailing continuation; the action receives these arguments but does
                // not read them.
                val arguments = args.slice(0 until args.size - 1)
                scope.launch(Dispatchers.IO + continuation.context) {
                    // runCatching turns a thrown exception into a failed Result, so the caller is
                    // resumed with the error instead of staying suspended.
                    continuation.resumeWith(kotlin.runCatching { action(arguments.toTypedArray()) })
                }

                // Tells the proxied suspend caller that its result will arrive later through the
                // continuation.
                COROUTINE_SUSPENDED
            }
            is TusRequest -> {
                // Calls with the same path and first-argument string share one entry in
                // uploadStates.
                val uploadKey = UploadKey(annotation.path, params)
                val pendingUploads = tusConnector.uploadStates
                val existingProgress = pendingUploads[uploadKey]
                val pendingUploadsFlow = tusConnector.progressFlow
                // A finished entry is dropped so observers start from a clean state.
                if (existingProgress == TusConnector.STATE_COMPLETED || existingProgress == TusConnector.STATE_FAILED) {
                    pendingUploads.remove(uploadKey)
                    pendingUploadsFlow.b(pendingUploads)
                }
                i_2.k(
                    TusProgressFlow(pendingUploadsFlow, uploadKey)
                )
            }
            else -> {
                throw IllegalArgumentException("You must use correct annotation.")
            }
        }
    }
}
