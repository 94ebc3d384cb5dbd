/*
 * Groups a getter for the main WebView with the navigator holder, so browser view code receives
 * both through one object.
 */
package app.presentation.browser

import android.webkit.WebView
import talvotix.NavControllerFragmentManagerHolder
import live.grip.presentation.main.browser.view.fragment.GripLiveMainBrowserFragment

class BrowserViewBinder(
    getMainWebView: GripLiveMainBrowserFragment.WebViewReference,
    navigator: NavControllerFragmentManagerHolder,
) {
    val mainWebView: () -> WebView = getMainWebView
    val navigator = navigator
}
