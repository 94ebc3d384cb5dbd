/*
 * Hosts the mail sign-in page in a WebView. Lazy helpers share this fragment: eventReceiver passes
 * page events to the view model, webConfig bundles the binding, that receiver and the dialog
 * shower, and stateRenderer draws each view model state. initViews wires the WebView from
 * webConfig and then loads the login address. Back presses go back through web history before
 * leaving the screen.
 */
package live.grip.presentation.signin.mail.view

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import dagger.hilt.android.AndroidEntryPoint

import app.ui.binding.WebViewBinding

import live.grip.presentation.signin.mail.viewmodel.GripLiveMailSignInBrowserViewModel

import app.signin.mail.MailSignInBrowserHolder
import app.signin.mail.MailSignInBrowserRouter

import navigation.NavControllerFinder

@AndroidEntryPoint
internal class GripLiveMailSignInBrowserFragment : Hilt_GripLiveMailSignInBrowserFragment<WebViewBinding>() {

    private val viewModel: GripLiveMailSignInBrowserViewModel by viewModels()

    private val eventReceiver by lazy { MailSignInEventReceiver(viewModel) }

    /**
     * dialogShower is declared below, but because both are lazy it is only created when webConfig
     * is first read.
     */
    private val webConfig by lazy { MailSignInBrowserHolder(this, ::binding, eventReceiver, dialogShower) }

    private val dialogShower by lazy { MailSignInDialogShower(this) }

    private val stateRenderer by lazy { MailSignInBrowserRouter(this, ::binding) }

    //region Lifecycle

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The view is not attached here; the fragment container attaches it.
        return WebViewBinding.inflate(inflater, container, false)
    }

    //endregion

    //region Setup

    override fun initViews() {
        super.initViews()
        // This first read of webConfig also creates eventReceiver, dialogShower and the view
        // model.
        webConfig.run {
            val webView = bindingProvider().webView
            lifecycleOwner.lifecycle.addObserver(webView)
            webView.setViewEventReceiver(viewEventReceiver)
            webView.setDisplayCutoutGetter(displayCutoutGetter)
            webView.setWindow(window)
            webView.setDialogShower(webDialogShower)
            webView.appendUserAgent(userAgent)
            // The page loads only after every handler is set, so its first events and dialogs have
            // somewhere to go.
            webView.loadUrl(MailSignInBrowserHolder.emailLoginUrl)
        }
    }

    //endregion

    //region Implementation

    override fun observeViewModel() = viewModel.state.observe(viewLifecycleOwner, stateRenderer::render)

    /**
     * Pages opened inside the WebView are undone one at a time. Only when there is no web history
     * left does the screen navigate up.
     */
    override fun handleBackPress() {
        binding.webView.run {
            when (canGoBack()) {
                true -> binding.webView.goBack()
                else -> NavControllerFinder.find(this@GripLiveMailSignInBrowserFragment).navigateUp()
            }
        }
    }

    //endregion
}
