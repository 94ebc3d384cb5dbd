/*
 * Routes many single-argument callbacks through one function object: the kind given at
 * construction picks a branch, and that branch casts both the stored target and the incoming
 * argument to the types it expects. Side-effect branches, such as showing views, emitting signals,
 * logging analytics or navigating, return Unit. The other branches return a computed value: a
 * mapped or deduplicated list, a timer state, a Boolean, a use-case result or a reactive source. A
 * target or argument of the wrong type for the chosen kind fails with ClassCastException at the
 * cast.
 */
package app.dispatch8

import app.lifecycle3.ActionDispatcher
import app.callbacks6.PredicateMapperAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import anim.alphaAnimator
import anim.durationAnimator
import android.animation.AnimatorSet
import androidx.media3.common.Metadata
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.banner9.BottomBannerViewModel
import app.ui.binding.RouletteFragmentBinding
import app.boot.BootConfigExt
import booleans.orTrue
import app.booster.ui2.SendBoosterArgs
import callbacks.BrireTixCallback
import app.discover.handlers.ChatItemViewModel
import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment
import comment.list.CommentListViewModel
import app.shorts.navigation.Destination
import dialogs.launch
import app.model7.CardEntryContentGrid
import app.model7.CardItem
import app.model7.PersonalInfo
import app.hometab.log.HomeTabLogType
import java.util.concurrent.TimeUnit
import live.viewmodel2.LiveViewModel
import timber.log.Timber as Logger
import app.main.navigation.ActionToGripWebFragmentWithNewAnimation
import app.main.navigation.StoryListNavigateModel
import app.convert.toListMapper
import app.rentenix.viewmodel.RenteNixViewModel
import player.Holder
import app.listeners.ReceiverAdapter3
import app.profile.callbacks.ProfileScreenDependencies
import app.torvadex.ContentQnAFunction
import app.torvadex.QuestionItem
import reactive.Source
import app.feed3.ProfileRepositoryImpl
import show.grip.domain.model.BottomBanner
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentQnA
import show.grip.domain.model.Game
import show.grip.domain.model.UserEntry
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.briretix.BrireTixFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.loginmanage.LoginManageViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.discover.schedule.ScheduleViewModel
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.shared.view.TimeDealTimerView
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import sources.EmptySource
import app.usecase.BannerStatisticsUseCase
import app.usecase.IncreaseLikeParam
import app.common2.BranchFunction
import extensions.emit
import utils.safeFragmentManager
import app.common2.safeNavigate
import views.hide
import views.show
import app.rx.adapter.WebFragmentNavArgs

/**
 * kind never changes, so one instance always runs the same branch; kinds 0 to 27 have their own
 * branch and any other value falls to the comment-count branch at the end.
 */
