package app.navigation6

import android.net.Uri
import app.navigation5.NavigationEvent
import di.NavigateMainBrowserParser
import di.StreamingParser
import io.reactivex.rxjava3.core.Single

/**
 * NavigateMainBrowserParser와 StreamingParser를 묶는 클래스.
 */
class BrowserStreamingParsers(
    val navigateMainBrowserParser: NavigateMainBrowserParser,
    val streamingParser: StreamingParser,
) {
    /** Hands the link to the parser of the spec it names. */
    fun parse(uri: Uri, spec: GripLiveSchemeSpec): Single<NavigationEvent> = when (spec) {
        GripLiveSchemeSpec.NAVIGATE_MAIN_BROWSER -> navigateMainBrowserParser.parse(uri)
        GripLiveSchemeSpec.STREAMING -> streamingParser.parse(uri)
    }
}
