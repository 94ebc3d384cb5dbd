/*
 * Turns one integer code into one of many small callbacks behind a single Function1 type. Each
 * instance holds a captured receiver (`target`) and a `kind` code. On each `invoke`, the `when`
 * picks one branch by `kind`, casts `target` and the argument to the types that branch expects,
 * and then shows a dialog, navigates, emits an event, logs analytics, drives a video player or
 * builds a result value. The class keeps no state of its own beyond those two fields, so any
 * ordering rules live inside the individual branches.
 */
package app.dispatch3

import android.graphics.Color
import android.hardware.camera2.CameraCaptureSession
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.action.MainActionChecker
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.callback4.FunctionWrapper
import app.channel.support.CodecPriorityHelper
import app.common2.EventUtils
import app.common2.animateColors
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.safeNavigate
import di.BlockUser
import app.convert.Version
import dialog.commonConfirmDialog
import dialog.ConfirmDialogBuilder
import app.discover.handlers.ChatItemViewModel
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch8.ActionFunction
import app.dispatch8.FragmentActionHandler
import app.feed3.AuthRepositoryImpl
import app.feed3.ConsumerResultListBinding
import app.feed3.LiveRepositoryImpl
import app.web.nav.ValueMapper
import app.functional.LazyProviderFactory
import app.highlight.HighlightEndAction
import app.lazy.factory.ButtonResSupplier
import stream.model.ValidateCoverImageResultModel
import app.main.navigation.CreateReservationNavDirection
import app.model7.ContentAndUserEntry
import app.observable.ContentSource
import app.observable.FilteredObservable
import app.observable.FlatMappedObservable
import app.observable.MappedObservable
import app.product.options.ProductOptionsDialogFragmentArgs
import app.rx.adapter.PredicateFunctionAdapter
import app.shorts.navigation.Destination
import app.single.MappedSingle
import app.timeline.sheet.TimelineSheetHolder
import app.toggle.ToggleHolder
import app.transform.CheckerAdapter
import ui.widget.LifecycleTransformer
import app.util.BooleanUtils
import app.vodreport.ReportNavigationAction
import camera.session.SessionHolder
import co.dalleno.common.type.VelroToType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import io.channel.plugin.android.feature.chat.g_2
import java.util.Optional
import live.grip.data.streamer.model.response.GripLiveValidateCoverImageResponse
import show.grip.R
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.GroupPurchase
import show.grip.domain.model.Referrer
import show.grip.domain.model.WishWebCallbackData
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.calletra.CalleTraDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * `target` and `kind` are fixed at construction and never checked there. A mismatched pairing,
 * such as kind 2 with a target that is not a `TimelineSheetHolder`, only fails with a
 * ClassCastException when `invoke` runs.
 */
class ActionDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit, but kinds 3, 7, 10, 13, 26, 28 and the fallback return the value
     * they compute, so callers may rely on that result.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // All builder settings are applied before `show()` so the dialog is shown with them.
            // The confirm action wraps the comment input dialog with code 1.
            0 -> {
                val builder = arg as ConfirmDialogBuilder
                builder.setPositiveButton(ButtonResSupplier(2))
                builder.setTheme(ThemeIdSupplier(0))
                builder.setButtonColor(ColorIdSupplier(0), false)
                val dialog = target as CommentInputDialogFragment
                builder.setOnConfirm(LazyProviderFactory(dialog, 1))
                builder.show()
                Unit
            }
            1 -> {
                // Closes the game-and-chat input dialog; the argument is ignored.
                dismissSafely(target as GameAndChatInputDialogFragment)
                Unit
            }
            2 -> {
                (target as TimelineSheetHolder).apply {
                    // The argument is cast only as a type check; the view itself is never used.
                    arg as View
                    // The receiver is told about the close before the bottom sheet is dismissed.
                    eventReceiver.onClose()
                    dismissSafely(bottomSheetFragment)
                }
                Unit
            }
            3 -> {
                // The flag is inverted: true disables the state and false enables it. The branch
                // returns whatever `setEnabled` returns.
                arg as Boolean
                (target as ToggleHolder).state.setEnabled(arg.not())
            }
            4 -> {
                val received = arg as View
                val chatViewModel = target as ChatItemViewModel
                // Fades the view's colour from transparent to the accent colour and back to
                // transparent over 500 ms.
                animateColors(
                    received,
                    2131364972,
                    listOf(
                        Color.TRANSPARENT,
                        ContextCompat.getColor(
                            chatViewModel.context,
                            R.color.main_accent
                        ),
                        Color.TRANSPARENT
                    ),
                    500L,
                    HighlightEndAction(1)
                )
                // This runs as soon as `animateColors` returns; nothing in this branch waits for
                // the animation to end first.
                chatViewModel.onHighlightFinished.invoke()
                Unit
            }
            5 -> {
                (target as RecommendUserListViewModel).closeEvent.onNext(true)
                Unit
            }
            6 -> {
                val text = arg as String
                val fragment = target as LiveFragment
                // The confirm dialog is shown on the fragment manager from
                // `hideOnUserStayPauseFragmentManager`, and its action carries both the fragment
                // and the received text.
                commonConfirmDialog(
                    fragment.hideOnUserStayPauseFragmentManager(),
                    null,
                    ActionFunction(2, fragment, text)
                )
                Unit
            }
            7 -> {
                val arg_ = arg as String
                val liveViewModel = target as GalnoToViewModel
                // Unlike most branches, this one returns the result of `submitText` instead of
                // Unit.
                liveViewModel.liveEvents.submitText(arg_)
            }
            8 -> {
                val review = arg as String
                val reviewViewModel = target as ReviewDetailViewModel
                // Posts product-option arguments built from the received string, tagged with
                // `Referrer.Review`.
                reviewViewModel.referrer.postValue(ProductOptionsDialogFragmentArgs(review, Referrer.Review))
                Unit
            }
            9 -> {
                val dialogFragment = target as CalleTraDialogFragment
                dismissSafely(dialogFragment)
                Unit
            }
            10 -> {
                val purchase = arg as GroupPurchase
                // The captured target here is a Boolean flag rather than a receiver, and it is
                // paired with each incoming purchase.
                val xyz = target as Boolean
                Pair(purchase, xyz)
            }
            11 -> {
                // `first` is the highest index to inspect, and `second` is the list of entries.
                // With first = 2, indices 0, 1 and 2 are checked. With a negative first, nothing
                // runs.
                val swapIndices = arg as Pair<Int, List<ContentAndUserEntry>>
                val spread = swapIndices.first
                val start = 0
                if (spread >= start) {
                    // Logs every content up to the given index once, the first time it becomes visible
                    for (index in start..spread) {
                        val compareTo = swapIndices.second.getOrNull(index)
                        // Indices past the end of the list yield null from `getOrNull` and are
                        // skipped, so a first value larger than the list is harmless.
                        if (compareTo == null) {
                        } else {
                            val content = with(compareTo) { content }
                            val value = content.contentId
                            val search = target as SearchContentViewModel
                            // Only entries that `isTrue` accepts are logged. Each one is then set
                            // to false, so a later call covering the same indices skips it.
                            if (BooleanUtils.isTrue(search.pendingMap[value])) {
                                search.pendingMap[value] = false
                                val contentId = content.contentId
                                val code = content.contentType.code
                                val userId = with(compareTo) { user.userId }
                                // The event records the list position as `scrollIndex`, along with
                                // the current query, the user, the content id and the content type
                                // code.
                                LogEvent(
                                    "search",
                                    "list",
                                    "content",
                                    AnalyticsEvent(
                                        scrollIndex = index,
                                        query = search.query,
                                        userId = userId,
                                        contentId = contentId,
                                        contentType = code
                                    )
                                )
                                    .let(search.gripLogger::log)
                            }
                        }
                    }
                }
                Unit
            }
            12 -> {
                (target as ConsumerResultListBinding).localSource.refreshSubject
                    .onNext(true)
                Unit
            }
            13 -> {
                val message = target as LiveRepositoryImpl
                // Keeps messages without a version limit or whose limit is above the current version
                val list = (arg as List<MessageFirestoreEntity>).filter { entity ->
                    val showLessThan = entity.showLessThan
                    // The comparison is strict. When `showLessThan` equals the current version,
                    // the message is dropped.
                    showLessThan == null || Version(showLessThan) > Version(message.versionProvider.currentId())
                }
                // Messages that pass the filter are converted in their original order, and the
                // resulting list is returned.
                list.map { message.messageFirestoreEntityToMessage.toMessage(it) }
            }
            14 -> {
                val entity = arg as LaunchResponse
                val authRepository = target as AuthRepositoryImpl
                // The cache is cleared with an empty list before the new terms are set, so
                // observers of velroTo see an empty emission first.
                authRepository.velroToCacheDao.velroTo
                    .onNext(emptyList<VelroToType>())
                // Each code is matched to the first enum entry with that code. Codes with no match
                // become `UNKNOWN`, and duplicate codes stay duplicated in the list passed to
                // `setAgreedTerm`.
                entity.velroToTypeList
                    .map { code ->
                        VelroToType.entries.firstOrNull { it.code == code } ?: VelroToType.UNKNOWN
                    }
                    .let(authRepository.velroToCacheDao::setAgreedTerm)
                Unit
            }
            15 -> {
                // Navigates from the enroll screen to the sign-up guide through the helper, using
                // the fragment's own NavController.
                CodecPriorityHelper.navigateWithId(
                    R.id.action_enrollBelteFenFragment_to_signUpGuideFragment,
                    (target as EnrollBelteFenFragment).findNavController()
                )
                Unit
            }
            16 -> {
                val optional = arg as Optional<*>
                val videoPlayerView = target as VideoPlayerView
                // An empty Optional hides the player, and so does a present one with no video
                // URLs.
                if (optional.isPresent) {
                    val playInfo = optional.get() as VideoPlayerView.PlayInfo
                    if (playInfo.videoUrls.isEmpty()) videoPlayerView.hide()
                    else {
                        val holderSubject = videoPlayerView.playerHolderSubject
                        var playerHolder =
                            (holderSubject.value as Optional<VideoPlayerView.PlayerHolder>?)?.orElse(null)
                        if (playerHolder == null) {
                            // Reuses a pooled player holder or creates a new one
                            val poolManager = VideoPlayerView.videoPlayerPoolManager
                            playerHolder = poolManager.pool.acquire()
                                ?: VideoPlayerView.PlayerHolder(poolManager.context)
                            // The new holder is published to the subject so the next call reuses
                            // it instead of acquiring another.
                            holderSubject.onNext(Optional.ofNullable(playerHolder))
                        }
                        // The player is attached to the view and the callbacks are set on the
                        // holder before `play` starts. The scale type is applied after `play` is
                        // called.
                        val player = playerHolder.player
                        videoPlayerView.binding.playerView.player = player
                        videoPlayerView.playInfo = playInfo
                        playerHolder.callback = videoPlayerView.callback
                        playerHolder.setAspectRatioListener(videoPlayerView.aspectRatioListener)
                        val videoUrls = playInfo.videoUrls
                        playerHolder.play(videoUrls, playInfo.mediaItemIndex, playInfo.positionMs)
                        playerHolder.scaleType = videoPlayerView.captureAspectRatio
                    }
                } else {
                    videoPlayerView.hide()
                }
                Unit
            }
            17 -> {
                val content = arg as String
                val mainFragment = target as MainTabNavDestFragment
                val contentId = content
                val receiver = mainFragment.findNavController()
                // The string is used as a content id to build the invite destination request,
                // which is opened with the slide transition options.
                receiver.safeNavigate(
                    Destination.InviteAlmeLia.buildUriRequest(mainFragment.requireContext(), contentId),
                    Destination.createSlideOptions()
                )
                Unit
            }
            18 -> {
                val session = arg as CameraCaptureSession
                // The failed session is closed first; the error is then logged using
                // `collectionId` as the log tag.
                session.close()
                val sessionHolder = target as SessionHolder
                Log.e(sessionHolder.collectionId, "Configuration failed")
                Unit
            }
            19 -> {
                arg as ContentKeyWithCover
                val viewModel = target as CardListViewModel
                // Forwards the clicked card together with the view model's page id.
                viewModel.navigator.onContentCoverClicked(viewModel.pageId, arg)
                Unit
            }
            20 -> {
                AlmeLiaDialogFragment()
                    .apply {
                        // The dialog is created with a null referrer in its arguments.
                        arguments = bundleOf(Pair("referrer", null))
                    }
                    .show((target as UserPageNavDestFragment).hideOnUserStayPauseFragmentManager(), null)
                Unit
            }
            21 -> {
                val commonVB = target as WebFlowDialogViewModel.ViewBindingModel
                // Posts Unit as a navigation event.
                commonVB.navigationEvents.postValue(Unit)
                Unit
            }
            22 -> {
                arg as ContentAndUserEntry
                val listViewModel = target as HistoryOfContentListViewModel
                val hint = arg
                // Opens the entry's content through its key-with-cover.
                listViewModel.navigator.openContent(hint.content.contentKeyWithCover)
                Unit
            }
            23 -> {
                // Navigates to reservation creation with an empty string argument.
                CreateReservationNavDirection("")
                    .let((target as NavController)::navigate)
                Unit
            }
            24 -> {
                arg as WishWebCallbackData.Param
                // The bookmark toast appears only when the item became wished; un-wishing shows
                // nothing.
                if (arg.isWished) {
                    val viewModel = target as WebFlowViewModel
                    val brabeLia = viewModel.commonBrabeLia
                    brabeLia.showMiddleToast(
                        viewModel.requireContext().getString(R.string.registered_bookmark)
                    )
                }
                Unit
            }
            25 -> {
                val location = arg as String
                val fragment = target as VodFragment
                // Shows the common confirm dialog with a report navigation action that carries the
                // received string and the fragment.
                commonConfirmDialog(
                    fragment.hideOnUserStayPauseFragmentManager(),
                    null,
                    ReportNavigationAction(location, fragment)
                )
                Unit
            }
            26 -> {
                // Builds a reactive chain without subscribing to it. The chain observes the
                // transformer's data, maps it, wraps it in a content source, flat-maps and filters
                // it, and then narrows it with `firstOrError` to a single. That single succeeds
                // with the first matching item, or errors if the stream completes with none. The
                // result is mapped with the received argument and returned.
                val transformer = target as LifecycleTransformer
                val source = transformer.data.observe()
                val handler = FragmentActionHandler(transformer, 28)
                val mapped = MappedObservable(source, g_2(7, handler))
                val contentSource = ContentSource(mapped)
                val flatMapped = FlatMappedObservable(contentSource, PredicateFunctionAdapter(5, ValueMapper(3)))
                val single = FilteredObservable(flatMapped, CheckerAdapter(0, MainActionChecker(3)))
                    .firstOrError()
                MappedSingle(single, FunctionWrapper(25, BlockUser(arg, 27)))
            }
            27 -> {
                val vModel = target as ContentPlayProductsViewModel
                // Emits on the reload signal of the content-play products view model.
                EventUtils.emit(vModel.reloadSignal)
                Unit
            }
            28 -> {
                // Ignores the argument and returns the captured Uri, acting as a constant
                // function.
                target as Uri
            }
            else -> {
                // Every kind not listed above, including negative ones, lands here. The captured
                // String is combined with the response's code and message into a result model.
                val result = arg as GripLiveValidateCoverImageResponse
                val receiver = result
                val code = receiver.code
                val message = receiver.message
                ValidateCoverImageResultModel(target as String, code, message)
            }
        }
    }
}