class LambdaDispatcher(private val target: Any, private val kind: Int) : (Any) -> Any {
    override fun invoke(object0: Any): Any {
        when (this.kind) {
            0 -> {
                (this.target as GameAndChatInputDialogFragment).run {
                    // A true argument shows the input dialog's header root layout; false hides it.
                    if (object0 as Boolean) {
                        this.requireBinding().run {
                            headerView.rootLayout.show()
                        }
                    } else {
                        this.requireBinding().run {
                            headerView.rootLayout.hide()
                        }
                    }

                    return Unit
                }
            }

            1 -> {
                object0 as List<ContentQnA>
                // Builds one QuestionItem per ContentQnA and keeps their order; every item gets
                // the same viewer and owner ids and a ContentQnAFunction built over that view
                // model.
                return object0.map {
                    // viewModel is the enclosing ContentQnAViewModel of the inner class
                    (this.target as ContentQnAViewModel.AnswerLiveData).viewModel.run {
                        QuestionItem(
                            contentQnA = it,
                            viewerId = viewerId,
                            contentUserId = contentOwnerId,
                            answerFunction = ContentQnAFunction(this, 0)
                        )
                    }
                }
            }

            2 -> {
                (this.target as ChatItemViewModel).onActionButtonClick.invoke()
                return Unit
            }

            3 -> {
                object0 as List<ContentKeyWithCover>
                // Puts the target first, then the incoming keys, and drops later duplicates by
                // equals, keeping first occurrences in order: target A with [B, A, C] gives [A, B,
                // C].
                return listOf(target as ContentKeyWithCover)
                    .plus(object0)
                    .toList()
                    .run {
                        val seen = HashSet<ContentKeyWithCover>()
                        // HashSet.add returns false for an element already seen, which is what
                        // makes filter skip the repeat.
                        filter { seen.add(it) }
                    }
                    .toList()
            }

            4 -> {
                (this.target as EditProfileViewModel).run {
                    // True emits finishSignal without saving; false saves the profile changes
                    // instead.
                    if (object0 as Boolean) {
                        finishSignal.emit()
                    } else {
                        saveProfileChanges()
                    }
                }

                return Unit
            }

            5 -> {
                object0 as TimeDealTimerView.Deal
                return (target as TimeDealTimerView).run {
                    // Tests run in order: a deal not yet started or already ended gives NONE.
                    // Under 10 seconds left gives FAST, under 5 minutes gives NORMAL, and anything
                    // longer gives NONE. An endAt 8 s ahead gives FAST, 3 minutes ahead NORMAL,
                    // and 10 minutes ahead NONE.
                    when {
                        object0.startAt > System.currentTimeMillis() -> TimeDealTimerView.TimerState.NONE
                        object0.endAt < System.currentTimeMillis() -> TimeDealTimerView.TimerState.NONE
                        object0.endAt - System.currentTimeMillis() < TimeUnit.SECONDS.toMillis(10) -> TimeDealTimerView.TimerState.FAST
                        object0.endAt - System.currentTimeMillis() < TimeUnit.MINUTES.toMillis(5) -> TimeDealTimerView.TimerState.NORMAL
                        else -> TimeDealTimerView.TimerState.NONE

                    }
                }
            }

            6 -> {
                object0 as UserEntry

                (this.target as RecommendUserListViewModel).apply {
                    // Unfollows first, then logs the unfollow on the recommend_channel list screen
                    // with the same user id.
                    userActionViewModel.unfollowUser(object0.userId)

                    gripLogger.log(
                        LogEvent(
                            screenGroupKey = "recommend_channel",
                            screenKey = "list",
                            actionKey = "unfollow",
                            params = AnalyticsEvent(userId = object0.userId)
                        )
                    )
                }

                return Unit
            }

            7 -> {
                // Splits the pair into a string value and a boot config, and passes both with the
                // fragment to the BrireTixCallback handed to launch.
                val (value, config) = object0 as Pair<String, BootConfigExt>

                val fragment = target as BrireTixFragment
                launch(fragment.safeFragmentManager(), null, BrireTixCallback(1, fragment, config, value))

                return Unit
            }

            8 -> {
                object0 as SendBoosterArgs

                // Builds a booster-sending dialog from the incoming args and shows it with no tag
                // on the live fragment's manager.
                SendBoosterDialogFragment.Factory
                    .newInstance(args = object0)
                    .show((target as LiveFragment).safeFragmentManager(), null)
                return Unit
            }

            9 -> {
                object0 as Throwable
                Logger.tag("ScheduleViewModel")
                Logger.e(object0)

                (target as ScheduleViewModel).run {
                    // The toast text comes from errorMessageConverter for this exact throwable,
                    // after the error has been logged.
                    commonBrabeLia.showTopPrimaryToast(errorMessageConverter.getErrorMessage(object0))
                }
                return Unit
            }

            10 -> {
                // Only true emits dismissSignal; false does nothing.
                if (object0 as Boolean) {
                    (target as GalnoToViewModel).dismissSignal.emit()
                }

                return Unit
            }

            11 -> {
                object0 as Pair<String?, String?>
                // Only the pair's first element is compared; the second is ignored, and a null
                // first matches only a null currentLiveId.
                return object0.first == (target as LiveViewModel).currentLiveId
            }

            12 -> {
                object0 as Int

                (target as RenteNixViewModel).run {
                    // The use case runs with the current content id and the incoming Int, and its
                    // result is returned unchanged.
                    return increaseLikeUseCase.execute(IncreaseLikeParam(currentContentId, object0))
                }
            }

            13 -> {
                // Lifts the single-entry mapper into a list mapper and applies it to the incoming
                // list.
                return (target as ProfileRepositoryImpl).scheduleEntryViewToScheduleEntry
                    .toListMapper()
                    .map(object0 as List<Nothing>)
            }

            14 -> {
                (this.target as Holder).run {
                    // Forwards the player's metadata to the holder's owner.
                    owner.onMetadata(object0 as Metadata)
                    return Unit
                }
            }

            15 -> {
                val handImageView = (target as MakeHighlightNavDestFragment).requireBinding().run {
                    contentView.guideHandImage
                }
                // The four animators on the guide hand image play one after another in the listed
                // order; the set is started at once and not kept.
                AnimatorSet().apply {
                    playSequentially(
                        alphaAnimator(handImageView, 0.3f),
                        durationAnimator(handImageView, 150L),
                        alphaAnimator(handImageView, 0.0f),
                        durationAnimator(handImageView, 300L)
                    )
                }.start()
                return Unit
            }

            16 -> {
                object0 as PersonalInfo
                (target as LoginManageViewModel).authenticator.submitEmail(object0.email)
                return Unit
            }

            17 -> {
                object0 as StoryListNavigateModel

                (target as MainTabNavDestFragment).run {
                    // Opens the story list for the seller, story and story type from the model,
                    // using slide animations.
                    safeNavigate(
                        findNavController(),
                        Destination.StoryList.buildUriRequest(
                            this.requireContext(),
                            object0.sellerId,
                            object0.storyId,
                            object0.storyTypeCode
                        ), slideOptions = Destination.createSlideOptions()
                    )
                }

                return Unit
            }

            18 -> {
                object0 as Pair<Int, List<CardItem>>
                // Visits indices 0 through first inclusive, so first = 2 checks items 0, 1 and 2.
                for (i in 0..object0.first) {
                    val item = object0.second[i]

                    // The double negation means the block runs only for a CardEntryContentGrid,
                    // which also smart-casts item so that contentAndUser can be read.
                    if (!(item !is CardEntryContentGrid)) {
                        item.contentAndUser.content.let { content ->
                            (target as CardListViewModel).run {
                                // Only the following page logs; the key joins pageId and
                                // contentId, so content 42 gives following42.
                                if (pageId == "following") {
                                    val key = pageId + content.contentId

                                    // a missing entry counts as not yet logged
                                    if (cardsByKey[key].orTrue()) {
                                        // Setting the key to false before sending means each
                                        // content is logged at most once while cardsByKey keeps
                                        // that entry.
                                        cardsByKey[key] = false
                                        gripLogger.send(
                                            LogEvent(
                                                screenGroupKey = pageId,
                                                screenKey = "list",
                                                actionKey = "follow",
                                                params = AnalyticsEvent(
                                                    index = i,
                                                    contentId = content.contentId,
                                                    contentTypeCode = content.contentType.code
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                return Unit
            }

            19 -> {
                (target as ProfileScreenDependencies).profileViewModel.apply {
                    // The scroll offset is divided by 500 and clamped to 0..1: 250 gives 0.5, 800
                    // gives 1, and a negative offset gives 0.
                    scrollProgress.value = (object0 as Float / 500f).coerceIn(0f, 1f)
                }
                return Unit
            }

            20 -> {
                object0 as Triple<Game, Boolean, Boolean>
                val game = object0.first
                val isPlayer = object0.second
                val confirmed = object0.third
                val phase = game.state

                (target as GameViewModel.ResultCallback).apply {
                    // Only the first matching case runs. An unconfirmed result closes even for a
                    // player, and a confirmed player starts the initial quiz. Otherwise, a waiting
                    // or ended quiz phase posts the game and relays the content and game ids; any
                    // other phase does nothing.
                    when {
                        confirmed.not() -> {
                            viewModel.closeSignal.emit()
                        }

                        isPlayer -> {
                            viewModel.run {
                                startInitialQuiz(
                                    gameId = game.gameId,
                                    title = GameViewModel.resolveString(this, 2132017952),
                                    option = Game.InitialQuiz.Option.Default
                                )
                            }
                        }

                        (phase is Game.InitialQuiz.Phase.Waiting) or (phase is Game.InitialQuiz.Phase.Ended) -> {
                            viewModel.run {
                                gameLiveData.postValue(game)
                                sharedViewModel.messageRelay.accept(contentId to game.gameId)
                            }
                        }
                    }
                }

                return Unit
            }

            21 -> {
                (target as WebFlowDialogViewModel).navigator.navigateBack()
                return Unit
            }

            22 -> {
                (object0 as WebFragmentNavArgs).run {
                    (target as NavController).navigate(
                        ActionToGripWebFragmentWithNewAnimation(
                            webFragmentArgs,
                            webDestType
                        )
                    )
                }

                return Unit
            }

            23 -> {
                (target as HandsUpViewModel).reloadPlayerList()
                return Unit
            }

            24 -> {
                // Calls the wrapped function and lifts its result into a source: a non-null value
                // becomes Source.just of it and null becomes the empty source, so no null reaches
                // the stream.
                val result = (this.target as (Any) -> Any?).invoke(object0)
                return if (result != null) Source.just(result) else EmptySource.INSTANCE
            }

            25 -> {
                ((this.target as ReceiverAdapter3).binding as RouletteFragmentBinding).viewModel
                    ?.run {
                        ActionDispatcher.dispatch(profileEmail)
                    }

                return Unit
            }

            26 -> {
                object0 as BottomBanner
                (target as BottomBannerViewModel).run {
                    // The statistics request is subscribed to straight away with an error handler.
                    // The click is then logged, and the banner's scheme is handled only when it is
                    // not null.
                    clickBannerStatistics.getBannerStatistics(BannerStatisticsUseCase.BannerParam(object0.bannerId))
                        .doOnError(PredicateMapperAdapter(7, BranchFunction(1)))
                        .subscribe()

                    logBottomBannerClick("banner")

                    object0.scheme?.run {
                        schemeHandler.handleScheme(this)
                    }
                }
                return Unit
            }

            27 -> {
                (object0 as AnalyticsEvent.Builder).run {
                    (target as HomeTabLogType.ContentLogType.ContentLiveItemLogType).apply {
                        // this@run is the builder, while the bare contentId and index resolve to
                        // the log type from apply, so the log type's values are copied into the
                        // builder.
                        this@run.contentId = contentId
                        this@run.index = index
                    }
                }
                return Unit
            }

            else -> {
                (this.target as CommentListViewModel).countSubject.accept(object0 as Int)
                return Unit
            }
        }
    }
}
