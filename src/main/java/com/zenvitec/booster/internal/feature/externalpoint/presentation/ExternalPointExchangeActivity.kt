/*
 * Hosts a WebView for the external point exchange page. onCreate inflates the layout and injects
 * dependencies from the user component. If that component exists, it fetches the config on an IO
 * thread, keeps only an enabled plugin, and loads its landing URL with the user ID appended. If
 * the component is missing, it shows a login-needed message, and if the plugin lookup fails, the
 * activity finishes. The WebViewClient switches the progress bar, refresh spinner and error view
 * as pages load or fail. A JavaScript bridge lets the page close the activity or ask for dark
 * mode.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.StringRes
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstActivityExternalPointExchangeBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.config.domain.model.WelveViaConfig
import com.zenvitec.booster.internal.feature.config.domain.model.ExternalPointPlugin
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchWelveViaConfig
import com.zenvitec.booster.internal.feature.user.di.UserId
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@UserScope
internal class ExternalPointExchangeActivity : DestroyableAppCompatActivity() {

    /**
     * Set in onCreate before any client or bridge is attached, and read by every view callback
     * below.
     */
    private lateinit var binding: BstActivityExternalPointExchangeBinding

    /**
     * Injected only when WelveVia.userComponent exists; it is read only in that branch of
     * onCreate.
     */
    @Inject
    internal lateinit var fetchWelveViaConfig: FetchWelveViaConfig

    /**
     * Also left uninitialised without a user component; it is read only when building the landing
     * URL.
     */
    @Inject
    @UserId
    internal lateinit var userId: String

    override val welveViaActivityTag: WelveViaActivityTag
        get() = WelveViaActivityTag.EXTERNAL_POINT_EXCHANGE

    override val welveViaPage: Page
        get() = Page.NaverPayPointExchange

    /**
     * Holds the config subscription, so onDestroy can dispose it before a late result touches
     * views.
     */
    private val disposables = CompositeDisposable()

    /**
     * Exposed to page scripts under the name "WelveVia" once the plugin URL is known.
     */
    class WebViewJavascriptInterface(private val activity: Activity) {

        @JavascriptInterface
        fun close() {
            activity.finish()
        }

        @JavascriptInterface
        fun isDarkMode(): Boolean {
            // Only the night bits of uiMode are compared, so both "night no" and "undefined"
            // report false.
            return when (activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES -> true
                else -> false
            }
        }
    }

    private val webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Loading ended, so the progress bar hides and any pull-to-refresh spinner stops.
            binding.progressBar.visibility = View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            // Every new load, reloads included, hides an earlier error so a retry starts clean.
            binding.errorView.visibility = View.GONE
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Only main-frame failures show the error; failed images or scripts leave the page as
            // is, and a null request counts as not main frame.
            if (request?.isForMainFrame == true) {
                showErrorMessage(R.string.bst_retry_suggestion_message)
            }
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: RenderProcessGoneDetail?
        ): Boolean {
            BuzzLog.e("ExternalPointExchangeActivity", "WebView render process gone")
            if (view == binding.webView) {
                // Hides the dead WebView so the error view is what remains on screen.
                binding.webView.visibility = View.GONE
            }
            showErrorMessage(R.string.bst_retry_suggestion_message)
            // Returning true tells the system the crash is handled, so the app process keeps
            // running; the crashed WebView must not be used again.
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BstActivityExternalPointExchangeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The safe call skips injection when there is no user component, and the check below then
        // keeps every injected field unread.
        WelveVia.userComponent?.inject(this)
        if (WelveVia.userComponent == null) {
            showErrorMessage(R.string.bst_login_needed)
        } else {
            // The selector narrows the config to an enabled plugin; the result is observed on the
            // main thread because the handlers touch views.
            fetchWelveViaConfig()
                .map { EnabledExternalPointPluginSelector(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { plugin ->
                        val landingUrl = plugin?.landingUrl
                        // With no landing URL, the activity logs and closes instead of showing an
                        // empty page.
                        if (landingUrl != null) {
                            binding.webView.setWebChromeClient(WebChromeClient())
                            binding.webView.setWebViewClient(webViewClient)
                            // Caching is off, so every load and refresh fetches the page fresh;
                            // JavaScript and DOM storage are on for the page and the bridge.
                            binding.webView.settings.apply {
                                loadWithOverviewMode = true
                                useWideViewPort = true
                                javaScriptEnabled = true
                                cacheMode = WebSettings.LOAD_NO_CACHE
                                domStorageEnabled = true
                                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                            }
                            // Registered before loadUrl so the interface is visible to the first page.
                            binding.webView.addJavascriptInterface(
                                WebViewJavascriptInterface(this),
                                "WelveVia"
                            )
                            // The user ID becomes a query parameter: landing URL L and ID u load
                            // "L?userID=u".
                            binding.webView.loadUrl("$landingUrl?userID=$userId")
                        } else {
                            BuzzLog.e(
                                "ExternalPointExchange",
                                "Cannot find a external point plugin"
                            )
                            // Finishes without an error view, so the user simply returns to the
                            // previous screen.
                            finish()
                        }
                    },
                    { throwable ->
                        BuzzLog.e(
                            "ExternalPointExchange",
                            "Cannot find a external point plugin $throwable"
                        )
                        // A failed config fetch is treated the same way as a missing plugin: log,
                        // then close.
                        finish()
                    }
                )
                .also { disposables.add(it) }

            // Pull-to-refresh reloads the current page; onPageFinished clears the spinner again.
            binding.swipeRefreshLayout.setOnRefreshListener {
                binding.webView.reload()
            }

            // The page session is tracked only when a user component exists.
            UserEventTracker.trackPageSessionStart(Page.NaverPayPointExchange)
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed and then the subscription is disposed; both run on the main
        // thread, so no config callback can run between them.
        binding.webView.destroy()
        disposables.clear()
        super.onDestroy()
    }

    private fun showErrorMessage(@StringRes messageResId: Int) {
        val message = resources.getString(messageResId)
        if (message != null) {
            // The error view stays visible until the next page start hides it.
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.setMessage(message)
        } else {
            binding.errorView.visibility = View.GONE
        }
    }

    /**
     * Only the Enabled variant passes; any other plugin state maps to null.
     */
    private object EnabledExternalPointPluginSelector : (WelveViaConfig) -> ExternalPointPlugin.Enabled? {
        override fun invoke(config: WelveViaConfig): ExternalPointPlugin.Enabled? {
            val plugin = config.plugins.externalPoint
            return if (plugin is ExternalPointPlugin.Enabled) {
                plugin
            } else {
                null
            }
        }
    }

    companion object {
        /**
         * The intent carries no extras; all state comes from injection and the fetched config.
         */
        @JvmStatic
        fun makeStartActivityIntent(context: Context) =
            Intent(context, ExternalPointExchangeActivity::class.java)

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(makeStartActivityIntent(context))
        }
    }
}
