/*
 * Hosts a WebView that loads a sign-in page and passes its events and the view model's output on.
 * initialize configures the web view from a SignInBrowserHelper and then loads the sign-in URL.
 * View-model events go through a UiEventAdapter to SignInBrowserParams, which holds the navigator.
 * The back key moves through the page history before leaving the screen.
 */
package live.grip.presentation.signin.id.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.streaming.marker.SignInBrowserHelper
import app.streaming.marker.SignInBrowserParams
import browser.SignInNavigator
import zenmetix.WebDialogShower
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.WebViewBinding
import app.adapter2.UiEventAdapter
import live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel

@AndroidEntryPoint
internal class GripLiveIdSignInBrowserFragment : 
    BaseViewModelFragment<WebViewBinding, GripLiveIdSignInBrowserViewModel>() {

    override val viewModel: GripLiveIdSignInBrowserViewModel by viewModels()

    private val dialogShower: WebDialogShower by lazy {
        WebDialogShower(this)
    }
    
    private val helper: SignInBrowserHelper by lazy {
        // Passing ::binding lets the helper read the binding only when it needs it, after the view
        // exists. The view model's viewEventReceiver is handed over so web view events reach the
        // view model.
        SignInBrowserHelper(::binding, this, viewModel.viewEventReceiver, dialogShower)
    }

    private val navigator: SignInNavigator by lazy {
        SignInNavigator(this)
    }
    
    private val browserParams: SignInBrowserParams by lazy {
        // Like the helper, these params are built on first use and read the binding through a
        // reference.
        SignInBrowserParams(::binding, navigator)
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): WebViewBinding {
        return WebViewBinding.inflate(inflater, container, false)
    }
    
    /**
     * loadUrl comes last, so the receiver, window, dialog shower and user agent are all set before
     * the first page request.
     */
    override fun initialize() {
        setupView()
        with(helper) {
            bindingProvider().webView.run {
                // The web view observes the view lifecycle rather than the fragment's, so it
                // follows destruction and recreation of the view.
                this@GripLiveIdSignInBrowserFragment.viewLifecycleOwner.lifecycle.addObserver(this)
                setViewEventReceiver(viewEventReceiver)
                setDisplayCutoutGetter(displayCutoutGetter)
                setWindow(window)
                setDialogShower(webDialogShower)
                appendUserAgent(userAgent)
                loadUrl(signInUrl)
            }
        }
    }

    override fun observeEvents() {
        viewModel.events.observe(viewLifecycleOwner, UiEventAdapter(browserParams))
    }

    /**
     * Steps back in the page history while there is any. Only when there is none does it leave
     * through the navigation controller.
     */
    override fun onBackPressed() {
        binding.run {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                findNavController().navigateUp()
            }
        }
    }
}
