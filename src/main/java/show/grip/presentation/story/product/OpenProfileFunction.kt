/*
 * Adapts a WebFlowDialogContract.Navigator into a function value that forwards each profile
 * parameter unchanged to openProfile.
 */
package show.grip.presentation.story.product

import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

class OpenProfileFunction(
    private val receiver: WebFlowDialogContract.Navigator,
) : (OpenProfileWebCallbackData.Param) -> Unit {
    /**
     * Holds no state of its own, so repeated calls each reach the navigator.
     */
    override fun invoke(p1: OpenProfileWebCallbackData.Param) = receiver.openProfile(p1)
}
