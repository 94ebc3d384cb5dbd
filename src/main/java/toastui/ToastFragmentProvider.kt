package toastui

import co.dalleno.common.toast.core.view.CommonToastFragment
import co.dalleno.common.toast.top.primary.view.CommonTopPrimaryToastFragment
import toast.ToastFragmentBase
import app.ui.toast.CommonTopPrimaryToastState

/**
 * Supplies the top primary toast, styled by state at the moment each fragment is created.
 */
class ToastFragmentProvider : ToastFragmentBase() {

    var state: CommonTopPrimaryToastState = CommonTopPrimaryToastState()

    /**
     * Each call builds a new fragment; later changes to state reach only fragments created
     * afterwards.
     */
    override fun createFragment(): CommonToastFragment<*, *> {
        return CommonTopPrimaryToastFragment().apply {
            toastState = state
        }
    }
}
