/*
 * Hosts a full-screen dialog around one web view whose binding outlives the fragment's views. It
 * turns the view model's queues into dialogs, shares, dismissal, reloads and web flow dispatches,
 * and it answers the page's JavaScript alert and confirm calls with native dialogs. The binding is
 * made once and reused until onDestroy destroys the web view. The latest JavaScript dialog result
 * is held so that one still open at destruction is cancelled and the page is not left waiting.
 */
package show.grip.presentation.web.dialog

import app.ui.binding.WebBinding
import app.dialog6.showAlertDialog
import show.grip.touch.CategorySelectionThemedDialog
import dialog.commonConfirmDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.fragment.app.DialogFragment
import co.dalleno.share.ui.fragment.ShareDialogFragment
import app.info3.GripLiveType
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import timber.log.Timber
import app.common2.hideOnUserStayPauseFragmentManager as findDialogFragmentManager
import app.common2.removeFromParent
import show.grip.R
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import show.grip.presentation.shared.view.WebDestinationWebView

abstract class WebFlowDialogFragment : NavDestDialogFragment<WebBinding>(), WebDestinationWebView.OnJsDialogListener {
    /**
     * Set by the first createBinding and kept across view recreations so the same web view and
     * loaded page come back; it is cleared only in onDestroy.
     */
    var binding: WebBinding? = null

    abstract fun getViewModel(): WebFlowDialogViewModel

    /**
     * Holds only the latest alert or confirm result; an earlier one is overwritten here without
     * being answered.
     */
    var pendingJsResult: JsResult? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): WebBinding {
        // for reuse binding to prevent re-create webview
        val b = binding ?: WebBinding.inflate(inflater, container, false).also {
            it.setWebModel(getViewModel().viewBindingModel)
            binding = it
        }
        b.lifecycleOwner = viewLifecycleOwner
        // A reused root may still be attached to the previous view's parent and must be detached
        // first, since Android refuses to add a view that already has a parent.
        b.root.removeFromParent()
        return b
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is made, because onCreateDialog passes the resulting theme to
        // the dialog.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Grip_Shared_Dialog_Fullscreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases a page still blocked on an unanswered JavaScript dialog before the web view is
        // destroyed.
        pendingJsResult?.cancel()
        pendingJsResult = null
        binding?.webView?.destroyWebView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        requireBinding().webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        requireBinding().webView.resumeWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().webView?.apply {
            // dialog
            onJsDialogListener = this@WebFlowDialogFragment

            getViewModel().run {
                setUserAgentSuffix(device.userAgent(GripLiveType.GRIP_SHOW))
            }
        }

        getViewModel().run {
            val manager = findDialogFragmentManager()
            // A page the web page opens is shown in a web node dialog of the same group.
            toastQueue.observe(viewLifecycleOwner) { WebNodeDialogFragment.newInstance(it).show(manager, null) }
            scriptQueue.observe(viewLifecycleOwner) {
                ShareDialogFragment.Factory.newInstance(it).show(manager, null)
            }
            closeQueue.observe(viewLifecycleOwner) {
                // Allows state loss so that a close request arriving after state was saved still
                // dismisses the dialog.
                dismissAllowingStateLoss()
            }
            reloadQueue.observe(viewLifecycleOwner, { binding?.webView?.reloadDestination() })
            // The page's parsed callbacks go to this dialog's node of the web flow.
            errorQueue.observe(viewLifecycleOwner) {
                webFlowManager.dispatch(groupId, nodeId, it)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun onJsAlert(message: String, result: JsResult): Boolean =
        try {
            pendingJsResult = result

            findDialogFragmentManager().run {
                // While an alert with this tag is showing, a further alert is confirmed at once
                // instead of stacking a second dialog.
                if (findFragmentByTag(ALERT_DIALOG_TAG) != null) {
                    result.confirm()
                } else {
                    showAlertDialog(this, ALERT_DIALOG_TAG) {
                        it.setMessageText { message }
                        // Its button, Back and a tap outside all close it, and each answers the page.
                        it.setDismiss { result.confirm() }
                    }
                }
            }
            true
        } catch (e: Exception) {
            Timber.tag("WebFlowDialogFragment").d(e, "onJsAlert")
            // On failure the result is left unanswered here, and false reports the alert as not
            // handled.
            false
        }

    override fun onJsConfirm(message: String, result: JsResult): Boolean =
        try {
            pendingJsResult = result

            findDialogFragmentManager().run {
                // A confirm arriving while another is showing is answered no at once.
                if (findFragmentByTag(CONFIRM_DIALOG_TAG) != null) {
                    result.cancel()
                } else {
                    commonConfirmDialog(this, CONFIRM_DIALOG_TAG) {
                        // Dismissal also follows a confirm, so this flag keeps onDismiss from
                        // answering the same result a second time with cancel.
                        var confirmed = false
                        it.message { message }
                        it.onConfirm { confirmed = true; result.confirm() }
                        // The cancel button, Back and a tap outside all close it unconfirmed: the
                        // page reads "no".
                        it.onDismiss { if (!confirmed) result.cancel() }
                    }
                }
            }
            true
        } catch (e: Exception) {
            Timber.tag("WebFlowDialogFragment").d(e, "onJsConfirm")
            false
        }

    companion object {
        private const val ALERT_DIALOG_TAG = "GripShowWebAlertDialog"
        private const val CONFIRM_DIALOG_TAG = "GripShowWebConfirmDialog"
    }
}
