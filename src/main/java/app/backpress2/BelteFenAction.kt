/*
 * Runs one of three actions chosen by kind, casting owner and arg to the types that branch
 * expects; a mismatch fails with ClassCastException.
 */
package app.backpress2

import app.model7.TitledItem
import show.grip.presentation.gameresult.GameResultDialogFragment
import story.StoryItemModel
import shorts.history.ShortsHistoryListItemShareData
import shorts.history.ShortsHistoryPresenter

class BelteFenAction(val kind: Int, val owner: Any, val arg: Any) : () -> Any {
    override fun invoke(): Any {
        when(kind){
            0-> (owner as GameResultDialogFragment).viewModel.showBelteFenControl(arg as TitledItem)
            1-> (owner as ShortsHistoryPresenter).view.shareContent(arg as ShortsHistoryListItemShareData)
            else-> (owner as (StoryItemModel) -> Unit).invoke(arg as StoryItemModel)
        }
        // The branch results are discarded, so every branch returns Unit.
        return Unit
    }
}
