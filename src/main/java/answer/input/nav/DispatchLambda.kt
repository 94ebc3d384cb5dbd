/*
 * Implements one untyped single-argument function whose behavior is chosen by the integer kind, so
 * a single class can stand in for many small callbacks. Each instance keeps a fixed target and
 * kind, and invoke runs only the branch for that kind. The branch casts target, and usually p1, to
 * the exact types it expects. A branch either performs a side effect such as navigation, a state
 * write, logging or dialog setup and returns Unit, or it returns a computed value such as a list,
 * an Optional or a Single. If target or p1 has the wrong type for the kind, the cast throws, and a
 * null argument fails wherever a branch casts to a non-null type.
 */
package answer.input.nav

import androidx.compose.runtime.MutableState
import adapter.BindingModelListAdapter
import app.banner9.BottomBannerViewModel
import callbacks.RepositoryTask
import callbacks.TitleSupplier
import channel.ChannelSettings
import app.dispatch5.CommentListPresenter
import common.getNavController
import app.common2.setOrPostValue
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import app.bridge2.ResourceIdProvider
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryCoreLive
import app.model7.DiscoverEntryNearbyContent
import app.model7.DiscoverShortsContentEntry
import app.model7.GalnoTo
import app.model7.RenteNix
import app.model7.PersonalInfo
import app.model7.PromotionEntry
import domain.SectionComponent
import show.grip.domain.model.UserEntry
import flashdialog.FlashEnrollCallback
import user.navigation.FollowingUserListFragmentArgs
import app.dialog.handlers.DialogLambda
import io.reactivex.Single
import java.util.Optional
import analytics.LogEvent
import app.main.navigation.ActionToMapNavDestFragment
import app.main.navigation.FollowingUserListAction
import sollerix.MapNavDestArgs
import navigation.NavControllerFinder
import app.ui.contract.PelteVikViewModel
import app.feed3.AuthRepositoryImpl
import app.feed3.ChatSession
import repository.LoginRepositoryImpl
import app.review.navigation.ReviewDetailNavAction
import gamestart.dialog.handlers.ActionHandler
import app.resources.ResourceSupplier
import share.FeedStory
import share.ui2.ShareViewModel
import show.grip.data.api.responses.FollowingsResponse
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.domain.model.CreateBelteFenResult
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.ProductSortType
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.zalvofen.ZalvoFenViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gameresult.handsup.HandsUpResultFragment
import show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel
import show.grip.presentation.inputtext.inputanswer.InputAnswerViewModel
import show.grip.presentation.livecaststatistics.GalnoToStatisticsFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.main.discover.following.FollowingFeedViewModel
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.personalinfo.PersonalInfoViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.userpage.UserPageViewModel
import app.usecase.GetProductsUseCase
import app.convert.getOrNull
import app.convert.toOptional
/**
 * Neither field is ever reassigned, so an instance keeps calling the same branch on the same
 * receiver for its whole life.
 */
