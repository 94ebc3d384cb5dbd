/*
 * Asks Firebase Dynamic Links for the pending link carried by an Intent and turns the returned
 * Task into a Maybe.
 */
package app.analytics5

import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap
import android.content.Intent
import android.net.Uri
import app.common2.toMaybeList
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import java.util.Optional
import sdk.DynamicLinkResolver

class DynamicLinkFetcher : DynamicLinkResolver {

    override fun resolveDynamicLink(intent: Intent): MaybeMap<PendingDynamicLinkData, Optional<Uri>> {
        val dynamicLinks = FirebaseDynamicLinks.getInstance()
        val task = dynamicLinks.getDynamicLink(intent)
        val maybe = task.toMaybeList()
        // A PendingDynamicLinkData with no link maps to Optional.empty() instead of a null
        // element.
        val mapped = MaybeMap(maybe) {
            Optional.ofNullable(it.link)
        }
        return mapped
    }
}
