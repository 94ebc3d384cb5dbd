/*
 * Holds the views, window, lifecycle, page listener, cutout helper, user agent and dialog shower
 * for a sign-in web page, along with a fixed sign-in URL.
 */
package app.streaming.marker

import android.net.Uri
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import app.index.IndexedItem
import app.ui.binding.WebViewBinding
import zenmetix.WebDialogShower
import browser.event.PageListener
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel

class SignInBrowserHelper(getBinding: () -> WebViewBinding, window: Window, lifecycleOwner: LifecycleOwner, viewEventReceiver: GripLiveIdSignInBrowserViewModel, displayCutoutGetter: IndexedItem, userAgent: String, webDialogShower: WebDialogShower) {

    val getBinding = getBinding
    val window = window
    val lifecycleOwner = lifecycleOwner
    /**
     * The view model is kept only as a PageListener, so code using this helper sees just that
     * interface.
     */
    val viewEventReceiver: PageListener = viewEventReceiver
    val displayCutoutGetter = displayCutoutGetter
    val userAgent = userAgent
    val webDialogShower = webDialogShower

    companion object {

        /**
         * Built once per class load. encodedAuthority takes its text as is, without escaping, so
         * the whole string after the https scheme comes out unchanged.
         */
        val signInUrl: String = Uri.Builder().scheme("https").encodedAuthority("service.example/auth/id-pw-login").build().toString()
    }
}