class DispatchLambda(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Every branch returns directly. Any kind outside 0 to 28, including a negative one, falls
        // into the else branch, which treats target as a CommentListPresenter and p1 as an Int
        // position.
        when (kind) {
            0 -> {
                // Pushes the chosen answer index into the view model's input subject, so observers
                // of answerIndex receive it.
                val num = p1 as Int
                (target as InputAnswerViewModel).inputs.answerIndex.onNext(num)
                return Unit
            }

            1 -> {
                // Pops a single entry from the back stack of the navigation controller found for
                // the ranking detail fragment.
                NavControllerFinder.find(target as GripperRankingTabDetailNavDestFragment)
                    .popBackStack()
                return Unit
            }

            2 -> {
                // After this cast, p1 is smart-cast, so the following builder calls need no
                // further casts.
                p1 as ConfirmDialogBuilder
                p1.setHeader(
                    TitleSupplier(1)
                )
                p1.message(
                    ResourceIdProvider(6)
                )
                p1.negativeButton(
                    ResourceSupplier(0),
                    false
                )
                // A bound method reference means a click calls onChangeServiceButtonClicked on
                // this target's handler instance, not on a handler fetched at click time.
                p1.positiveButton(
                    (target as ActionHandler).changeServiceHandler::onChangeServiceButtonClicked
                )
                return Unit
            }

            3 -> {
                val galnoTo = p1 as GalnoTo
                val viewModel = target as ZalvoFenViewModel
                // The value is null before the relay holds anything, and it can also be a present
                // relay value wrapping an empty Optional.
                val currentLocation: Optional<Location>? = viewModel.locationRelay.value
                // Only fill in the live cast's location when none has been chosen yet
                if (currentLocation == null || currentLocation.getOrNull() == null) {
                    // ofNullable turns a missing location into an empty Optional, so a later event
                    // can still fill it in.
                    viewModel.locationRelay.accept(Optional.ofNullable(galnoTo.location))
                }
                // Unlike the location, the tags are always overwritten, and duplicate tags
                // collapse in the Set.
                viewModel.selectedTags.setValue(galnoTo.tags.toSet())
                return Unit
            }

            4 -> {
                val list = p1 as List<NoticeInformation>
                // Takes the first notice with non-empty content. For contents "", "Hi", "Yo" this
                // yields "Hi", and an empty list or a list with only empty contents yields null.
                val findName = list.firstOrNull { it.content.isNotEmpty() }?.content
                // createNoticeBoard is called only when some content was found, and the result,
                // possibly null, is passed through toOptional.
                return findName?.let {
                    (target as PelteVikViewModel.Outputs).createNoticeBoard(it)
                }.toOptional()
            }

            5 -> {
                (target as MutableState<Boolean>).value = p1 as Boolean
                return Unit
            }

            6 -> {
                val story = p1 as FeedStory
                val shareUrl = story.shareUrl
                val loggedIn = story.session.isLoggedIn
                // The share items depend only on the story's share URL and on whether its session
                // is logged in.
                return (target as ShareViewModel.ShareItems).buildShareItems(shareUrl, loggedIn)
            }

            7 -> {
                val reviewDetailParam = p1 as ReviewDetailNavDestFragment.Param
                // Navigates from the review history screen to the review detail screen, carrying
                // the param unchanged.
                NavControllerFinder.find(target as ReviewHistoryNavDestFragment)
                    .navigate(
                        ReviewDetailNavAction(reviewDetailParam)
                    )
                return Unit
            }

            8 -> {
                val fragment = target as GalnoToStatisticsFragment
                val navController = NavControllerFinder.find(fragment)
                // Opened from a live cast: go back to the start of the graph
                if (fragment.args.fromGalnoTo) {
                    // With inclusive false, every destination above the graph's start destination
                    // is popped, and the start destination stays on the stack.
                    navController.popBackStack(navController.graph.startDestinationId, false)
                } else {
                    // In any other case, only the current statistics screen is popped.
                    navController.popBackStack()
                }
                return Unit
            }

            9 -> {
                val userEntries = p1 as List<UserEntry>
                // Each index is the entry's position in the input list, so the index is computed
                // before duplicates are removed. Entries A, B, and a later entry sharing A's
                // uniqueId keep indices 0 and 1, and the item at index 2 is dropped.
                return userEntries.mapIndexed { index, userEntry ->
                    (target as SearchHomeViewModel.SearchHomeActions).createUserEntryItem(userEntry, index)
                }.distinctBy {
                    (it as BindingModelListAdapter.BindingModel).uniqueId()
                }
            }

            10 -> {
                (target as TagContentsViewModel.ContentsState).loading.set(true)
                return Unit
            }

            11 -> {
                val followings = (p1 as FollowingsResponse).followings
                val repository = target as LoginRepositoryImpl
                // Runs the followings list through a RepositoryTask, built from 5, the repository
                // and the list, inside the repository's transactions runner.
                repository.transactions.run(RepositoryTask(5, repository, followings))
                return Unit
            }

            12 -> {
                val entity = p1 as LikeFirestoreEntity
                // Converts the Firestore like entity with the session's mapper and returns the
                // mapped value.
                return (target as ChatSession).likeMapper.toLike(entity)
            }

            13 -> {
                (target as AuthRepositoryImpl).addressPreferences.saveShortAddress("")
                return Unit
            }

            14 -> {
                val result = p1 as CreateBelteFenResult
                // When the result has an empty legal message, no event is sent.
                if (result.legalMessage.isEmpty()) {
                    return Unit
                }
                (target as EnrollBelteFenViewModel).eventSender
                    .send(
                        FlashEnrollCallback(
                            result,
                            12
                        )
                    )
                return Unit
            }

            15 -> {
                val mapNavDestArgs = p1 as MapNavDestArgs
                (target as MainNavFragment).navController()
                    .navigate(
                        ActionToMapNavDestFragment(
                            mapNavDestArgs.mapParam
                        )
                    )
                return Unit
            }

            16 -> {
                val triple =
                    p1 as Triple<Boolean, String?, RenteNix?>
                val shouldShowCover = triple.first
                val currentUserId = triple.second
                val contentEntry = triple.third
                // The nullable user id and entry are read only when the cover is requested, so
                // they may be null when shouldShowCover is false.
                if (shouldShowCover) {
                    // If the cover is requested while the entry or user id is missing, the
                    // non-null assertion throws.
                    val entry = contentEntry!!
                    val userId = currentUserId!!
                    target as MakeHighlightViewModel
                    // The owner, or anyone for an open and unlocked entry, may use the cover
                    if (!entry.isRestricted &&
                        (userId == entry.owner.userId || entry.isOpen && !entry.isLocked)
                    ) {
                        // Since && binds tighter than ||, the test reads owner OR (open AND not
                        // locked), and it always requires the entry to be unrestricted. A null
                        // coverUrl still yields a one-element list holding an empty string.
                        return Single.just(Optional.of(listOf(entry.coverUrl ?: "")))
                    }
                }
                // For example, an unrestricted entry that is open but locked, viewed by someone
                // other than its owner, ends up here with an empty Optional.
                return Single.just(Optional.empty<List<String>>())
            }

            17 -> {
                val followingUserListFragmentArgs =
                    p1 as FollowingUserListFragmentArgs
                // The three values from the args are copied into the FollowingUserListAction as
                // its userId, nickname and tab.
                NavControllerFinder.find(
                    target as MainTabNavDestFragment
                )
                    .navigate(
                        FollowingUserListAction(
                            followingUserListFragmentArgs.userId,
                            followingUserListFragmentArgs.nickname,
                            followingUserListFragmentArgs.tab
                        )
                    )
                return Unit
            }

            18 -> {
                val channelSettings = p1 as ChannelSettings
                val fragment = target as SettingsNavDestFragment
                // The settings are stored on the fragment before the visibility is computed from
                // the same object.
                fragment.channelSettings = channelSettings
                val visible = fragment.settingsPolicy.shouldShow(channelSettings)
                // The policy's decision for these settings becomes the view model's optionVisible
                // value.
                fragment.viewModel().optionVisible.setOrPostValue(visible)
                return Unit
            }

            19 -> {
                // The nullable cast accepts a null user id, which then goes into the event as is.
                val userId = p1 as String?
                val event = LogEvent(
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null,
                    userId,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    Int.MAX_VALUE, 4194303
                )
                (target as UserPageViewModel).logEvent("profile.header", "unfollow", event)
                return Unit
            }

            20 -> {
                val message = p1 as String
                val fragment = target as GameFragment
                // The message reaches the dialog only through DialogLambda with kind 10, which
                // receives the fragment and the message.
                commonConfirmDialog(
                    getNavController(fragment),
                    null,
                    DialogLambda(
                        10,
                        fragment,
                        message
                    )
                )
                return Unit
            }

            21 -> {
                val longValue = p1 as Long
                (target as HandsUpResultFragment).publishScreenshot(longValue)
                return Unit
            }

            22 -> {
                val pair = p1 as Pair<Int?, List<SectionComponent>>
                // The non-null assertion throws if the pair carries no index.
                var safeIndex = pair.first!!
                val sections = pair.second
                val lastIndex = sections.size - 1
                // Clamps the index to the last section. An index of 7 with 5 sections gives
                // lastIndex 4, so sections 0 through 4 are logged.
                if (safeIndex > lastIndex) {
                    safeIndex = lastIndex
                }
                // Empty sections give a lastIndex of -1, so nothing is logged, and the same
                // happens for any negative index.
                if (safeIndex < 0) {
                    return Unit
                }
                // Sends a show log for every section up to the last visible one
                for (index in 0..safeIndex) {
                    val component = sections[index]
                    val viewId = component.viewId
                    val streams = target as DiscoverViewModel.DiscoverStreams
                    // Each section type has its own log call, and the core live log takes no
                    // index. Sections of any other type are skipped without a log.
                    if (component is DiscoverEntryContent) {
                        streams.sendShelfContentShowLog(component, index, viewId)
                    } else if (component is DiscoverEntryCoreLive) {
                        streams.sendShelfCoreLiveShowLog(component, viewId)
                    } else if (component is DiscoverEntryNearbyContent) {
                        streams.sendShelfNearContentShowLog(component, index, viewId)
                    } else if (component is DiscoverShortsContentEntry) {
                        streams.sendShortsShowLog(component, index, viewId)
                    } else if (component is PromotionEntry) {
                        streams.sendPromotionShowLog(component, index, viewId)
                    }
                }
                return Unit
            }

            23 -> {
                (target as InitialQuizViewModel).showResult()
                return Unit
            }

            24 -> {
                (target as FollowingFeedViewModel.FeedState).loading.set(true)
                return Unit
            }

            25 -> {
                // Returns the workplace text that the view model builds from the personal info.
                return (target as PersonalInfoViewModel).buildWorkplaceText(p1 as PersonalInfo)
            }

            26 -> {
                // The argument must be Unit, and the branch returns the view model's bannerState
                // object itself.
                p1 as Unit
                return (target as BottomBannerViewModel).bannerState
            }

            27 -> {
                (target as MyContentsViewModel).loading.set(true)
                return Unit
            }

            28 -> {
                // Runs the products use case with the given sort type and false, and returns
                // whatever execute returns.
                return (target as ProductExhibitionViewModel).getProducts
                    .execute(
                        GetProductsUseCase.ProductParam(
                            p1 as ProductSortType
                        ),
                        false
                    )
            }

            else -> {
                (target as CommentListPresenter).positionRelay.accept(
                    p1 as Int
                )
                return Unit
            }
        }
    }
}
