/*
 * Adapts a WebFlowDialogContract.Navigator into a function value that opens the history page for
 * each tab type it receives.
 */
package show.grip.presentation.story.product

import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.web.dialog.WebFlowDialogContract
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

class TabTypeHandlerFunction(
    private val receiver: WebFlowDialogContract.Navigator,
) : (MyHistoryPageTabType) -> Unit {
    override fun invoke(p1: MyHistoryPageTabType) = receiver.openHistoryPage(p1)
}
