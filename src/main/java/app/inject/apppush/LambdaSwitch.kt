/*
 * Packs many small callbacks into one unary function class: switchIndex picks a body, receiver is
 * the object that body acts on, and p1 carries the value passed in. Each branch casts receiver and
 * p1 to the types it expects, so a mismatched index, receiver or argument throws at call time.
 * Side-effect branches return UnitValue.INSTANCE. Branches used as mappers or filters return a
 * computed value or a Boolean. Any index outside the listed cases treats receiver itself as a
 * function and wraps its result in a Source.
 */
package app.inject.apppush

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.media3.common.Metadata
import app.boot.BootConfigExt
import bundles.BundleBuilder
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import app.common2.EventUtils
import app.common2.SpannableHelper
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import content.PlayableContent
import emailAuth.ConfirmDialogAction
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.data.GameRepository
import app.feed3.LiveRepositoryImpl
import form.ErrorInfo
import kotlin.jvm.functions.Function1 as UnaryFunction
import app.history.di.AuctionHistoryViewModel
import lang.UnitValue
import lang.ValuePair
import dialog.commonConfirmDialog
import timber.log.Timber
import app.model7.GalnoTo
import app.model7.Profile2
import navigation.NavControllerFinder
import app.rentenix.viewmodel.RenteNixViewModel
import app.player.control.ContentPlayerControlViewInitiator
import app.productlist.ProductListDialogFragmentArgs
import reactive.Source
import reactiveops.EmptySource
import app.review.navigation.ReviewHistoryNavDestFragmentArgs as ReviewHistoryFragmentArgs
import app.search.ReviewHistoryNavAction
import show.grip.data.firestore.entity.GameStateFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.ScheduleDayEntry
import show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentproductlist.ProductListDialogFragment
import show.grip.presentation.emailauth.EmailAuthFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.main.mypage.MyPageFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.missionevent.MissionEventPushDialogFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.report.TextReportDialogViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.story.product.StoryProductDialogFragment
import state.MutableValue
import app.convert.Version
import ui.widget.KeyboardUtils
import java.util.Optional

/** Runs the lambda body selected by [switchIndex] against the captured [receiver]. */
class LambdaSwitch(@JvmField val receiver: Any, @JvmField val switchIndex: Int) : UnaryFunction<Any?, Any?> {

