/*
 * A Function1 whose kind value picks one of seven branches. Each branch casts target, and usually
 * p, to a fixed type, so a mismatched pairing throws ClassCastException. The branches format a
 * count into a string resource, post navigation to a user page, log an error and show its message,
 * close a presenter's view, dismiss a dialog, fill analytics fields, or request the next page of
 * comments. Branch 0 returns a String, the last branch returns whatever execute returns, and the
 * others return Unit.
 */
package app.obsabex

import android.view.View
import analytics.AnalyticsEvent
import app.common2.dismissSafely
import app.category.contents.CategoryContentsViewModel
import app.hometab.log.HomeTabLogger
import app.model7.ContentAndUserEntry
import app.userpage.UserPageNavDestFragmentArgs
import comment.list.CommentListViewModel
import reservation.ReservationSelectionPresenter
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.categoryselection.CategorySelectionDialogFragment
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import timber.log.Timber

// One function object shared by several call sites; kind selects what it does with target.
class DispatchingFunction(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val arg  = p as Long
                val ctx  = (target as ProducerReviewsViewModel).requireContext()
                // The Long is turned into plain decimal text before it is formatted, so 1200
                // appears as "1200".
                val str  = arg.toString()
                // Formatted string resource taking the count as its only argument
                val result = ctx.getString(2132018776, str)
                return result
            }
            1 -> {
                val entry = p as ContentAndUserEntry
                val owner = target as CategoryContentsViewModel
                val uid  = entry.user.userId
                // Navigation always targets the HOME tab of the entry's user page.
                val args = UserPageNavDestFragmentArgs(uid, UserPageTabType.HOME)
                owner.events.postValue(args)
                return Unit
            }
            2 -> {
                val throwable = p as Throwable
                // Timber.tag applies only to the next log call, so it has to come right before
                // Timber.e.
                Timber.tag("ProductClassificationVM")
                Timber.e(throwable)
                val vm  = target as ProductExhibitionViewModel
                val holder = vm.commonBrabeLia
                val msg = vm.errorMessageConverter.getErrorMessage(throwable)
                // The message is converted from the same throwable that was logged, so the label
                // and the log describe one error.
                holder.setLabel(msg)
                return Unit
            }
            3 -> {
                val ignored = p as View
                val presenter = target as ReservationSelectionPresenter
                val view = presenter.view
                view.close()
                return Unit
            }
            4 -> {
                val dialog = target as CategorySelectionDialogFragment
                dialog.dismissSafely()
                return Unit
            }
            5 -> {
                val builder = p as AnalyticsEvent.Builder
                builder.screenName = "home"
                val logger = target as HomeTabLogger
                // source is the logger's userId for another user's store and null for the user's
                // own store.
                val src: String? = when {
                    !logger.isMyStore -> logger.userId
                    else              -> null
                }
                builder.source = src
                // filter is "followed" only when isReserved is true, and null otherwise.
                val filter: String? = when {
                    logger.isReserved -> "followed"
                    else              -> null
                }
                builder.filter = filter
                return Unit
            }
            else -> {
                val pair = p as Pair<*, *>
                val cvm  = target as CommentListViewModel
                val useCase = cvm.loadNextComments
                // Only the pair's first element reaches execute.
                val input1  = pair.first
                val rxUtil  = useCase.execute(input1)
                return rxUtil
            }
        }
    }
}
