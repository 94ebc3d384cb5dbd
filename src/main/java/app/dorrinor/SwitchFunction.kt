/*
 * Packs many unrelated one-argument callbacks into a single function type. The constructor stores
 * a target object and an arity value. On each invocation, the branch for that arity casts the
 * target and the argument to the types it expects, then runs. The branches push edits into
 * view-model subjects, build reactive streams, map lists, navigate, configure dialogs and control
 * media playback. The casts are only checked at runtime, so arity, target type and argument type
 * must agree when the object is built, or invocation throws ClassCastException. Any arity not
 * matched by 0 to 27 reaches the image-capture branch.
 */
package app.dorrinor

import app.dortatia.ActionLambda
import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import android.text.Editable
import android.text.Selection
import android.view.View
import androidx.core.content.FileProvider
import app.ui.binding.FragmentContainerBinding
import buttons.NegativeLabel
import buttons.PositiveLabel
import callbacks.TargetCallback
import co.dalleno.common.ui.widget.player.VideoPlayerView
import combiners.PairCombiner
import completables.ErrorCompletingTask
import deeplinks.DeepLinkDestination
import dialog.ConfirmDialogBuilder
import discoverlinks.DiscoverLink
import extensions.asStream
import app.common2.dismissSafely
import extensions.disposeSafely
import extensions.navigateDeepLink
import app.common2.requireValue
import feeds.FeedUpdates
import flows.ClipMapper
import flows.LaunchHandler
import flows.StepMapper
import followinglist.FollowingUserItem
import app.fragment.FragmentAction
import gameresultnav.ResultDestination
import imagepicker.ImageChooser
import java.io.File
import java.net.URLEncoder
import java.util.Optional
import app.model7.GalnoTo
import liveshow.LiveShowViewModel
import timber.log.Timber
import app.main.nav.ReviewDetailNavAction
import mapwrappers.MapFunctionWrapper
import messages.MessageText
import show.grip.presentation.shared.NavOwnDialogFragment
import navhelpers.navigateTo
import navlookup.navControllerOf
import optionals.toStream
import rxfunctions.FunctionConstants
import show.grip.data.api.responses.LaunchResponse
import show.grip.domain.model.Game
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.followinguserlist.FollowingUserListNavDestFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.GameResultDialogFragment
import show.grip.presentation.gameresult.auction.AuctionViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.messagedialog.confirmmessagedialog.TopOneSelectDialogFragment
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.TimeDealTimerView
import steps.StepTransform
import streams.EventStream
import titles.TitleText
import tracking.EventAttributes
import transforms.ClipTransform
import transforms.RepeatTransform
import usecases.GameStreams
import usecases.LoadReviewsUseCase
import user.navigation.ActionToUserPageFragment
import userlist.UserEntryExt
import util.formatTimestamp
import viewcallbacks.BoundCallback
import wrappers.FunctionWrapper
import wrappers.PredicateWrapper
import wrappers.StopCondition

/**
 * One-argument callback that runs the handler selected by [arity] against [target].
 */
