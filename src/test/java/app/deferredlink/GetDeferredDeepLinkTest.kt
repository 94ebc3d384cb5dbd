/*
 * Checks that GetDeferredDeepLink asks its resolver about the launch intent it was given and
 * relays the answer. A present link is emitted as the URI, and an empty Optional completes with no
 * value. The stub resolver rejects any intent that is not that exact launch instance.
 */
package app.deferredlink

import android.app.Application
import android.content.Intent
import android.net.Uri
import io.reactivex.rxjava3.core.Maybe
import java.util.Optional
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sdk.DynamicLinkResolver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetDeferredDeepLinkTest {

    /** Answers the launch intent it is given with [link]; other intents are an error. */
    private fun resolver(launch: Intent, link: Maybe<Optional<Uri>>) = object : DynamicLinkResolver {
        // The check is by reference (===), so an equal but different Intent would get the error.
        override fun resolveDynamicLink(intent: Intent): Maybe<Optional<Uri>> =
            if (intent === launch) link else Maybe.error(IllegalArgumentException("not the launch intent"))
    }

    @Test
    fun theLaunchIntentsDynamicLinkIsTheDeferredLinkAndNoLinkGivesNone() {
        val launch = Intent(Intent.ACTION_MAIN)
        val uri = Uri.parse("https://example.com/user/7")

        // assertResult(uri) expects exactly that URI and then completion.
        GetDeferredDeepLink(resolver(launch, Maybe.just(Optional.of(uri))), launch).fetch()
            .test().assertResult(uri)
        // An empty Optional becomes completion with no value and no error, so nothing is ever
        // emitted.
        GetDeferredDeepLink(resolver(launch, Maybe.just(Optional.empty())), launch).fetch()
            .test().assertResult()
    }
}
