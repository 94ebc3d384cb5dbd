/*
 * Turns the AppsFlyer callback-based invite-link generation into one suspending call. fetch sets
 * the invite parameters from its constructor values, starts generation with the context from deps,
 * and suspends until ResponseCallback resumes it with either the link or an error.
 */
package invite

import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class InviteOneLinkFetcher(
    private val deps: InviteDeps,
    private val deepLink: String,
    private val referrer: String,
    private val description: String,
    private val campaign: String,
) {
    suspend fun fetch(): String = suspendCancellableCoroutine { continuation ->
        ShareInviteHelper.generateInviteUrl(deps.context).apply {
            addParameter("deep_link_value", deepLink)
            addParameter("", deepLink)
            addParameter("", referrer)
            addParameter("af_og_description", description)
            addParameter("", campaign)
            // Every generated link is marked as retargeting, whatever the caller passed.
            addParameter("is_retargeting", "true")
        }.generateLink(deps.context, ResponseCallback(continuation))
    }

    private class ResponseCallback(
        private val continuation: CancellableContinuation<String>,
    ) : LinkGenerator.ResponseListener {
        override fun onResponse(s: String?) {
            // A null link from the SDK resumes the caller with an empty string rather than an
            // error.
            continuation.resume(s ?: "")
        }

        override fun onResponseError(s: String?) {
            // The SDK's error text becomes the message of a plain Throwable, which fetch then
            // throws to its caller.
            continuation.resumeWithException(Throwable(s))
        }
    }
}
