package app.listener

import app.ui.binding.FrameButtonBinding

/**
 * Bad-network dialog body: the close button runs [onAction], which closes the dialog.
 */
class BadNetworkPresenter(
    private val binding: () -> FrameButtonBinding?,
    closeDialog: () -> Unit,
) {
    @JvmField
    val onAction: () -> Unit = closeDialog

    fun initView() {
        binding()!!.closeButton.setOnClickListener(DelegateClickListener(this))
    }
}