class SwitchFunction(
    target: Any?,
    arity: Int
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Fixed at construction; it decides which branch runs, and so which types target and argument
     * must have.
     */
    val arity: Int = arity
    val target: Any? = target

    /**
     * Returns whatever the chosen branch produces: a resolved value, a stream, a list, a Boolean,
     * or Unit for branches run only for their side effects.
     */
    operator override fun invoke(p1: Any?): Any? {
        return when (this.arity) {
            0 -> {
                val a = p1 as String
                val b = this.target as QueryHandler
                return b.resolver.resolve(a)
            }
            1 -> {
                val a = p1 as Long?
                val n = this.target as CommentInputDialogViewModel.Inputs
                val cleared = n.commentText.requireValue() as Editable
                // Start and end are equal when nothing is selected, so the replace becomes a plain
                // insertion at the cursor. When text is selected, that text is overwritten.
                val selectionStart = Selection.getSelectionStart(cleared)
                val selectionEnd = Selection.getSelectionEnd(cleared)
                // Insert the formatted timestamp at the current selection.
                val replaced = cleared.replace(selectionStart, selectionEnd, formatTimestamp(a!!, true).plus(" "))
                // The edited Editable is emitted back into the subject so observers see the new
                // text. A null timestamp throws at the !! before any edit is made.
                n.commentText.onNext(replaced)
                return Unit
            }
            2 -> {
                val a = p1 as Boolean
                val b = this.target as GameAndChatInputViewModel
                return GameStreams.observe(b.gameSource)
            }
            3 -> {
                val a = p1 as CharSequence
                val n = this.target as EditProfileViewModel
                // Only acts when the text differs from the stored introduction. Example: an empty
                // Optional yields null, and null never equals a String, so any text, even an empty
                // one, counts as a change.
                if (n.introduction.requireValue().orElse(null) != a.toString()) {
                    // Text over 1000 characters only triggers a toast. It is still stored below,
                    // so this check neither truncates nor rejects the text.
                    if (a.length > 1000) {
                        val m2 = n.getApplication<Application>().getString(2132018796)
                        n.toastMessage.post(m2)
                    }
                    n.introduction.onNext(Optional.ofNullable(a.toString()))
                }
                return Unit
            }
            4 -> {
                val b = p1 as Boolean
                val n = this.target as ImmediateCouponView
                var player: MediaPlayer? = null
                // Both paths stop and release any existing player first, so the view holds at most
                // one. True creates a new player from a raw resource; false leaves the field null.
                if (b) {
                    n.mediaPlayer?.stop()
                    n.mediaPlayer?.release()
                    player = MediaPlayer.create(n.context, 2131951652)
                } else {
                    n.mediaPlayer?.stop()
                    n.mediaPlayer?.release()
                }
                // Assigned after the release so the view never keeps a reference to a player that
                // has already been released.
                n.mediaPlayer = player
                return Unit
            }
            5 -> {
                val a = p1 as Optional<*>
                val n = this.target as TimeDealTimerView
                // Builds a stream from the Optional and resubscribes it through the repeat
                // transform. It stops once the stop predicate passes and maps each item through
                // the view's bound callback. If the stream completes without producing anything,
                // NONE is emitted instead.
                return toStream(a)
                    .repeatWhen(FunctionWrapper(6, RepeatTransform(1)))
                    .takeUntil(PredicateWrapper(9, StopCondition(3)))
                    .map(MapFunctionWrapper(8, BoundCallback(n, 5)))
                    .defaultIfEmpty(TimeDealTimerView.TimerState.NONE)
            }
            6 -> {
                val a = p1 as Pair<*, *>
                // A null user list throws at the !! below. A null second value is passed on to
                // every entry as is.
                val first = a.first as List<UserEntry>?
                val second = a.second as String?
                val collection = first!!.map { userEntry ->
                    val n = this.target as RecommendUserListViewModel
                    // Each user entry is wrapped with the application, the shared second value and
                    // callbacks bound to the view model.
                    UserEntryExt(
                        n.getApplication<Application>(),
                        userEntry,
                        second,
                        TargetCallback(n, 8),
                        ActionLambda(n, 5),
                        BoundCallback(n, 6),
                        n::onProfileImageClicked
                    )
                }
                // Keeps the first entry for each itemId, so a duplicated user appears once, in its
                // original position.
                return collection.distinctBy { it.itemId }
            }
            7 -> {
                val p0 = p1 as Throwable?
                val log = Timber
                // The tag is set just before logging so that this error entry carries it.
                log.tag("ScheduleViewModel")
                log.error(p0)
                val n = this.target as ScheduleViewModel
                val vk = n.errorMessage
                // messageFor maps the throwable to the text posted to errorMessage. A null
                // throwable is still logged above, but then throws at the !! here.
                vk.post(n.errorMessages.messageFor(p0!!))
                return Unit
            }
            8 -> {
                val a = p1 as GalnoTo
                val s = a.mainTags
                val n = this.target as GalnoToViewModel.TagMapper
                // Main tags come first, followed by sub tags, in one concatenated list.
                return n.toTags(s) + n.toTags(a.subTags)
            }
            9 -> {
                val a = p1 as Throwable?
                val n = this.target as GalnoToViewModel
                // An error reaching here ends the refresh by disposing its subscription.
                disposeSafely(n.refreshDisposable)
                return Unit
            }
            10 -> {
                val a = p1 as Unit
                val n = this.target as ReviewHistoryViewModel
                val useCase = n.loadReviews
                val params = LoadReviewsUseCase.Params(n.userId, false)
                // Each emission starts a fresh review load for the view model's user, with the
                // second parameter false. The task is wrapped together with the predicate from
                // FunctionConstants.
                return ErrorCompletingTask(useCase.execute(params), FunctionConstants.ALWAYS_TRUE)
            }
            11 -> {
                val a = p1 as Unit?
                val n = this.target as LiveShowViewModel
                val s = n.couponId
                val integer = n.couponType.code
                // EventAttributes takes its fields by position, so the coupon id and type code
                // must stay at their exact argument slots. Every other slot is null except the
                // last two arguments.
                n.logEvent(
                    "body", "coupon.liveTimer",
                    EventAttributes(
                        null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, s, null,
                        integer, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, -1, 4194293
                    )
                )
                return Unit
            }
            12 -> {
                val a = p1 as LaunchResponse?
                val n = this.target as LaunchHandler
                // Only signals that the launch finished; the response content is not read here.
                n.launchSignal.notifyLaunched()
                return Unit
            }
            13 -> {
                val a = p1 as Optional<*>
                // An absent value yields an empty stream, so nothing downstream runs. A present
                // value is paired with every playback state emission.
                if (a.isPresent) {
                    val r1 = EventStream.just(a.get())
                    val state = (this.target as VideoPlayerView).playbackState
                    return EventStream.combineLatest(r1, state, PairCombiner.INSTANCE)
                }
                return EventStream.empty<Any?>()
            }
            14 -> {
                val step = p1 as Int
                val n = this.target as MakeHighlightViewModel
                // Step 1 maps only the video state. Any other step combines clip start, clip end
                // and the mapped video state. That stream emits once all three have produced a
                // value, and again whenever any of them changes.
                if (step == 1) {
                    return n.videoState.map(StepMapper(12, StepTransform(14)))
                }
                val start = asStream(n.clipStart)
                val end = asStream(n.clipEnd)
                val mapped = n.videoState.map(ClipMapper(15, ClipTransform(21)))
                return EventStream.combineLatest(start, end, mapped, MakeHighlightViewModel.StepCombiner(n))
            }
            15 -> {
                val p0 = p1 as ConfirmDialogBuilder
                // Sets the title, message, positive label and negative label, with false passed
                // alongside the negative label. Confirming runs the fragment action bound to this
                // fragment.
                p0.title(TitleText(2))
                p0.message(MessageText(1))
                p0.positiveButton(PositiveLabel(0))
                p0.negativeButton(NegativeLabel(0), false)
                val n = this.target as LoginManageFragment
                p0.onConfirm(FragmentAction(n, 8))
                return Unit
            }
            16 -> {
                val view = p1 as View
                val fragment = this.target as TopOneSelectDialogFragment
                // The listener and its onSelect are both optional, so the dialog still dismisses
                // when nobody listens. The callback runs before dismissal.
                fragment.listener?.onSelect?.invoke()
                dismissSafely(fragment)
                return Unit
            }
            17 -> {
                val param = p1 as ReviewDetailNavDestFragment.Param
                // Navigates to the review detail described by the param, using the main tab
                // fragment's controller.
                val controller = navControllerOf(this.target as MainTabNavDestFragment)
                controller.navigate(ReviewDetailNavAction(param))
                return Unit
            }
            18 -> {
                val p0 = p1 as Boolean?
                val n = this.target as CardListViewModel.CardListStore
                // Any result, whether true, false or null, turns the refreshing indicator off.
                n.refreshing.accept(false)
                return Unit
            }
            19 -> {
                val d = p1 as FollowingUserItem
                val controller = navControllerOf(this.target as FollowingUserListNavDestFragment)
                // Opens the selected user's page on the HOME tab.
                controller.navigate(ActionToUserPageFragment(d.userId, UserPageTabType.HOME))
                return Unit
            }
            20 -> {
                // Navigates to a fixed destination id through the settings fragment's controller.
                navigateTo(2131361947, navControllerOf(this.target as SettingsNavDestFragment))
                return Unit
            }
            21 -> {
                val t = p1 as Triple<*, *, *>
                val game1 = t.first as Game?
                val game2 = t.second as Game?
                val b = (t.third as Boolean?)!!
                // The third value is required; a null flag throws at the !! above before the
                // handler is touched.
                val n = this.target as GameViewModel.QuizHandler
                // An initial quiz gets an active mode when the flag is true and an inactive mode
                // when it is false. Any other game clears the mode. An existing mode is kept
                // rather than replaced, so flipping the flag while a quiz is shown does not swap
                // modes.
                val isInitialQuiz = game2 is Game.InitialQuiz
                if (isInitialQuiz && b) {
                    if (n.mode == null) {
                        n.mode = n.ActiveQuizMode()
                    }
                } else if (isInitialQuiz && !b) {
                    if (n.mode == null) {
                        n.mode = n.InactiveQuizMode()
                    }
                } else {
                    n.mode = null
                }

                val mode = n.mode
                // With a mode set, both games must be non-null. onGameChanged runs when coming
                // from NoGame, or when the current game's id differs from the one in the quiz
                // state. Example: previous A, current B, quiz state holding B skips the call. If
                // it holds A, the call runs with isNewGame true.
                if (mode != null) {
                    val previousGame = game1!!
                    val currentGame = game2!!
                    val isNewGame = previousGame.gameId != currentGame.gameId
                    if (previousGame == Game.NoGame) {
                        mode.onGameChanged(currentGame, isNewGame)
                    } else if (currentGame.gameId != mode.`this$1`.`this$0`.quizState.currentGameId.get()) {
                        mode.onGameChanged(currentGame, isNewGame)
                    }
                }
                return Unit
            }
            22 -> {
                val a = p1 as ResultDestination
                val n = this.target as GameResultDialogFragment
                val fragmentContainerBinding = n.requireBinding() as FragmentContainerBinding
                // 8 and 0 are View.GONE and View.VISIBLE. The result view is hidden and the nav
                // host container shown before the graph is set.
                fragmentContainerBinding.gameResultFragment.visibility = 8
                fragmentContainerBinding.navHostFragmentContainerView.visibility = 0
                val bundle = a.toBundle()
                val controller = n.navController
                // Inflates the navigation graph resource and sets it with the destination's bundle
                // as the start destination's arguments.
                controller.setGraph(controller.navInflater.inflate(2131820546), bundle)
                return Unit
            }
            23 -> {
                val p0 = p1 as Boolean
                // True only when the incoming flag and the auction's active state are both true. A
                // false flag short-circuits without reading the view model.
                return p0 && (this.target as AuctionViewModel).isAuctionActive
            }
            24 -> {
                val view = p1 as View
                val n = this.target as NavOwnDialogFragment
                // A click goes back through the dialog's own navigator rather than the nav
                // controller.
                n.navigator.navigateBack()
                return Unit
            }
            25 -> {
                val d = p1 as Boolean
                // False switches to an empty stream, which completes at once, so feed updates flow
                // only while the flag is true.
                return if (d) (this.target as FeedUpdates).updates else EventStream.empty<Any?>()
            }
            26 -> {
                val a = p1 as DiscoverLink
                val n = this.target as DiscoverFragment
                val controller = navControllerOf(n)
                val destination = DeepLinkDestination.DiscoverDetail
                val context = n.requireContext()
                navigateDeepLink(
                    controller,
                    destination.createLink(context, a.id, URLEncoder.encode(a.title, "UTF-8"), a.category, a.source),
                    DeepLinkDestination.defaultNavOptions()
                )
                return Unit
            }
            27 -> {
                // Pops the keyword settings screen off its controller's back stack.
                navControllerOf(this.target as NotificationSettingsKeywordNavDestFragment).popBackStack()
                return Unit
            }
            else -> {
                val a = p1 as Boolean
                val n = this.target as ImageChooser
                val context = n.fragment.requireContext()
                val image = Intent("android.media.action.IMAGE_CAPTURE")
                // getUriForFile needs this authority to match a FileProvider declared for the app,
                // or it throws.
                val authority = context.applicationContext.packageName + ".fileprovider"
                val path = context.cacheDir.path
                // The capture output goes to a fixed cache file, so each capture overwrites the
                // same pickImageResult.jpeg.
                image.putExtra(
                    "output",
                    FileProvider.getUriForFile(context, authority, File(path, "pickImageResult.jpeg"))
                )
                // Wraps the capture intent in a chooser, hands it to the chooser object's launch
                // and returns that call's result.
                return n.launch(Intent.createChooser(image, "Select source"))
            }
        }
    }
}
