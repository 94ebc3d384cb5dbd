/*
 * Packs many unrelated callbacks into one Function1. invoke picks a branch by caseId, casts the
 * captured target and the argument to the types that branch expects, then runs its action, such as
 * logging, navigating, updating view state or wiring a timer. Nothing ties target's type to caseId
 * at compile time, so a caller must pair each caseId with a matching target and argument, or a
 * cast throws ClassCastException. Most branches return Unit, some return a value built from the
 * argument, and any caseId outside 0 to 28 falls through to the cart reload branch.
 */
package app.dispatch2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.clicks.ClickTarget
import app.common2.dialogManager
import app.common2.dismissSafely
import app.common2.formatString
import app.common2.navigateSafely
import app.convert.orNull
import app.countdown.CountdownLambda
import app.countdown.CountdownTickLambda
import app.dortatia.DortaTiaNavDestFragmentArgs
import app.errorbridge.ErrorConsumerBridge
import app.errors.ErrorLambda
import app.events.StateEvent
import app.feed.model.FeedAdapterModel
import app.feed3.ContentQnARepositoryImpl
import app.filters.FilterLambda
import app.gameresult.GameResultLambda
import app.grouppurchase.GroupPurchaseResult
import app.inquiry.InquiryCategory
import app.inquirylog.InquiryLogEvents
import app.logging.LogAttributes
import analytics.LogEvent
import app.main.nav.ClipModificationNavAction
import app.main.navigation.CreateReservationNavDirection
import app.main.navigation.DisposableHolder
import notilist.NoticeListFragmentArgs
import apierror.ApiException
import app.playback.PlaybackHolder
import app.priority.BillingResponse
import app.priority.InAppBillingThrowable
import app.screens.ErrorHandlingViewModel
import app.shorts.navigation.Destination
import app.util.BooleanUtils
import app.viewactions.ViewAction
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.domain.model.Game
import show.grip.domain.model.GameResult
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.ReportType
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserLocationWebCallbackData
import show.grip.presentation.activity.NoticeFilterViewModel2
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenScreen
import show.grip.presentation.beltefen.start.BelteFenStartViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.grouppurchase.GroupPurchaseResultDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.report.ContentReportViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.search.result.user.SearchUserViewModel
import show.grip.presentation.shared.view.AuctionCountdownView
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel

