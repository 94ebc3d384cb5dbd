/*
 * Defers one of six UI or view-model calls until the object is invoked, with the call chosen by an
 * integer code. The constructor only stores `kind`, `target` and `argument`. `invoke` casts
 * `target` and `argument` to the types the chosen branch needs, so a mismatched pair throws
 * ClassCastException only when invoked. Kinds 0 to 4 each have their own branch, and every other
 * value goes to the content-dialog branch. Kind 0 returns whatever `startGame` returns, and the
 * other branches return Unit.
 */
package app.dispatch8

import callbacks.DeferredAction
import co.dalleno.common.type.GameType
import common.dispose
import dialogs.showDialog
import app.mycontents.MyContentsDialogHelper
import navigation.ShowUserMoreAction
import share.ui2.ShareViewModel
import sharing.ShareChannel
import show.grip.domain.model.ContentEntry
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ShareData
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.userpage.UserPageViewModel

/**
 * Deferred action; [kind] selects what is done with [target] and [argument].
 */
class DispatchAction(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                (target as GameAndChatInputDialogFragment).startGame(argument as GameType)

            1 -> {
                val user = argument as ReviewDetail.ReviewUser
                (target as ReviewDetailViewModel).navigator.openProducerPage(
                    user.userId,
                    user.userName,
                    Referrer.Review,
                )
                // Returns Unit explicitly because the `when` is the function's result and every
                // branch must produce a value.
                Unit
            }

            2 -> {
                val viewModel = target as ShareViewModel
                val channel = ShareChannel.Unspecified
                val shareTarget = ShareData.SocialShareTarget.UNKNOWN
                // The share steps run in a fixed order: publish the unspecified channel and
                // unknown target pair, select that channel, finish the share, and only then build
                // the URL from `argument` as a String.
                viewModel.shareState.events.onNext(Pair(channel, shareTarget))
                viewModel.selectChannel(channel)
                viewModel.finishShare()
                val url = viewModel.urlFactory.createUrl(shareTarget, argument as String)
                // If the factory returns an empty URL, nothing is copied and the clipboard keeps
                // its previous contents.
                if (url.length > 0) {
                    viewModel.clipboard.copy(url)
                }
                // The view model's disposable is passed to `dispose` whether or not a URL was
                // copied.
                dispose(viewModel.disposable)
                Unit
            }

            3 -> {
                val viewModel = (target as EnrollBelteFenFragment).viewModel
                // The recommended name is pushed into the input relay before the applied event
                // fires.
                viewModel.inputs.aiRecommendedProductName.accept(argument as String)
                viewModel.events.aiRecommendedProductApplied.accept(Unit)
                Unit
            }

            4 -> {
                val viewModel = (target as UserPageNavDestFragment).viewModel
                val user = (argument as UserPageViewModel.ShowMoreDialogParam).user
                val navigator = viewModel.navigator
                // The action is given the navigator itself, along with the user's id and name
                // taken from the dialog parameter.
                navigator.navigate(ShowUserMoreAction(navigator, user.userId, user.userName))
                Unit
            }

            else -> {
                // Covers every kind other than 0 to 4, so unknown codes also expect a
                // MyContentsDialogHelper target and a ContentEntry argument.
                val helper = target as MyContentsDialogHelper
                // Shows the dialog with the helper's context, a null second argument and a kind-8
                // DeferredAction that wraps the helper and the entry.
                showDialog(helper.contextProvider(), null, DeferredAction(8, helper, argument as ContentEntry))
                Unit
            }
        }
}
