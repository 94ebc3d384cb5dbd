package toastui

import co.dalleno.common.toast.core.view.CommonToastFragment
import co.dalleno.common.toast.top.primary.view.CommonTopPrimaryToastFragment
import toastcore.ToastFragmentBase
import app.ui.toast.CommonTopPrimaryToastState

/**
 * Supplies the top primary toast, styled by toastStyle at the moment each fragment is created.
 */
class ToastFragmentProvider : ToastFragmentBase() {

    var toastStyle: CommonTopPrimaryToastState = CommonTopPrimaryToastState()

    /**
     * Each call builds a new fragment; later changes to toastStyle reach only fragments created
     * afterwards.
     */
    override fun createFragment(): CommonToastFragment<*, *> {
        return CommonTopPrimaryToastFragment().apply {
            toastState = toastStyle
        }
    }
}