// Runs the lambda body selected by caseId against the captured target.
class SwitchCallback(
    @JvmField val target: Any?,
    @JvmField val caseId: Int
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                // The pair is split into the chosen category and the typed text, and the logged
                // event carries the category's title and id plus the label the view model gives
                // for its type.
                val (category, text) = p1 as Pair<InquiryCategory, String>
                val viewModel = target as CustomerServiceViewModel
                val event = InquiryLogEvents.create(category.title, category.id, text, viewModel.typeLabel(category.type))
                viewModel.logger.log(event)
                Unit
            }
            1 -> {
                val text = p1 as CharSequence?
                val viewModel = target as GameAndChatInputViewModel
                // A null text is sent as an empty string, so the relay always receives a non-null
                // text paired with this view model's contentId.
                viewModel.sharedViewModel.inputTextRelay.accept(Pair(viewModel.contentId, text ?: ""))
                Unit
            }
            2 -> {
                // The cast only checks that the emitted value is Unit, and the value itself is not
                // used.
                p1 as Unit
                (target as StoryProductViewModel).eventHandler.handle()
                Unit
            }
            3 -> {
                p1 as View
                (target as ClickTarget).callback.onClicked()
                Unit
            }
            4 -> {
                // The pair holds the remaining seconds and a finished flag, and seconds may be
                // null only when the flag is true, since the !! below throws otherwise.
                val (seconds, isFinished) = p1 as Pair<Int?, Boolean>
                if (!isFinished) {
                    val count = seconds!!
                    val view = target as AuctionCountdownView
                    // The remaining second count is used both as the range length and as the count
                    // handed to CountdownTickLambda with the view; each following Uy.s_2 call
                    // passes one more callback on the same view in a different argument slot.
                    val countdown = Jy.r_2.intervalRange(0L, count.toLong(), 0L, 1L, TimeUnit.SECONDS)
                        .switchMap(FunctionBridge(14, CountdownTickLambda(view, count)))
                        .ignoreElements()
                    val subscribed = Uy.s_2(countdown, ConsumerBridge(12, LambdaDispatcher2(view, 6)), Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, Ry.a_2.c)
                    val withEnd = Uy.s_2(subscribed, Ry.a_2.d, Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, CountdownLambda(view, 0))
                    Uy.s_2(withEnd, Ry.a_2.d, Ry.a_2.d, Ry.a_2.c, ViewAction(view, 2), Ry.a_2.c)
                } else {
                    // When the countdown is already finished nothing is built, and this value is
                    // returned instead of a chain.
                    Uy.g_2.a
                }
            }
            5 -> {
                val drawable = p1 as Drawable?
                (target as LiveCouponView).viewBinding.coupon.couponImage.setImageDrawable(drawable)
                Unit
            }
            6 -> {
                val (item, position) = p1 as Pair<FeedAdapterModel?, Int>
                // A null item is ignored, so onItemSelected only ever receives a non-null item
                // with its adapter position.
                if (item == null) {
                    Unit
                } else {
                    (target as FeedRecommendListFragment).viewModel.onItemSelected(item, position)
                    Unit
                }
            }
            7 -> {
                p1 as Unit
                val viewModel = target as ContentReportViewModel
                // The selected reason id is mapped to a report type; an id outside the six listed,
                // including an unset null value, falls back to OBSCENE_MATERIAL.
                val type = when (viewModel.selectedReasonId.value) {
                    2131364462 -> ReportType.OBSCENE_MATERIAL
                    2131364466 -> ReportType.SWEAR_WORD
                    2131364468 -> ReportType.VIOLENCE
                    2131364458 -> ReportType.BAD_PRODUCT
                    2131364463 -> ReportType.PROPERTY
                    2131364460 -> ReportType.ETC
                    else -> ReportType.OBSCENE_MATERIAL
                }
                // Only ETC sends the free text from etcReason, and every other type posts a null
                // detail.
                val detail = when (type) {
                    ReportType.ETC -> viewModel.etcReason.current().toString()
                    else -> null
                }
                viewModel.reportRequest.postValue(Pair(type, detail))
                Unit
            }
            8 -> {
                // The playback controller is released only on false, and true leaves it untouched.
                if (!(p1 as Boolean)) {
                    (target as PlaybackHolder).playback.controller.release()
                }
                Unit
            }
            9 -> {
                val result = p1 as GroupPurchaseResult
                val fragment = target as LiveFragment
                // Open popups are dismissed before the result dialog is shown through the
                // fragment's dialog manager without a tag.
                fragment.dismissPopups()
                GroupPurchaseResultDialogFragment.newInstance(result).show(fragment.dialogManager(), null)
                Unit
            }
            10 -> {
                val id = p1 as Long
                val fragment = target as GalnoToNavDestFragment
                // navigateSafely receives a content route built from the id and the shared
                // navOptions from Destination.
                fragment.findNavController().navigateSafely(
                    Destination.Content.route(fragment.requireContext(), id),
                    Destination.navOptions()
                )
                Unit
            }
            11 -> {
                val (contentId, result) = p1 as Pair<String, GameResult>

                // Decides whether the result has anything to act on: list-based games need at
                // least one winner, an auction needs a winner, Ox treats -1 in answer or
                // winnerCount as unset, and an initial quiz needs a non-empty answer. The when has
                // no else, so a new GameResult subtype must be added here.
                val hasResult = when (result) {
                    is GameResult.HandsUp -> result.winners.isNotEmpty()
                    is GameResult.Draw -> result.winners.isNotEmpty()
                    is GameResult.Dice -> result.winners.isNotEmpty()
                    is GameResult.Auction -> result.winner != null
                    is GameResult.Ox -> result.answer != -1 && result.winnerCount != -1
                    is GameResult.InitialQuiz -> result.answer.length > 0
                }

                // Without a result nothing is subscribed and the branch returns Unit.
                if (hasResult) {
                    val viewModel = target as GalnoToViewModel
                    // hostState is combined with FilterLambda(11) and false before subscribing;
                    // the success callback gets the content id, the result and the view model, and
                    // the error callback gets the view model.
                    val hostCheck = Vy.p_2(Vy.P_2(viewModel.hostState, PredicateBridge(20, FilterLambda(11))), false)
                    val disposable = hostCheck.o(
                        ResultConsumerBridge(16, GameResultLambda(contentId, result, viewModel, 0)),
                        ErrorConsumerBridge(12, ErrorLambda(viewModel, 5))
                    )
                    // The subscription handle is not kept here but passed along with the view
                    // model's disposables.
                    jz.a_2.a(disposable, viewModel.disposables)
                }
                Unit
            }
            12 -> {
                p1 as Unit
                (target as ReviewHistoryViewModel).reviewList.refresh()
                Unit
            }
            13 -> {
                val error = p1 as Throwable?
                val viewModel = target as ErrorHandlingViewModel
                // ApiException gets its own handler; any other error must be non-null, since the
                // !! throws on null.
                if (error is ApiException) {
                    viewModel.onApiError(error)
                } else {
                    viewModel.onError(error!!)
                }
                Unit
            }
            14 -> {
                // The billing response is wrapped in InAppBillingThrowable and passed to the
                // target's onError.
                val response = p1 as BillingResponse
                (target as Jy.B_2<*>).onError(InAppBillingThrowable(response))
                Unit
            }
            15 -> {
                val uri = p1 as Uri?
                val viewModel = target as CaptureBelteFenScreen
                // A MAIN capture target replaces the main image and needs a non-null uri, while
                // any other target appends the uri, possibly null, as a one-item list.
                if (viewModel.captureTarget.value == CaptureBelteFenScreen.CaptureTarget.MAIN) {
                    viewModel.setMainImage(uri!!)
                } else {
                    viewModel.addSubImages(listOf(uri))
                }
                Unit
            }
            16 -> {
                // Only the argument's type is checked, and receiving it switches the loading flag
                // on.
                p1 as My.c_2
                (target as LiveUserProfileViewModel).loading.emit(true)
                Unit
            }
            17 -> {
                p1 as My.c_2
                (target as SearchContentViewModel).loading.emit(true)
                Unit
            }
            18 -> {
                // An empty Optional becomes a null id for fetch, and fetch's result is this
                // branch's return value.
                val optional = p1 as Optional<*>
                (target as ContentQnARepositoryImpl)
                    .liveFirestoreDataSourceProvider
                    .fetch(optional.orNull() as String?)
            }
            19 -> {
                // Impressions are checked for users from index 0 up to lastVisible, clamped to the
                // last index; for example lastVisible 7 with 5 users covers indices 0 to 4, and an
                // empty list gives the range 0..-1, so nothing is logged.
                val (lastVisible, users) = p1 as Pair<Int?, List<UserEntry>>
                var end = lastVisible!!
                val lastIndex = users.size - 1
                if (end > lastIndex) {
                    end = lastIndex
                }
                for (index in 0..end) {
                    val entry = users[index]
                    val viewModel = target as SearchUserViewModel
                    // A user is logged only when BooleanUtils.isTrue accepts the stored flag,
                    // which is then set to false, so a later call skips that user until the flag
                    // is set again.
                    if (BooleanUtils.isTrue(viewModel.impressionFlags[entry.userId])) {
                        viewModel.impressionFlags[entry.userId] = false
                        val userId = entry.userId
                        // position is the loop index, so the logged position counts from 0.
                        val attributes = LogAttributes(
                            position = index,
                            keyword = viewModel.keyword,
                            userId = userId
                        )
                        viewModel.analytics.track(LogEvent("search", "list", "user", attributes))
                    }
                }
                Unit
            }
            20 -> {
                // Only clipId from the arguments is forwarded to the clip modification action.
                val args = p1 as DortaTiaNavDestFragmentArgs
                (target as MainTabNavDestFragment).findNavController().navigate(
                    ClipModificationNavAction(
                        clipId = args.clipId
                    )
                )
                Unit
            }
            21 -> {
                val name = p1 as String
                // The name is inserted into a formatted app string, which is passed to x_2.Y,
                // whose result this branch returns.
                kotlin.text.x_2.Y((target as BelteFenStartViewModel).appContext().formatString(2132019042, name))
            }
            22 -> {
                val game = p1 as Game
                val outputs = target as GameViewModel.Outputs
                // Loading is switched off before a fixed toast message resource id is emitted.
                outputs.isLoading.accept(false)
                game.state
                outputs.toastMessage.accept(2132018002)
                Unit
            }
            23 -> {
                (target as NavController).navigate(CreateReservationNavDirection(reservationId = ""))
                Unit
            }
            24 -> {
                val param = p1 as UserLocationWebCallbackData.Param
                val useCase = (target as WebFlowDialogViewModel).userByAddressUseCase
                // Only shortAddress reaches the repository, and updateAddress's result is this
                // branch's return value.
                useCase.repository.updateAddress(param.shortAddress)
            }
            25 -> {
                // Ordinal 0 disposes the holder's disposable, ordinal 1 does nothing, and any
                // other ordinal throws NoWhenBranchMatchedException.
                when ((p1 as StateEvent).state.ordinal) {
                    0 -> (target as DisposableHolder).disposable.dispose()
                    1 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            26 -> {
                // Completes the emitter when there is no value, otherwise emits the value.
                val emitter = target as Wy.c_2.a_2<Any>

                // Once the emitter is disposed, any value, null or not, is dropped.
                if (!emitter.isDisposed) {
                    if (p1 == null) {
                        // The reference is swapped for DISPOSED and onComplete runs only if the
                        // swap found something else, so two racing completions finish once; the
                        // previous reference is disposed even if onComplete throws.
                        if (emitter.get() != Qy.d_2.DISPOSED) {
                            val previous = emitter.getAndSet(Qy.d_2.DISPOSED)

                            if (previous != Qy.d_2.DISPOSED) {
                                try {
                                    emitter.a.onComplete()
                                }
                                finally {
                                    previous?.dispose()
                                }
                            }
                        }
                    }
                    else {
                        emitter.b(p1)
                    }
                }
                Unit
            }
            27 -> {
                val noticeFilters = p1 as List<NoticeFilter>
                // One page entry is built per filter, each showing NoticeListFragment for the view
                // model's category; the id adds the two hash codes, so hash codes 10 and 3 give id
                // 13, and an empty filter list gives an empty result.
                noticeFilters.map { filter ->
                    val category = (target as NoticeFilterViewModel2).category
                    FragmentInfo(
                        category.hashCode().toLong() + filter.hashCode(),
                        null,
                        NoticeListFragment::class.java,
                        NoticeListFragmentArgs(category, filter).toBundle()
                    )
                }
            }
            28 -> {
                (target as ProductListAndCartDialogFragment).dismissSafely()
                Unit
            }
            else -> {
                // Reached by caseId 29 and by any other id not listed above, including negative
                // ones.
                p1 as Unit
                (target as ContentPlayProductsViewModel2).cartHandler.reload()
                Unit
            }
        }
    }
}
