package show.grip.presentation.web.dialog

import BH.WebBinding
import M7.ChildFragmentDialogs
import show.grip.touch.CategorySelectionThemedDialog
import Q7.ConfirmDialogs
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JsResult
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.info3.ServiceType
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import timber.log.Timber
import app.common2.findDialogFragmentManager
import app.common2.removeFromParent
import p4.ViewBinding
import show.grip.presentation.R
import show.grip.presentation.shared.view.WebDestinationWebView

/**
 * Full-screen dialog that hosts a web view. It keeps one binding across view re-creation and
 * answers the page's JS alert and confirm calls with native dialogs.
 */
abstract class WebFlowDialogFragment : NavDestDialogFragment(), WebDestinationWebView.OnJsDialogListener {
    var binding: WebBinding? = null

    abstract fun getViewModel(): WebFlowDialogViewModel

    var pendingJsResult: JsResult? = null

    override fun createBindingView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // for reuse binding to prevent re-create webview
        val b = binding ?: WebBinding.inflate(inflater, container, false).also {
            it.webModel = getViewModel().getViewBindingModel()
            binding = it
        }
        // The view lifecycle owner is new on each view creation, so a reused binding must be
        // pointed at the current one.
        b.lifecycleOwner = viewLifecycleOwner
        // A reused root may still be attached to the previous container, and Android throws when a
        // view that has a parent is added again.
        b.root.removeFromParent()
        return b
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.Grip_Shared_Dialog_Fullscreen)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancel any JS dialog result still unanswered, so the page's script is not left waiting
        // after the fragment goes away.
        pendingJsResult?.cancel()
        pendingJsResult = null
        // The web view is destroyed here, not per view, because the binding outlives view
        // re-creation.
        binding?.webView?.destroyWebView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        (requireBinding() as WebBinding).webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        (requireBinding() as WebBinding).webView.resumeWebView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireBinding() as WebBinding).webView?.apply {
            // dialog
            setOnJsDialogListener(this@WebFlowDialogFragment)

            getViewModel().run {
                subscribeJavaScriptFuncType(device.getType(ServiceType.GRIP_SHOW))
            }
        }

        getViewModel().run {
            val manager = findDialogFragmentManager()
            toastQueue.observe(viewLifecycleOwner, showToast(manager))
            shareQueue.observe(viewLifecycleOwner,
                Observer(shareText(this@WebFlowDialogFragment, this))
            )
            scriptQueue.observe(viewLifecycleOwner,
                evaluateJavaScript(manager)
            )
            closeQueue.observe(viewLifecycleOwner,
                closeDialog(manager)
            )
            // The binding is null after onDestroy, so a late reload does nothing.
            reloadQueue.observe(viewLifecycleOwner, { binding?.webView?.reload() })
            errorQueue.observe(
                viewLifecycleOwner,
                errorCloseDialog(this@WebFlowDialogFragment)
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun onJsAlert(title: String, result: JsResult): Boolean =
        try {
            // Only the latest result is kept, and a newer one replaces it.
            pendingJsResult = result

            findDialogFragmentManager().run {
                // If an alert is already showing, a second one is confirmed at once instead of
                // stacking dialogs.
                if (findFragmentByTag(ALERT_DIALOG_TAG) != null) {
                    result.confirm()
                } else {
                    ChildFragmentDialogs.show(this, ALERT_DIALOG_TAG) {
                        this.title = title
                        onConfirm = { result.confirm() }
                    }
                }
            }
            // True means this fragment answers the result. False is returned when showing the
            // dialog throws.
            true
        } catch (e: Exception) {
            Timber.tag("WebFlowDialogFragment").d(e, "onJsAlert")
            false
        }

    override fun onJsConfirm(title: String, result: JsResult): Boolean =
        try {
            pendingJsResult = result

            findDialogFragmentManager().run {
                // A confirm that arrives while another is open is cancelled, so the page sees
                // "no".
                if (findFragmentByTag(CONFIRM_DIALOG_TAG) != null) {
                    result.cancel()
                } else {
                    ConfirmDialogs.show(this, CONFIRM_DIALOG_TAG) {
                        this.title = title
                        onConfirm = { result.confirm() }
                        onCancel = { result.cancel() }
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
