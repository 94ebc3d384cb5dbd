/*
 * Implements a one-argument function whose behavior is picked by id. Each branch of invoke casts
 * the stored base and the incoming argument to the types that branch expects, then does one
 * navigation, dialog, caching, logging or mapping step. Branches that act for their side effects
 * return Unit, while mapping branches return a computed value such as a list, a string, a query or
 * a chained result, so callers must know which id they built. A base or argument of the wrong type
 * makes the cast throw ClassCastException when invoke runs, not at construction. Any id outside 0
 * through 28 falls to the else branch.
 */
package app.dispatch2

import analytics.LogParams
import android.app.Application
import android.net.Uri
import android.view.View
import android.widget.OverScroller
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import boosterdialog.BoosterDialogArgs
import app.callbacks6.CallbackAdapter
import actions.CompletionAction
import categories.CategoryRepository
import contentdetail.ContentDetailViewModel
import contentquery.ContentQuery
import deeplink.DeepLinkDestination
import dialogs.showDialog
import domainmodel.BoosterState
import domainmodel.SearchKeyword
import extensions.emitEvent
import extensions.hostFragmentManager
import extensions.navigateDeepLink
import followlambdas.FollowClickLambda
import handlers.UserClickLambda
import highlight.MakeHighlightEvent
import history.MyHistoryNavEvent
import images.UriImage
import joinflow.JoinDialogLambda
import launch.LaunchAuthCleaner
import layouts.PlayerLayoutBinding
import live.grip.data.auth.sign.pref.model.entity.GripLiveAuthUserEntity
import live.grip.data.auth.token.pref.model.entity.GripLiveAuthTokenEntity
import live.grip.data.launch.model.response.GripLiveLaunchResponse
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import app.main.navigation.ActionToMyHistoryFragment
import maingraph.ShareViewModel
import navigation.NavControllerFinder
import playerbinding.PlayerListenerImpl
import app.content.mapping.PlayerListener
import prefs.PrefStore
import references.BoundFunctionReference
import searchclicks.KeywordClickLambda
import searchitem.KeywordItem
import share.ShareDialogArgs
import show.grip.data.api.responses.ListResponse
import show.grip.domain.model.Game
import show.grip.domain.model.Referrer
import show.grip.domain.model.RouletteResult
import show.grip.domain.model.ShareData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.WebDestination
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteViewModel
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gameresult.handsup.HandsUpResultViewModel
import show.grip.presentation.gamestart.GameStartViewModel
import show.grip.presentation.grouppurchase.GroupPurchaseGuideDialogFragment
import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import storestate.StoreViewModel
import streamer.LiveStreamerErrorState
import streamer.Quadruple
import streamer.StreamState
import uiclick.ClickHandler
import app.usecase.GameCommandUseCase
import usecase.ResultFactory
import useritem.ListItem
import app.profile.binding.UserItemViewModel
import util.LoopingList
import util.orNull
import webnode.WebNodeDialogArgs
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Holds the receiver and the branch selector, both fixed at construction and exposed as JVM
 * fields. One instance can be invoked many times with different arguments. base may be null only
 * where a branch allows it, as branch 28 does.
 */
