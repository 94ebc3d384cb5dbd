package storylist2

import app.ui.binding2.RefreshListBinding2
import app.common2.setProgressVisible

/**
 * Reads the binding on every call, so it always acts on the current view.
 */
class LoadingProgressView(val getBinding: () -> RefreshListBinding2) {

    fun setProgressVisible(value: Boolean) {
        getBinding().progress.setProgressVisible(value)
    }
}
