package binder

import androidx.fragment.app.Fragment
import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import app.ui.state2.ShortsListPlayUiState
import databinding.FragmentPromotionShortsListPlayBinding
import pager.TagShortsVideoPagerBinder

/**
 * Shows the promotion shorts list player's state: each state's shorts go into the current view's pager through
 * [tagShortsVideoPagerBinder]. The binding is read on every change, so a recreated view gets the next state.
 */
class PromotionShortsPagerBinder(
    val fragment: Fragment,
    private val binding: () -> FragmentPromotionShortsListPlayBinding,
    val tagSetDialogFactory: ContentCommentDialogFactory,
    val productListDialogFactory: ProductListDialogFactory,
    val creatorSetDialogFactory: ContentCommentDialogFactory,
    private val tagShortsVideoPagerBinder: TagShortsVideoPagerBinder,
) {
    fun onChanged(state: ShortsListPlayUiState) {
        tagShortsVideoPagerBinder.render(binding().pVideo, state)
    }
}