class LambdaDispatcher(
    @JvmField val base: Any?,
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * Returns Any? because branch results differ in type, from Unit to lists, strings and queries,
     * so callers cast the result according to the id they chose.
     */
    override fun invoke(p1: Any?): Any? {
        return when (this.id) {
            0 -> {
                (base as CustomerServiceViewModel).navigator.openUrl(p1 as String)
                Unit
            }
            1 -> {
                // The launch response is only type-checked and never read. Receiving it overwrites
                // both the stored auth user and the stored token with entities built with no
                // arguments.
                p1 as GripLiveLaunchResponse
                val cleaner = base as LaunchAuthCleaner
                (cleaner.authUserPref.store as PrefStore).put(GripLiveAuthUserEntity())
                (cleaner.authTokenPref.store as PrefStore).put(GripLiveAuthTokenEntity())
                Unit
            }
            2 -> {
                // The Long becomes the id inside the shared deep link. Navigation uses the
                // controller found for the share dialog fragment and default nav options.
                val targetId = p1 as Long
                val fragment = base as ShareDialogFragment
                val navController = NavControllerFinder.find(fragment)
                navigateDeepLink(
                    navController,
                    DeepLinkDestination.Shared.createLink(fragment.requireContext(), targetId),
                    DeepLinkDestination.defaultNavOptions()
                )
                Unit
            }
            3 -> {
                // The clicked view is only type-checked; the host's click handler is called
                // without it.
                p1 as View
                (base as UiViewInitiator).host.onViewClicked()
                Unit
            }
            4 -> {
                // A null code shows nothing. A non-null code opens the join dialog on the
                // fragment's host manager, with the code handed to the dialog's lambda.
                val code = p1 as String?
                if (code != null) {
                    val fragment = base as JoinNavDestFragment
                    showDialog(hostFragmentManager(fragment), null, JoinDialogLambda(0, code, fragment))
                }
                Unit
            }
            5 -> {
                // Ignores p1, and each call builds a new guide dialog instance.
                GroupPurchaseGuideDialogFragment().showSafely(hostFragmentManager(base as LiveFragment), null)
                Unit
            }
            6 -> {
                val event = p1 as MyHistoryNavEvent
                val navController = NavControllerFinder.find(base as GalnoToNavDestFragment)
                navController.navigate(ActionToMyHistoryFragment(event.tabType))
                Unit
            }
            7 -> {
                val items = p1 as List<*>
                // An empty list falls back to a single placeholder drawable
                if (items.isEmpty()) {
                    // The fallback Uri is put together from the package, type and entry name of
                    // one resource id, which gives an android.resource scheme Uri.
                    val resources = (base as GalnoToViewModel.CoverMapper).outer
                        .getApplication<Application>().resources
                    val uri = Uri.Builder().scheme("android.resource")
                        .authority(resources.getResourcePackageName(2131231998))
                        .appendPath(resources.getResourceTypeName(2131231998))
                        .appendPath(resources.getResourceEntryName(2131231998)).build()
                    listOf(UriImage(uri))
                } else {
                    // A non-empty list is returned as it is, so the result is either the caller's
                    // own items or a one-element UriImage list.
                    items
                }
            }
            8 -> {
                // Decision table: eligible and usable posts booster dialog args; eligible but not
                // usable posts a sold-out event with null; not eligible emits a login event. In
                // all three cases the bottom booster click log is sent afterwards.
                val (isEligible, boosterState) = p1 as Pair<*, *>
                boosterState as BoosterState
                val viewModel = base as ContentDetailViewModel
                if (isEligible as Boolean) {
                    if (boosterState.isUsable) {
                        viewModel.boosterDialogEvent.postValue(
                            BoosterDialogArgs(viewModel.contentKey, viewModel.contentType)
                        )
                    } else {
                        viewModel.boosterSoldOutEvent.postValue(null)
                    }
                } else {
                    emitEvent(viewModel.loginEvent)
                }
                viewModel.sendClickLog(
                    "bottom",
                    "booster",
                    LogParams(contentKey = viewModel.contentKey)
                )
                Unit
            }
            9 -> {
                val mapper = base as SearchHomeViewModel.KeywordMapper
                // Each keyword keeps its list position as its index, so the first keyword gets 0.
                // Every item gets its own ClickHandler, each built on the outer view model with
                // selector 1.
                val items = (p1 as List<*>).mapIndexed { index, keyword ->
                    KeywordItem(
                        index,
                        keyword as SearchKeyword,
                        ClickHandler(KeywordClickLambda(mapper.outer, 1))
                    )
                }
                // Lists of two or more items are wrapped in LoopingList, and zero or one item
                // comes back as a plain list. For example, three keywords give a LoopingList of
                // indexes 0, 1 and 2, while one keyword gives a one-element list.
                if (items.size > 1) LoopingList(items) else items
            }
            10 -> {
                val response = p1 as ListResponse<*>
                val repository = base as CategoryRepository
                // Only the response's list field is stored. The key is built from the same fixed
                // string on every call.
                repository.cache.put(repository.keyFactory.create("CategoriesForContent"), true, response.list)
                Unit
            }
            // Here base is the id string, not an object, and the branch returns the query from
            // withId instead of Unit.
            11 -> (p1 as ContentQuery).withId(base as String)
            12 -> {
                (base as StoreFragment).navigateToMyachievement(p1 as String, false)
                Unit
            }
            13 -> {
                (base as MainNavFragment).openQuickContentsPlay(p1 as QuickContentsPlayNavDestFragmentArgs)
                Unit
            }
            14 -> {
                // Picks the enabled source when true and the disabled source when false, and
                // returns the built result without posting anything.
                val enabled = p1 as Boolean
                val viewModel = base as StoreViewModel
                if (enabled) ResultFactory.ofEnabled(viewModel.enabledSource)
                else ResultFactory.ofDisabled(viewModel.disabledSource)
            }
            15 -> {
                val event = p1 as MakeHighlightEvent
                val navController = NavControllerFinder.find(base as MainTabNavDestFragment)
                navController.navigate(ActionToMakeHighlightNavDestFragment(event.content))
                Unit
            }
            16 -> {
                // The pair holds the user entries and the viewer's own user id, which may be null.
                // Each entry becomes an item view model with four callbacks bound to the same view
                // model. Selectors 19, 22 and 20 go to the lambda classes, and a bound reference
                // points to onProfileImageClicked.
                val (entries, selfUserId) = p1 as Pair<*, *>
                (entries as List<*>).map { entry ->
                    val viewModel = base as FollowingUserListViewModel
                    UserItemViewModel(
                        viewModel.getApplication<Application>(),
                        entry as UserEntry,
                        selfUserId as String?,
                        FollowClickLambda(viewModel, 19),
                        UserClickLambda(viewModel, 22),
                        ActionLambda(viewModel, 20),
                        BoundFunctionReference(
                            1,
                            viewModel,
                            FollowingUserListViewModel::class.java,
                            "onProfileImageClicked",
                            "onProfileImageClicked(Ljava/lang/String;)V",
                            0
                        )
                    )
                }.distinctBy { (it as ListItem.Identifiable).itemId }
            }
            17 -> {
                // The count is used twice: to choose the plural form and as the format argument. A
                // count of 3 selects the form for 3 and writes 3 into the text.
                val count = p1 as Int
                (base as GameViewModel).getApplication<Application>().resources
                    .getQuantityString(2131886087, count, count)
            }
            18 -> {
                val args = p1 as WebFragmentArgs
                // Every call opens the web destination as a cart with Referrer.None, whatever the
                // args hold.
                val destinationType = WebDestinationType.Cart(Referrer.None)
                (base as NavController).navigate(ActionToGripWebFragment(args, destinationType))
                Unit
            }
            19 -> {
                // The components are, in order, an enabled flag, an optional target, a stream
                // state and an error state. A false flag or an absent target leads to the final
                // branch, whatever the stream states are.
                val (enabled, target, streamState, errorState) = p1 as Quadruple<*, *, *, *>
                target as Optional<*>
                if (enabled as Boolean && target.isPresent) {
                    // Emission is delayed while the streamer is idle in the background
                    if (streamState == StreamState.IDLE && errorState is LiveStreamerErrorState.EnteredBackground) {
                        // Example: enabled, target present, IDLE and EnteredBackground take this
                        // delayed path of 3000 ms. IDLE with NORMAL takes the next path with no
                        // delay. Any other pair, such as a stream that is not idle, gets the empty
                        // result. That differs from the just(Optional.empty()) used when the flag
                        // is false or the target is absent.
                        Jy.r_2.just(target).delay(3000L, TimeUnit.MILLISECONDS, Ly.a_2.a())
                    } else if (streamState == StreamState.IDLE && errorState == LiveStreamerErrorState.NORMAL) {
                        Jy.r_2.just(target)
                    } else {
                        Jy.r_2.empty<Optional<*>>()
                    }
                } else {
                    Jy.r_2.just(Optional.empty<Any>())
                }
            }
            20 -> {
                // A win posts WIN and anything else posts BOMB. In both cases resultSubject gets
                // true only after the coupon result has been posted.
                val win = (p1 as RouletteResult).win
                val viewModel = base as LiveRouletteViewModel
                if (win) {
                    viewModel.couponResult.postValue(LiveRouletteCouponFragment.ResultType.WIN)
                } else {
                    viewModel.couponResult.postValue(LiveRouletteCouponFragment.ResultType.BOMB)
                }
                viewModel.resultSubject.onNext(true)
                Unit
            }
            21 -> {
                val url = (p1 as WebDestination).url
                (base as WebFlowViewModel).currentUrl = url
                Unit
            }
            22 -> {
                // base is the FragmentManager itself, unlike branches 4, 5 and 24, which get one
                // through hostFragmentManager.
                ShareDialogFragment.newInstance(p1 as ShareDialogArgs)
                    .showSafely(base as FragmentManager, null)
                Unit
            }
            23 -> {
                val data = p1 as ShareData
                (base as ShareViewModel).shareDialogEvent.postValue(ShareDialogArgs(data, false))
                Unit
            }
            24 -> {
                WebNodeDialogFragment.newInstance(p1 as WebNodeDialogArgs)
                    .showSafely(hostFragmentManager(base as ProductListAndCartDialogFragment), null)
                Unit
            }
            25 -> {
                // p1 must be Unit, or the cast throws before close is called.
                p1 as Unit
                (base as DrawOneResultViewModel).close()
                Unit
            }
            26 -> {
                p1 as Unit
                (base as HandsUpResultViewModel).closeResult()
            }
            27 -> {
                // The triple is ordered count, answer time, answer, while both commands take
                // count, answer, time. An absent answer or time becomes null.
                val (count, answerTime, answer) = p1 as Triple<*, *, *>
                val viewModel = base as GameStartViewModel
                val gameTypeOrdinal = viewModel.gameType.ordinal
                val gameId = viewModel.gameId
                val useCase = viewModel.gameCommandUseCase
                // Ordinal 1 submits a hands-up answer, ordinal 2 a draw entry
                val completable: Jy.b_2 = when (gameTypeOrdinal) {
                    1 -> {
                        val command = Game.HandsUp.Command.Submit(
                            count as Int,
                            (answer as Optional<String>).orNull(),
                            (answerTime as Optional<Long>).orNull()
                        )
                        useCase.execute(GameCommandUseCase.Params(gameId, null, command))
                    }
                    2 -> {
                        val intValue = count as Int
                        val answerValue = (answer as Optional<String>).orNull()
                        val timeValue = (answerTime as Optional<Long>).orNull()
                        // Only the draw command reads the holder's condition, at the moment of
                        // submitting.
                        val condition = viewModel.talviNiaHolder.condition.get()
                        val command = Game.Draw.Command.Submit(intValue, answerValue, timeValue, condition)
                        useCase.execute(GameCommandUseCase.Params(gameId, null, command))
                    }
                    else -> Uy.g_2.a
                }
                val handleError = GameStartViewModel.Submission.HandleErrorReference(
                    1,
                    viewModel,
                    GameStartViewModel::class.java,
                    "handleError",
                    "handleError(Ljava/lang/Throwable;)V",
                    0
                )
                // Errors go to handleError through a bound reference wrapped in a CallbackAdapter
                // with selector 8. The chain is then combined with Ry.a_2.g and finished through
                // CompletionAction with selector 2. The result of that last call is what the
                // branch returns.
                val withErrorHandler = completable.j(CallbackAdapter(8, handleError))
                Uy.r_2(withErrorHandler, Ry.a_2.g).i(CompletionAction(viewModel, 2))
            }
            28 -> {
                val progress = p1 as Float
                // A null listener makes this a no-op. A non-null listener must be a
                // PlayerListenerImpl whose binding is a PlayerLayoutBinding, and a null progress
                // view is skipped.
                val listener = base as PlayerListener?
                if (listener != null) {
                    ((listener as PlayerListenerImpl).binding as PlayerLayoutBinding).progressView
                        ?.setProgress(progress)
                }
                Unit
            }
            else -> {
                // Default branch for every other id: moves the layout to the scroller's current x
                // and y.
                val scroller = p1 as OverScroller
                (base as MinifyLayout).moveTo(scroller.currX, scroller.currY)
                Unit
            }
        }
    }
}
