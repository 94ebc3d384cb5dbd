package app.deferredlink

import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.core.Maybe
import sdk.DynamicLinkResolver

/**
 * The deferred deep link of an install (a link opened before the app was installed), handed to the
 * scheme view models: the dynamic link the launch [intent] carries, read through the app's
 * [DynamicLinkResolver]. The shorts and live-play landing lookups the launch screen also made wait
 * on use cases the build lacks (see the README).
 */
class GetDeferredDeepLink(
    private val dynamicLinkResolver: DynamicLinkResolver,
    private val intent: Intent,
) {

    /** The link, or empty when the intent carries none. */
    fun fetch(): Maybe<Uri> =
        dynamicLinkResolver.resolveDynamicLink(intent)
            .filter { it.isPresent }
            .map { it.get() }
}
