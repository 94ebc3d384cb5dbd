/*
 * Shows or hides the list's progress view according to a loading flag.
 */
package app.storydetail

import app.common2.setProgressVisible
import app.ui.binding2.RefreshListBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

internal class ProgressBarController(
    val getBinding: () -> RefreshListBinding,
    val commonBrabeLia: CommonBrabeLiaViewModel,
) {

    fun setLoading(isLoading: Boolean) {
        // The binding is fetched through the lambda on each call, not captured when this object is
        // built.
        val binding = getBinding.invoke()
        binding.progress.setProgressVisible(isLoading)
    }

}
