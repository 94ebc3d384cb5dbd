/*
 * Single-button alert built on CommonDialogFragment. bindDialog runs from onViewCreated and reads
 * dialogState to bind the title, the subtitle and one footer button, and also a root click
 * listener when the dialog is cancellable. dialogState is read only there, so assign it before the
 * view is created. Changes made after that are not shown until the view is recreated.
 */
package co.dalleno.common.dialog.alert.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import bottomsheet.AlertMessageBinder
import bottomsheet.BottomSheetItemClickListener
import bottomsheet.ChatClickListener
import co.dalleno.common.dialog.core.view.CommonDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.ThreeViewBinding
import app.dialog2.CommonDialogState

/**
 * Alert with a single button; onDialogDismissed runs on every close: after the button's action, on a tap
 * outside the content and on Back (onCancel).
 */
@AndroidEntryPoint
class CommonAlertDialogFragment : CommonDialogFragment<ThreeViewBinding>() {
    /**
     * The presenter is created on the first bind and then reused for every later view of this
     * fragment instance.
     */
    private val presenterLazy = lazy { AlertMessageBinder(this) }
    /**
     * Callers that never assign it get a default-constructed state.
     */
    var dialogState: CommonDialogState = CommonDialogState()

    override fun onCancel(dialog: DialogInterface) {
        dialogState.onDialogDismissed.invoke()
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ThreeViewBinding {
        return ThreeViewBinding.inflate(layoutInflater, container, false)
    }

    override fun bindDialog() {
        val presenter = presenterLazy.value
        with(presenter) {
            with(dialogState) {
                // The root only gets a click listener when the dialog is cancellable, so a
                // non-cancellable alert ignores taps on it.
                if (isCancellable) {
                    fragment.getBinding().root.setOnClickListener(
                        ChatClickListener(0, this, presenter)
                    )
                }
                fragment.getBinding().contentBinding.titleView.bindMessage(contentState.titleTextOrResIdState)
                fragment.getBinding().contentBinding.subtitleView.bindMessage(contentState.descriptionTextOrIdState)

                val positiveButtonState = controlState.positiveButtonState
                fragment.getBinding().footerBinding.button.run {
                    bindMessage(positiveButtonState.textOrResIdState)
                    // The style comes from the state, while the text is bound just above.
                    setTextAppearance(context, positiveButtonState.styleResId)
                    setOnClickListener(
                        BottomSheetItemClickListener(
                            positiveButtonState,
                            this@with,
                            presenter,
                            0,
                        )
                    )
                }

                val isCancellable = isCancellable
                // DialogFragment.isCancelable decides whether Back and outside taps cancel the
                // dialog, and therefore whether onCancel runs.
                fragment.isCancelable = isCancellable
            }
        }
    }
}