    /**
     * Casts to generic types such as MutableValue<Boolean> and List<GameStateFirestoreEntity>
     * cannot be checked at runtime, so a wrong element type fails later, where the element is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        val obj = receiver
        return when (switchIndex) {
            // p1 must be a non-null Int; the width is pushed into the holder's subject for
            // whatever observes it.
            0 -> {
                val intValue = p1 as Int
                (obj as PushNotificationRenderer.Holder).notificationImageWidthSubject.accept(intValue)
                UnitValue.INSTANCE
            }
            // Returns whatever findNoticeContent gives for the list and
            // NoticeInformationType.SIZE, so this branch acts as a mapper rather than a side
            // effect.
            1 -> {
                (obj as TorvaDexViewModel.UiStreams).findNoticeContent(p1 as List<*>, NoticeInformationType.SIZE)
            }
            // Ignores p1 and opens a new AlmeLiaDialogFragment over the story product dialog,
            // using the fragment manager that hideOnUserStayPauseFragmentManager derives from it.
            2 -> {
                val storyProductDialogFragment = obj as StoryProductDialogFragment
                val almeLiaDialogFragment = AlmeLiaDialogFragment()
                almeLiaDialogFragment.arguments = BundleBuilder.of(ValuePair("referrer", null))
                almeLiaDialogFragment.showDialog(hideOnUserStayPauseFragmentManager(storyProductDialogFragment), null)
                UnitValue.INSTANCE
            }
            // Builds the error text as the message followed by a clickable part, which is looked
            // up from the resource id errorInfo.clickableText. It then posts an immutable
            // SpannedString copy of the builder, the visibility flag and the target, in that
            // order.
            3 -> {
                val errorInfo = p1 as ErrorInfo
                val joinViewModel = obj as JoinViewModel
                val errorMessage = joinViewModel.errorMessage
                val context = joinViewModel.appContext()
                val spannableStringBuilder = SpannableStringBuilder()
                val string = context.getString(errorInfo.clickableText)
                SpannableHelper.appendClickable(spannableStringBuilder, context, errorInfo.message, string)
                errorMessage.postValue(SpannedString(spannableStringBuilder))
                joinViewModel.isErrorVisible.postValue(true)
                joinViewModel.errorTarget.postValue(errorInfo.target)
                UnitValue.INSTANCE
            }
            4 -> {
                // A null p1 throws on the non-null Boolean cast instead of clearing the value.
                val value = p1 as Boolean
                (obj as MutableValue<Boolean>).value = value
                UnitValue.INSTANCE
            }
            // Expects a pair of the email String and a BootConfigExt, and hands both, with the
            // fragment, to the confirm dialog's action.
            5 -> {
                val pair = p1 as ValuePair<*, *>
                val email = pair.first as String
                val result = pair.second as BootConfigExt
                val emailAuthFragment = obj as EmailAuthFragment
                commonConfirmDialog(
                    hideOnUserStayPauseFragmentManager(emailAuthFragment),
                    null,
                    ConfirmDialogAction(email, emailAuthFragment, result)
                )
                UnitValue.INSTANCE
            }
            // Ignores p1 and only emits on submitClicks through EventUtils.
            6 -> {
                EventUtils.emit((obj as TextReportDialogViewModel).submitClicks)
                UnitValue.INSTANCE
            }
            // Copies the four fields of the args into a fresh Bundle under these literal keys,
            // then shows the product list dialog from the live fragment.
            7 -> {
                val productListDialogFragmentArgs = p1 as ProductListDialogFragmentArgs
                val productListDialogFragment = ProductListDialogFragment()
                val bundle = Bundle()
                bundle.putString("liveId", productListDialogFragmentArgs.liveId)
                bundle.putString("selectedProductId", productListDialogFragmentArgs.selectedProductId)
                bundle.putBoolean("isGalnoTo", productListDialogFragmentArgs.isGalnoTo)
                bundle.putBoolean("isMyLive", productListDialogFragmentArgs.isMyLive)
                productListDialogFragment.arguments = bundle
                productListDialogFragment.showDialog(hideOnUserStayPauseFragmentManager(obj as LiveFragment), null)
                UnitValue.INSTANCE
            }
            // Expects a pair of the selected index and the day list. A null index throws at
            // index!!, and an index outside the list throws on lookup. For example, index 2 in a
            // seven-day list logs the date of the third entry.
            8 -> {
                val pair2 = p1 as ValuePair<*, *>
                val index = pair2.first as Int?
                val days = pair2.second as List<*>
                val gripLogger = (obj as ScheduleViewModel).gripLogger
                val date = (days[index!!] as ScheduleDayEntry).date
                val analyticsEvent = AnalyticsEvent(date = date)
                gripLogger.logClick(LogEvent("schedule", "date.list", "schedule.date", analyticsEvent))
                UnitValue.INSTANCE
            }
            // Returns the repository's result for the GalnoTo's liveId, so it maps a GalnoTo to
            // that result rather than returning UnitValue.
            9 -> {
                val galnoTo = p1 as GalnoTo
                val galnoToUseCase4 = (obj as GalnoToViewModel).galnoToUseCase
                val liveId = galnoTo.liveId
                galnoToUseCase4.repository.getGalnoTo(liveId)
            }
            // Ignores p1 and sets refreshState to true.
            10 -> {
                (obj as ReviewHistoryViewModel.Inputs).refreshState.update(true)
                UnitValue.INSTANCE
            }
            // Finds the nav controller from the search fragment and hands it a
            // ReviewHistoryNavAction built from the args' userId.
            11 -> {
                val reviewHistoryFragmentArgs = p1 as ReviewHistoryFragmentArgs
                val navController = NavControllerFinder.find(obj as SearchNavDestFragment)
                val userId = reviewHistoryFragmentArgs.userId
                navController.p(ReviewHistoryNavAction(userId))
                UnitValue.INSTANCE
            }
            // Ignores p1 and reports a click to the view event receiver.
            12 -> {
                (obj as ContentPlayerControlViewInitiator).viewEventReceiver.onViewClicked()
                UnitValue.INSTANCE
            }
            // Hides the soft keyboard for the focused view. It does nothing when the fragment has
            // no activity or nothing has focus.
            13 -> {
                val myPageFragment = obj as MyPageFragment
                val activity = myPageFragment.activity
                if (activity != null) {
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        KeyboardUtils.hide(currentFocus)
                    }
                }
                UnitValue.INSTANCE
            }
            // Acts as a filter: it is true only when the content's id equals the view model's
            // contentId. Kotlin == uses equals, so two null ids also match.
            14 -> {
                val content = p1 as PlayableContent
                content.contentId == (obj as RenteNixViewModel).contentId
            }
            15 -> {
                val profile = p1 as Profile2
                val gripLogger = (obj as MyShoppingViewModel).gripLogger
                val userId = profile.userId
                val analyticsEvent = AnalyticsEvent(userId = userId)
                gripLogger.logEvent(LogEvent("my", params = analyticsEvent))
                UnitValue.INSTANCE
            }
            // Maps each Firestore entity to a game state through the repository's mapper, keeping
            // list order; an empty list gives an empty list.
            16 -> {
                val list = p1 as List<GameStateFirestoreEntity>
                list.map { gameStateFirestoreEntity ->
                    (obj as GameRepository).gameStateMapper.toGameState(gameStateFirestoreEntity)
                }
            }
            // A message without showLessThan is shown whatever the app version.
            17 -> {
                val showLessThan = (p1 as MessageFirestoreEntity).showLessThan
                // Because the test is strictly greater than zero, a version equal to the limit
                // gives false, so the limit itself is excluded.
                if (showLessThan != null) {
                    // Shown only while the app version is below the message's limit.
                    Version(showLessThan).compareTo(Version((obj as LiveRepositoryImpl).appVersionProvider.getVersionName())) > 0
                } else {
                    true
                }
            }
            // Ignores p1 and shows the string with this resource id through the view model's
            // message sender.
            18 -> {
                val enrollBelteFenViewModel = obj as EnrollBelteFenViewModel
                val messageSender = enrollBelteFenViewModel.messageSender
                val string = enrollBelteFenViewModel.appContext().getString(2132018749)
                messageSender.showMessage(string)
                UnitValue.INSTANCE
            }
            // optional.get() runs only when a listener is set, so an empty Optional throws only in
            // that case.
            19 -> {
                val optional = p1 as Optional<*>
                val playbackListener = (obj as VideoPlayerView).playbackListener
                if (playbackListener != null) {
                    playbackListener.invoke((optional.get() as VideoPlayerView.PlaybackEvent).payload)
                }
                UnitValue.INSTANCE
            }
            20 -> {
                val quickContentsPlayNavDestFragmentArgs = p1 as QuickContentsPlayNavDestFragmentArgs
                (obj as MainNavFragment).openQuickContentsPlay(quickContentsPlayNavDestFragmentArgs)
                UnitValue.INSTANCE
            }
            // Ignores p1 and calls r on the nav controller found from the highlight fragment.
            21 -> {
                NavControllerFinder.find(obj as MakeHighlightNavDestFragment).r()
                UnitValue.INSTANCE
            }
            // A null Metadata passes the nullable cast but throws at the !! before reaching the
            // buffer.
            22 -> {
                val metadata = p1 as Metadata?
                (obj as MakeHighlightViewModel).chatMessageBuffer.handleMetadata(metadata!!)
                UnitValue.INSTANCE
            }
            // requireActivity throws if the fragment is not attached, so this branch needs an
            // attached fragment to finish the activity.
            23 -> {
                (obj as MainTabNavDestFragment).requireActivity().finish()
                UnitValue.INSTANCE
            }
            24 -> {
                (obj as MissionEventPushDialogFragment).dismissSafely()
                UnitValue.INSTANCE
            }
            // Unlike index 4, the nullable cast lets a null p1 through, so isActive can be posted
            // null.
            25 -> {
                val value = p1 as Boolean?
                (obj as GameViewModel).isActive.postValue(value)
                UnitValue.INSTANCE
            }
            // Used as an error handler: it shows the message with this resource id, then logs the
            // throwable under the ProductListAndCartVM tag.
            26 -> {
                val throwable = p1 as Throwable
                val contentPlayProductsViewModel = obj as ContentPlayProductsViewModel
                val messageSender = contentPlayProductsViewModel.messageSender
                val string = contentPlayProductsViewModel.appContext().getString(2132019266)
                messageSender.showMessage(string)
                val logTree = Timber
                logTree.tag("ProductListAndCartVM")
                logTree.error(throwable)
                UnitValue.INSTANCE
            }
            // Decides whether to show hands-up. It needs a logged-in user, hands-up not shown yet,
            // and hands-up enabled. With three or fewer participants rank is not checked.
            // Otherwise myRank must be below rankLimit, or below 101 when rankLimit is null. For
            // example, with five participants and no limit, rank 42 gives true and rank 101 gives
            // false.
            27 -> {
                val isLoggedIn = p1 as Boolean
                var result = false
                if (isLoggedIn) {
                    val handsUpViewModel = obj as HandsUpViewModel
                    if (!handsUpViewModel.hasShownHandsUp) {
                        val handsUp = handsUpViewModel.handsUp
                        if (handsUp.isEnabled) {
                            if (handsUp.participants.size > 3) {
                                val limit = handsUp.rankLimit ?: 101
                                if (handsUp.myRank < limit) {
                                    result = true
                                }
                            } else {
                                result = true
                            }
                        }
                    }
                }
                result
            }
            // Ignores p1 and pushes false into loadingRelay.
            28 -> {
                (obj as AuctionHistoryViewModel.AuctionHistoryState).loadingRelay.accept(false)
                UnitValue.INSTANCE
            }
            else -> {
                // For any unlisted index, receiver must itself be a unary function. A non-null
                // result is wrapped by Source.just, and a null result becomes
                // EmptySource.INSTANCE.
                val value = (obj as UnaryFunction<Any?, Any?>).invoke(p1)
                if (value != null) {
                    Source.just(value)
                } else {
                    EmptySource.INSTANCE
                }
            }
        }
    }
}
