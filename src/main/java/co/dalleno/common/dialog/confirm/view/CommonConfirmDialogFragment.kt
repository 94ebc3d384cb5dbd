/*
 * Two-button confirm dialog that follows the same binding flow as the alert. bindDialog reads
 * dialogState once when the view is created and binds the title, the subtitle, the negative action
 * to firstButton and the positive action to secondButton. The root listener and isCancelable both
 * follow dialogState.isCancellable, so one flag governs every way of closing the dialog except the
 * buttons.
 */
package co.dalleno.common.dialog.confirm.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.click.ActionClickListener
import app.click.ConfirmDialogPresenter
import app.click.TripleActionClickListener
import co.dalleno.common.dialog.core.view.CommonDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding4.ButtonTextBinding
import app.dialog2.CommonDialogState

@AndroidEntryPoint
class CommonConfirmDialogFragment : CommonDialogFragment<ButtonTextBinding>() {
    /**
     * Lazy, so the presenter is built on the first bind and shared by both buttons and the root
     * listener.
     */
    private val presenterLazy = lazy { ConfirmDialogPresenter(this) }
    var dialogState: CommonDialogState = CommonDialogState()

    /**
     * The framework calls this only for a cancel (Back or an outside tap), and only when
     * isCancelable is true.
     */
    override fun onCancel(dialog: DialogInterface) {
        dialogState.onDialogDismissed.invoke()
    }
    
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ButtonTextBinding {
        return ButtonTextBinding.inflate(layoutInflater, container, false)
    }

    override fun bindDialog() {
        val presenter = presenterLazy.value
        with(presenter) {
            with(dialogState) {
                // Unlike the alert, this root listener takes no index argument.
                if (isCancellable) {
                    fragment.getBinding().root.setOnClickListener(
                        ActionClickListener(this, presenter)
                    )
                }
                fragment.getBinding().contentBinding.titleView.bindMessage(contentState.titleTextOrResIdState)
                fragment.getBinding().contentBinding.subtitleView.bindMessage(contentState.descriptionTextOrIdState)

                val negativeButtonState = controlState.negativeButtonState
                // The negative button keeps the style from its layout. Only the positive button
                // gets a text appearance from the state.
                fragment.getBinding().footerBinding.firstButton.run {
                    bindMessage(negativeButtonState.textOrResIdState)
                    // Both buttons run the same three steps: the button's action, the dismiss
                    // callback, then dismiss.
                    setOnClickListener(
                        TripleActionClickListener(
                            negativeButtonState,
                            this@with,
                            presenter,
                        )
                    )
                }

                fragment.getBinding().footerBinding.secondButton.run {
                    val positiveButtonState = controlState.positiveButtonState
                    bindMessage(positiveButtonState.textOrResIdState)
                    // This applies positiveButtonState.styleResId.
                    setTextAppearance(context, positiveButtonState.styleResId)
                    setOnClickListener(
                        TripleActionClickListener(
                            positiveButtonState,
                            this@with,
                            presenter,
                        )
                    )
                }

                val isCancellable = isCancellable
                // With this false, Back and outside taps neither close the dialog nor reach
                // onCancel.
                fragment.isCancelable = isCancellable
            }
        }
    }
}
