package app.navigation6

import di.NavigateMainBrowserParser
import di.StreamingParser

/**
 * NavigateMainBrowserParser와 StreamingParser를 묶는 클래스.
 */
class BrowserStreamingParsers(
    val navigateMainBrowserParser: NavigateMainBrowserParser,
    val streamingParser: StreamingParser,
)
