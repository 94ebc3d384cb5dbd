/*
 * Hosts a WebView screen whose subclasses supply the page model and the config used for the
 * user-agent suffix. createBinding inflates the binding once and reuses it across view recreation.
 * onDestroy then destroys the WebView and drops the binding. onResume and onPause toggle the back
 * callback and the WebView's paused state together, so back presses reach the page only while the
 * fragment is resumed. Page alert and confirm requests become dialogs, each answered through its
 * JsResult.
 */
package show.grip.presentation.web

import app.dialog6.showAlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.activity.OnBackPressedCallback
import co.dalleno.common.ui.fragment.BindingFragment
import app.common2.findBackPressedOwner
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.removeFromParent
import dialog.commonConfirmDialog
import app.ui.binding.BaseWebBinding
import app.dialog3.DeviceViewModel
import app.info3.GripLiveType
import timber.log.Timber as Logger
import app.ui.contract.SearchUiState
import show.grip.presentation.shared.view.WebDestinationWebView

/**
 *  Show Webview.
 */
abstract class WebFragment : BindingFragment<BaseWebBinding>(), WebDestinationWebView.OnJsDialogListener {

    /**
     * Binding reused across view recreation, released in [onDestroy].
     */
    private var binding4: BaseWebBinding? = null

    /**
     * Holds the JsResult of the latest alert or confirm; onDestroy cancels it so the script is not
     * left waiting on a dialog that went away with the fragment.
     */
    private var pendingJsResult: JsResult? = null

    /**
     * Created disabled; onResume enables it and onPause disables it.
     */
    private val backPressCallback = BackPressCallback()

    abstract fun createViewModel(): SearchUiState

    abstract fun createWebConfig(): DeviceViewModel

    inner class BackPressCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // The press is not handled natively but passed to the page as ANDROID_BACK, leaving
            // the page to decide what back means.
            requireBinding().webView.subscribeJavaScriptFuncType(JavaScriptFuncType.JavaScriptCallback.ANDROID_BACK)
        }
    }

    /**
     * Returns true once a dialog is shown or the result is answered, and false if any step throws.
     */
    override fun onJsAlert(message: String, result: JsResult): Boolean = try {
        pendingJsResult = result
        val fm = hideOnUserStayPauseFragmentManager()
        // If an alert dialog with this tag is already present, the new alert is confirmed at once
        // instead of stacking a second dialog.
        fm.findFragmentByTag(JS_ALERT_DIALOG_TAG)?.also {
            result.confirm()
        } ?: showAlertDialog(fm, JS_ALERT_DIALOG_TAG) {
            // The page's message, one button that answers the script.
            it.setMessageText { message }
            it.setButtonClick { result.confirm() }
        }
        true
    } catch (e: Exception) {
        Logger.tag("WebFragment").d(e, "onJsAlert")
        false
    }

    override fun onJsConfirm(message: String, result: JsResult): Boolean = try {
        pendingJsResult = result
        val fm = hideOnUserStayPauseFragmentManager()
        // A confirm that arrives while one is already shown is cancelled immediately, so that
        // script receives false.
        fm.findFragmentByTag(JS_CONFIRM_DIALOG_TAG)?.also {
            result.cancel()
        } ?: commonConfirmDialog(fm, JS_CONFIRM_DIALOG_TAG) {
            // Confirm answers the script with true; cancel and any other dismissal with false.
            it.message { message }
            it.onConfirm { result.confirm() }
            it.onCancel { result.cancel() }
            it.onDismiss { result.cancel() }
        }
        true
    } catch (e: Exception) {
        Logger.tag("WebFragment").d(e, "onJsConfirm")
        false
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseWebBinding {
        // Inflating and setting the model happen only once, so after the view is recreated the
        // same binding and WebView, with its loaded page, come back.
        if (binding4 == null) {
            binding4 = BaseWebBinding.inflate(inflater, container, false).also {
                it.setModel(createViewModel())
            }
        }
        // The reused root may still be attached to the previous container, so it is detached
        // before being returned; lifecycleOwner is pointed at the new view lifecycle each time.
        return binding4!!.apply {
            lifecycleOwner = viewLifecycleOwner
            root.removeFromParent()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingJsResult?.cancel()
        pendingJsResult = null
        // The WebView is torn down in onDestroy rather than onDestroyView because it outlives
        // individual view instances.
        binding4?.webView?.destroyWebView()
        binding4 = null
    }

    override fun onPause() {
        super.onPause()
        // Disabling the callback while paused leaves back presses to other handlers.
        backPressCallback.isEnabled = false
        requireBinding().webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        backPressCallback.isEnabled = true
        requireBinding().webView.resumeWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createBinding has set binding4 before this runs, so the listener and user-agent suffix
        // are applied on every view creation.
        binding4?.webView?.let { webView ->
            webView.onJsDialogListener = this
            val uaSuffix = createWebConfig().customAppUserAgentSuffix(GripLiveType.GRIP_SHOW)
            webView.setUserAgentSuffix(uaSuffix)
        }
        // Bound to viewLifecycleOwner so the registration ends with the view; if no owner is
        // found, back presses are never forwarded to the page.
        findBackPressedOwner()?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressCallback)
    }

    companion object {
        private const val JS_ALERT_DIALOG_TAG = "GripShowWebAlertDialog"
        private const val JS_CONFIRM_DIALOG_TAG = "GripShowWebConfirmDialog"
    }
}
