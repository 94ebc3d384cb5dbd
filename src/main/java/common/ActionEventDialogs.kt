@file:JvmName("ActionEventDialogs")

package common

import androidx.fragment.app.FragmentManager
import app.main.navigation.ContentActionViewModel
import app.main.navigation.ReviewActionViewModel
import app.usecase.ReviewReportUseCase
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import share.args.ShareDialogFragmentArgs
import show.grip.domain.model.ReportCategory
import show.grip.presentation.contentplay.clip.ContentActionCountEventObserver
import show.grip.presentation.contentplay.clip.ContentActionDoneEventObserver
import show.grip.presentation.contentplay.clip.ContentActionShareEventObserver
import show.grip.presentation.report.TextReportDialogFragment

/*
 * The dialogs that a card list opens on the content and review action view models' events, each
 * shown on the given (pause-handled) fragment manager.
 */

/** A content action asked of a logged-out user: the sign-in dialog. */
fun FragmentManager.hideWhenPaused(event: Any?) = ContentActionDoneEventObserver(this).onChanged(event)

/** A content report request (content id, count): the content report dialog. */
fun FragmentManager.hideCartContents(event: Pair<String, Int?>, viewModel: ContentActionViewModel) =
    ContentActionCountEventObserver(this, viewModel).onChanged(event)

/** The share data of a content: the share dialog. */
fun FragmentManager.hideShare(args: ShareDialogFragmentArgs) = ContentActionShareEventObserver(this).onChanged(args)

/** A review action asked of a logged-out user: the sign-in dialog, as for content. */
fun FragmentManager.unHighlightCardContent(event: Any) = ContentActionDoneEventObserver(this).onChanged(event)

/** A review report request (review seq): the review report dialog, whose submit reports the review. */
fun FragmentManager.hideReviewCount(reviewSeq: Long, viewModel: ReviewActionViewModel) =
    TextReportDialogFragment.showPopup(this, ReportCategory.REVIEW) { type, text ->
        viewModel.reportReview.execute(ReviewReportUseCase.Param(reviewSeq, type, text))
            .subscribeBy(onError = { viewModel.messageEvent.value = viewModel.errorMessageConverter.toMessage(it) })
            .addTo(viewModel.disposables)
    }
