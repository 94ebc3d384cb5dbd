/*
 * Groups many small transformations into one Function1 whose caseId picks the branch. Each branch
 * casts the argument to its expected type and returns a mapped value, a Boolean, a view binding, a
 * Flowable or Unit. The instance holds no state besides caseId, so the same input always takes the
 * same path. Any caseId above 28, or a negative one, falls to the last branch.
 */
package app.join.callbacks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import app.common2.DensityUtils
import app.consumer.MultiActionFunction
import app.torvadex.ResourceIdProvider
import app.dialog6.AlertDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.functions.MultiCaseFunction
import app.handlers.ResourceIdSupplier
import app.inject.apppush.MappingFunction2
import app.navigation5.NavDestination
import app.rentenix.viewmodel.MappingFunctionAdapter
import app.progress.ProgressState
import shopping.ShoppingInfo
import app.ui.binding.CircleProgressBinding
import app.ui.binding.TitleTextBinding
import io.reactivex.Flowable
import show.grip.data.api.apis.MyProfileNewMarkResponse
import show.grip.data.database.entities.MoreListEntity
import show.grip.domain.model.Game
import show.grip.domain.model.HighlightTimeRange
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.User
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.galnoto.GalnoToViewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MappingLambda(
    @JvmField val caseId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (caseId) {
            // True for every state except COMPLETE.
            0 -> (arg as ProgressState) != ProgressState.COMPLETE
            1 -> (arg as Long) == 0L
            2 -> Unit
            3 -> {
                val group = arg as ViewGroup
                val inflater = LayoutInflater.from(group.context)
                TitleTextBinding.inflate(inflater, group, false)
            }
            4 -> (arg as GalnoToViewModel.GalnoToItem).count.toInt()
            5 -> (arg as GalnoToPhase) == GalnoToPhase.CONNECTED
            // Mutates the builder it is given and returns Unit. The title, message and button
            // resources come from supplier objects.
            6 -> {
                val builder = arg as AlertDialogBuilder
                builder.setTitleRes(ResourceIdSupplier(0))
                builder.setMessageRes(ResourceIdProvider(1))
                builder.setButtonRes(ColorIdSupplier(0), false)
                Unit
            }
            7 -> (arg as ReviewDetail.ReviewUser).userId
            8 -> {
                val parent = arg as ViewGroup
                val inflater = LayoutInflater.from(parent.context)
                // Converts 23 sp and 19 sp to pixels before inflating and then passes them to the
                // binding as the start and end values.
                val startProgress = DensityUtils.spToPx(23)
                val endProgress = DensityUtils.spToPx(19)
                val binding = CircleProgressBinding.inflate(inflater, parent, false)
                binding.setStartProgress(startProgress)
                binding.setEndProgress(endProgress)
                val layoutParams = binding.labelView.layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).E = 0.5f
                binding
            }
            9 -> arg as Boolean
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val (range, offset) = arg as Pair<HighlightTimeRange, Long?>
                // rounded down to whole seconds
                (offset!! + range.start) / 1000 * 1000
            }
            11 -> (arg as User).newbie
            12 -> (arg as ShoppingInfo).userKeywordCount.toString()
            13 -> (arg as Lifecycle.State).isAtLeast(Lifecycle.State.RESUMED)
            14 -> Unit
            15 -> (arg as MoreListEntity).cursor
            16 -> {
                val response = arg as MyProfileNewMarkResponse
                InquiryNewMarkCount(response.newReceivedInquiryCount, response.newSentInquiryCount)
            }
            17 -> {
                // Drops every comma before parsing, so "12,500" becomes 12500. An empty text or
                // any other non-digit character makes toLong throw NumberFormatException.
                val priceText = arg as CharSequence
                val builder = StringBuilder()
                for (charAt in priceText) {
                    if (charAt != ',') {
                        builder.append(charAt)
                    }
                }
                builder.toString().toLong()
            }
            18 -> {
                val error = arg as Throwable
                // Timber.tag applies only to the next log call, so it must come directly before
                // Timber.e. The wrapping exception adds a fixed message and keeps the original
                // error as its cause.
                Timber.tag("MainNavViewModel")
                Timber.e(RuntimeException("failed to load loadReservationPushSubscriptions", error))
                Unit
            }
            // rounded down to whole seconds
            19 -> (arg as Long) / 1000 * 1000
            20 -> NavDestination.PlayShortsByTag(arg as Long)
            21 -> (arg as Game).gameId
            // Flowable.delay runs on the computation scheduler by default, so items after the
            // two-second shift arrive off the caller's thread.
            22 -> (arg as Flowable<*>).delay(2000L, TimeUnit.MILLISECONDS)
            23 -> {
                val charValue = arg as Char
                // Character.isLetterOrDigit is Unicode-aware, so letters and digits from any
                // script pass, while punctuation and symbols give false.
                Character.isLetterOrDigit(charValue) && charValue != ' '
            }
            // Strictly greater, so exactly 1,800,000 gives false.
            24 -> (arg as Long) > 1800000L
            25 -> !(arg as Boolean)
            26 -> {
                val text = (arg as Pair<*, *>).first as CharSequence
                // A 6-character text gives 1 and a 10-character text gives 5, while 5 characters
                // or fewer give 0.
                if (text.length >= 6) text.length - 5 else 0
            }
            // For example, 4 gives 100.
            27 -> (arg as Long) * 25L
            28 -> (arg as GalnoToPhase) == GalnoToPhase.IDLE
            else -> {
                // A positive publishedAt starts a 100 ms ticker on the computation scheduler. Each
                // tick is mapped using the publish time, and onBackpressureLatest keeps only the
                // newest value while the second mapping is slow.
                val publishedAt = arg as Long
                if (0L < publishedAt) {
                    Flowable.interval(100L, TimeUnit.MILLISECONDS)
                        .map(MultiActionFunction(10, MappingFunction2(publishedAt, 5)))
                        .onBackpressureLatest()
                        .map(MappingFunctionAdapter(26, MultiCaseFunction(29)))
                } else {
                    // Emits one empty string and completes, so a zero or negative time gives a
                    // blank value instead of a running ticker.
                    Flowable.just("")
                }
            }
        }
    }
}
