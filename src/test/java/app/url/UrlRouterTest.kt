/*
 * Checks how UrlRouter sorts URIs using UrlProvider's host settings. The cases are https on the
 * app's own host, other web links, and non-web schemes.
 */
package app.url

import android.net.Uri
import app.debug.UrlProvider
import app.deeplink.UrlScheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UrlRouterTest {

    private val router = UrlRouter(UrlProvider())

    @Test
    fun ownHttpsHostIsInternalOtherWebLinksAreWorldOtherSchemesNone() {
        assertEquals(UrlScheme.Https, router.resolve(Uri.parse("https://clips.example/live/1")))
        assertEquals(UrlScheme.World, router.resolve(Uri.parse("https://news.example/a")))
        // Same host as the first case but over plain http, and it counts as World, so the scheme
        // as well as the host decides Https.
        assertEquals(UrlScheme.World, router.resolve(Uri.parse("http://clips.example/live/1")))
        // A custom scheme resolves to null.
        assertNull(router.resolve(Uri.parse("grip://live/1")))
    }
}
