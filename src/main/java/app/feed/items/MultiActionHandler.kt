/*
 * Acts as one function object whose behaviour is picked by n: each branch casts t and the input to
 * the types it expects, so a mismatched pair fails with a ClassCastException. Branch 0 and the
 * last branch return lists built from the input, branch 1 navigates, branch 2 starts a
 * subscription, branch 3 emits a click and branch 4 shows a comment options dialog. Each branch's
 * return value is whatever its final call yields, and any n other than 0 to 4 takes the last
 * branch.
 */
package app.feed.items

import androidx.navigation.fragment.findNavController
import comment.list.CommentColorScheme
import app.comment.list.CommentOptionAction
import app.comment.list.OwnCommentOptionAction
import app.comment.option.DeleteCommentOption
import app.common2.hideOnUserStayPauseFragmentManager
import app.convert.Quadruple
import app.adapter.DialogFactory
import app.discover.featured.EmptyAction
import app.layout.GridSpacing
import app.lifecycle3.ActionFunction
import app.ui.contract.ActionHolder
import show.grip.presentation.galnoto.GalnoToViewModel
import app.main.navigation.ActionToGripWebFragment
import app.model7.CommentEntry
import app.model7.ProductTagEntry
import app.presentation.reservation.BlockUserOption
import app.rx.adapter.WebFragmentNavArgs
import app.producttag.ChildTagClickAction
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import show.grip.R
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import timber.log.Timber

class MultiActionHandler(private val t: Any, private val n: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (n) {
        // A true input gives a one-element list holding the content's videoUrl, false gives an
        // empty list, and a null input fails the Boolean cast.
        0 -> (input as Boolean).let { if (it) listOf((t as ItemViewModel).content.videoUrl) else emptyList() }
        1 -> {
            val dest = (input as WebFragmentNavArgs)
            (t as ProducerReviewsNavDestFragment).findNavController()
                .navigate(
                    ActionToGripWebFragment(
                        dest.webFragmentArgs, dest.webDestType
                    )
                )
        }

        2 -> (t as GalnoToViewModel).run {
            // Only the first streaming value is used and passed through
            // notifyStreamingOnAir::flatMap. An error, including a stream that ends before
            // emitting, is logged under the Streaming tag, and the resulting disposable goes to
            // disposeOnClear.
            disposeOnClear(
                streamingObservable.firstOrError()
                    .flatMapCompletable(notifyStreamingOnAir::flatMap)
                    .subscribe(Ry.a_2.c, Timber.tag("Streaming")::e)
            )
        }

        3 -> (t as ProductExhibitionViewModel.ContentState).clickSubject.onNext(true)
        4 -> (input as Quadruple<CommentEntry, String, CommentColorScheme, Boolean>).let { (comment, myUserId, colorScheme, autoRegisteringProduct) ->
            val commentListFragment = t as CommentListFragment
            DialogFactory.create(SelectorDialogFragment.STYLE).apply {
                // A comment by the current user offers copy, modify and delete, and anyone else's
                // offers copy and block, in the order they are added.
                val isMyComment = comment.user.userId == myUserId
                addOption(
                    commentListFragment.getString(R.string.copy_clipboard),
                    CommentOptionAction(commentListFragment, comment, colorScheme, autoRegisteringProduct)
                )
                if (isMyComment) addOption(
                    commentListFragment.getString(R.string.modify_comment),
                    OwnCommentOptionAction(commentListFragment, comment, colorScheme, autoRegisteringProduct)
                )
                if (!isMyComment) addOption(
                    commentListFragment.getString(R.string.block_user),
                    BlockUserOption(3, commentListFragment, comment)
                )
                if (isMyComment) addOption(
                    commentListFragment.getString(R.string.delete_comment),
                    DeleteCommentOption(3, commentListFragment, comment)
                )
            }.show(hideOnUserStayPauseFragmentManager(commentListFragment), null)
        }

        // The icon grid is shown only when every child tag has an icon.
        else -> (input as List<ProductTagEntry>).let {
            // An empty tag list also yields no grid. For example, three tags where one has a null
            // or empty iconUrl return an empty list.
            if (it.isEmpty() || it.any { tag -> tag.iconUrl.isNullOrEmpty() }) emptyList() else {
                val state = t as ProductTagNavViewModel.ChildTagState
                val childTagIconGridViewModel = state.childViewModels.get("childTagIconGridViewModel")
                // The grid item gets the looked-up child view model, the tags, a click action
                // bound to the state's parent, an empty action holder and a fixed spacing.
                val actionHolder = ActionHolder(EmptyAction())
                val onChildTagClicked = ActionFunction(ChildTagClickAction(state.parent, 2))
                listOf(
                    ChildTagIconGridItem(
                        childTagIconGridViewModel,
                        it,
                        onChildTagClicked,
                        actionHolder,
                        GridSpacing(25)
                    )
                )
            }
        }
    }
}
