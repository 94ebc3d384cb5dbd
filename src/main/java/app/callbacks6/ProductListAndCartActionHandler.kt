/*
 * Dispatches one-argument callbacks by caseIndex, casting the stored target and p1 to whatever
 * each branch needs. Branches post LiveData values, pick a result from a visibility flag, recycle
 * a bitmap, forward user clicks and error states, navigate, or dismiss a dialog. Each instance
 * keeps one fixed target and index, so the caller must match them when constructing it.
 */
package app.callbacks6

import app.feed3.TaggedCallAdapter
import android.graphics.Bitmap
import androidx.navigation.fragment.findNavController
import app.ui.binding.StreamerBinding2
import navigation2.ActionToMakeHighlightArgs
import exhibitionnav.ActionToMyHistory
import app.highlight.MakeHighlightFragmentArgs
import app.history.di.AuctionHistoryViewModel
import app.nav.history.MyHistoryNavDestFragmentArgs
import listeners.ErrorListener
import app.callbacks.RepositoryMappers
import show.grip.domain.model.UserEntry
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contentplayproducts.ProductListAndCartViewModel
import show.grip.presentation.contents.ContentsNavDestFragment
import show.grip.presentation.gameresult.ox.OxResultViewModel
import show.grip.presentation.grouppurchase.GroupPurchaseGuideDialogFragment
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment
import app.attachment.LiveStreamerErrorState
import streaming.ErrorListenerImpl
import app.common2.dismissSafely
/**
 * target may be null only for the listener branch; every other branch casts it to a non-null type.
 */
class ProductListAndCartActionHandler(
    val target: Any?,
    val caseIndex: Int,

    ) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        // Any index other than 0 to 8 dismisses the group purchase guide dialog.
        return when (caseIndex) {
            0 -> {
                (target as ProductListAndCartViewModel).refreshLiveData.postValue(Unit)
                Unit
            }

            1 -> {
                (target as ProductListAndCartViewModel.ProductsTabStreams).cartCountLiveData.postValue(1)
                Unit
            }

            2 -> {
                // true builds a result from the auction history state's pagingData; false returns
                // E(false) and never touches the target.
                val isVisible = p1 as Boolean
                if (isVisible) {
                    val pagingData = (target as AuctionHistoryViewModel.AuctionHistoryState).pagingData
                    Vy.P_2(pagingData, TaggedCallAdapter(26, RepositoryMappers(28)))
                } else {
                    Jy.h_2.E(false)
                }
            }

            3 -> {
                (target as Bitmap).recycle()
                Unit
            }

            4 -> {
                (target as OxResultViewModel).onEvent()
                Unit
            }

            5 -> {
                // Only userId and userName from the entry reach the handler.
                val userEntry = p1 as UserEntry
                (target as BlockUserListPresenter).handler.onUserClicked(userEntry.userId, userEntry.userName)
                Unit
            }

            6 -> {
                val state = p1 as LiveStreamerErrorState
                // A null listener does nothing; a non-null one must be an ErrorListenerImpl whose
                // binding is StreamerBinding2.
                val listener = target as ErrorListener?
                if (listener != null) {
                    ((listener as ErrorListenerImpl).binding as StreamerBinding2).callbacks?.onStateChanged(state)
                }
                Unit
            }

            // Only the content field of the highlight args is forwarded, and navigate's Unit
            // becomes the return value.
            7 -> (target as ContentsNavDestFragment).findNavController().navigate(ActionToMakeHighlightArgs((p1 as MakeHighlightFragmentArgs).content))
            8 -> (target as ProductExhibitionNavDestFragment).findNavController().navigate(ActionToMyHistory((p1 as MyHistoryNavDestFragmentArgs).myHistoryPageTabType))
            else -> {
                dismissSafely(target as GroupPurchaseGuideDialogFragment)
                Unit
            }
        }
    }
}
