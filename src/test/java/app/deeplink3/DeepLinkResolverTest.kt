/*
 * Drives DeepLinkResolver with the live-scheme finder and the two browser and streaming parsers,
 * and compares the NavigationEvent it yields. A main-browser link carries its decoded url. A
 * missing parameter yields Undefined with that parameter's name. The streaming route yields Empty,
 * and a link of another scheme yields Undefined("schemeSpec").
 */
package app.deeplink3

import android.net.Uri
import app.navigation5.NavigationEvent
import app.navigation6.BrowserStreamingParsers
import app.navigation6.GripLiveSchemeSpecFinder
import di.NavigateMainBrowserParser
import di.StreamingParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkResolverTest {

    private val resolver = DeepLinkResolver(
        GripLiveSchemeSpecFinder(),
        BrowserStreamingParsers(NavigateMainBrowserParser(), StreamingParser()),
    )

    @Test
    fun mainBrowserLinkOpensItsUrl() {
        // The url parameter is percent-encoded in the link, and the event carries it decoded.
        val uri = Uri.parse("griplive://navigateMainBrowser?url=https%3A%2F%2Flive.example%2Fevent")
        assertEquals(NavigationEvent.NavigateMainBrowser("https://live.example/event"), resolver.parse(uri).blockingGet())
    }

    @Test
    fun mainBrowserLinkWithoutUrlIsUndefined() {
        // Undefined names the missing parameter, here "url".
        assertEquals(NavigationEvent.Undefined("url"), resolver.parse(Uri.parse("griplive://navigateMainBrowser")).blockingGet())
    }

    @Test
    fun streamingLinkNeedsNoNavigation() {
        // the route the live main screen opens when it starts on streaming
        assertEquals(NavigationEvent.Empty, resolver.parse(Uri.parse("griplive://streaming")).blockingGet())
    }

    @Test
    fun linkOfAnotherSchemeIsUndefined() {
        // "gripshow" is not the live scheme, so the scheme-spec lookup itself fails, even though
        // the route name is a known one.
        assertEquals(NavigationEvent.Undefined("schemeSpec"), resolver.parse(Uri.parse("gripshow://streaming")).blockingGet())
    }
}
