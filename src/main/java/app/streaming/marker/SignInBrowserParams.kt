/*
 * Pairs a lazy web view binding getter with a navigation holder for a sign-in browser screen.
 */
package app.streaming.marker

import app.navigation10.NavControllerHolder
import app.ui.binding.WebViewBinding

class SignInBrowserParams(getBinding: () -> WebViewBinding, navigator: NavControllerHolder) {

    val getBinding = getBinding
    val navigator = navigator
}
