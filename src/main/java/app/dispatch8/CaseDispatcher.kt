/*
 * Runs one of twenty-nine numbered handlers, chosen by the caseId fixed at construction, against
 * the stored target each time the callback is invoked; any other id falls through to a final
 * fallback branch. Each handler casts the target, and usually the single argument, to the concrete
 * type it expects. Some handlers only cause side effects on view models, fragments, repositories,
 * relays or animations and return Unit. Others build and return a value, such as an Rx stream, a
 * copied state, a list of page descriptors or a mapped model. The instance holds no mutable state
 * of its own, so the same target can be shared by several dispatchers with different ids.
 */
package app.dispatch8

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.bundle.BundleBuilder
import app.buttons.DialogButtonLabel
import app.callbacks.DispatchingFunction
import app.dispatch8.FunctionAdapter
import app.common2.dismissSafely
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.toObservable
import app.controls.SeekBarController
import app.convert.BundleValueReader
import app.convert.toOptionalMapper
import dialog.ConfirmDialogBuilder
import app.dispatch.ActionDispatcher
import app.dispatch.ConsumerAdapter
import app.feed3.ContentExhibitionRepositoryImpl
import app.feed3.LiveRepositoryImpl
import app.guest.GuestConfirmAction
import app.handlers.WebShareDispatcher
import app.join.callbacks.JoinMappingFunction
import timber.log.Timber as Logger
import app.main.navigation.UserPageDirections
import app.messages.DialogMessage
import app.model7.CustomerServiceInfo
import app.model7.Live
import app.model7.ProductEntry
import navigation.NavControllerFinder
import app.navigation.NavExtensions
import app.rentenix.viewmodel.MappingDispatcher
import app.rentenix.viewmodel.RenteNixViewModel
import app.peltevik.FlipperFadeOutListener
import app.peltevik.LayoutRevealListener
import app.shorts.model.ShortsButtonsState
import app.titles.DialogTitle
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.ui.binding.PelteVikBinding
import app.userpage.UserPageRequest
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import com.kakao.sdk.template.model.DefaultTemplate
import guest.settings.GuestSettingsHost
import java.io.Serializable
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.viewmodel2.LiveViewModel
import show.grip.R
import show.grip.data.api.responses.ContentExhibitionResponse
import show.grip.data.database.entities.ContentExhibitionEntity
import show.grip.data.prefs.entities.CustomerServiceInfoPrefEntity
import show.grip.domain.model.Game
import show.grip.domain.model.GenerateInviteOneLinkAndShareWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewCategory
import show.grip.domain.model.ReviewFilter
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogArgs
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.emailauth.EmailAuthViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.review.ReviewCardListFragment
import show.grip.presentation.main.review.ReviewFiltersViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.MyHistoryTabViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * Single-argument callback that runs the handler selected by [caseId] against [target].
 */
class CaseDispatcher(@JvmField val target: Any?, @JvmField val caseId: Int) : (Any?) -> Any? {

    /**
     * Returns Unit for side-effect handlers and the built value otherwise, so a caller must know
     * which case it holds to use the result. Cases 0, 1, 2, 6, 13, 18, 20, 21, 22 and 27 ignore
     * the argument o, and case 16 ignores target.
     */
    override fun invoke(o: Any?): Any? {
        // Every branch casts with unchecked as, so a target or argument of the wrong type throws
        // ClassCastException at call time. Ids outside 0..28, negative ones included, reach the
        // final else branch.
        return when (caseId) {
            0 -> {
                val viewModel = target as GameAndChatInputViewModel
                // Both events are pushed in this order, so subscribers see the tab selection
                // before the fullscreen state changes to false.
                viewModel.inputEvents.rightTabSelect.onNext(0)
                viewModel.inputEvents.fullscreenExpandedChange.onNext(false)
                Unit
            }
            1 -> {
                val fragment = target as ContentNotificationFragment
                val unfoldedLayout = (fragment.requireBinding() as PelteVikBinding).unfoldedPelteVikLayout
                val flipper = (fragment.requireBinding() as PelteVikBinding).pelteVikFlipper
                val alpha = View.ALPHA
                // Fade the flipper out first, then pop the unfolded board in.
                val fadeOut = ObjectAnimator.ofPropertyValuesHolder(
                    flipper,
                    PropertyValuesHolder.ofFloat(alpha, 1.0f, 0.0f)
                )
                // Each animation lasts 300 ms, so played one after the other the whole transition
                // takes 600 ms.
                fadeOut.setDuration(300L)
                fadeOut.addListener(FlipperFadeOutListener(flipper))
                // The unfolded layout grows from zero scale on both axes while its alpha rises
                // from 0 to 1, so it appears to grow out of nothing.
                val reveal = ObjectAnimator.ofPropertyValuesHolder(
                    unfoldedLayout,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.0f, 1.0f),
                    PropertyValuesHolder.ofFloat(alpha, 0.0f, 1.0f)
                )
                reveal.setDuration(300L)
                reveal.addListener(LayoutRevealListener(unfoldedLayout))
                val animatorSet = AnimatorSet()
                // playSequentially starts the reveal only after the fade-out has ended.
                animatorSet.playSequentially(fadeOut, reveal)
                animatorSet.start()
                Unit
            }
            // Returns a Single of the first state the stream emits. Under RxJava it fails with
            // NoSuchElementException if the stream completes before emitting.
            2 -> (target as JoinViewModel).smsAuthState.firstOrError()
            3 -> {
                // A null clickListener makes this a no-op through the safe call, and the clicked
                // view is forwarded unchanged.
                val view = o as View
                (target as TitleBar).clickListener?.onClick(view)
                Unit
            }
            // o must be a boxed Float, so an Int or Double argument fails the cast instead of
            // being converted.
            4 -> {
                (target as SeekBarController).setProgress(o as Float)
                Unit
            }
            // Returns an Observable. True picks the clear-state stream and false the verify-state
            // stream, and each is mapped through its own adapter.
            5 -> {
                val isEmailAuthStep = o as Boolean
                val viewModel = target as EmailAuthViewModel
                if (isEmailAuthStep) {
                    toObservable(viewModel.emailClearState)
                        .map(FunctionAdapter(13, JoinMappingFunction(1)))
                } else {
                    toObservable(viewModel.emailVerifyState)
                        .map(DelegatingFunctionAdapter(12, DispatchingFunction(6)))
                }
            }
            6 -> {
                val fragment = target as LeaveCheckedDialogFragment
                // The dismiss callback runs before dismissSafely, and a null callback is skipped.
                fragment.dismissCallback?.invoke()
                dismissSafely(fragment)
                Unit
            }
            7 -> {
                val state = o as ShortsButtonsState
                // target holds the selected id. The !! below throws NullPointerException if it is
                // null, and copy keeps every other field of the state.
                val id = target as Long?
                state.copy(selectedId = id!!)
            }
            8 -> {
                // The dialog is shown with a null tag, through the fragment manager obtained for
                // the LiveFragment target.
                val args = o as TorvaDexWithQnADialogArgs
                TorvaDexWithQnADialogFragment.newInstance(args)
                    .show(hideOnUserStayPauseFragmentManager(target as LiveFragment), null)
                Unit
            }
            // Passes the string argument through and returns whatever request returns.
            9 -> (target as GalnoToViewModel).safeUrl.request(o as String)
            10 -> {
                val live = o as Live
                val tipIconUrls = live.tipIconUrls
                // Tip icons come first, then seller tip icons. Both lists go through the same
                // toIconUrls conversion, and + joins them into a new list.
                val model = target as LiveViewModel.LiveInteractionBindingModel
                model.toIconUrls(tipIconUrls) + model.toIconUrls(live.sellerTipIconUrlList)
            }
            // o must be an Int. It is pushed as the new tip index to subscribers of
            // tipIndexSubject.
            11 -> {
                (target as LiveViewModel).tipIndexSubject.onNext(o as Int)
                Unit
            }
            12 -> {
                val error = o as Throwable?
                val logger = Logger.Forest
                // With Timber, tag applies only to the next log call, so the error logged below
                // carries this tag.
                logger.tag("TagContentsViewModel")
                logger.e(error)
                val viewModel = target as TagContentsViewModel
                // error!! rejects a null throwable before the toast is built. The toast text comes
                // from the view model's error converter.
                viewModel.commonBrabeLia.showTopPrimaryToast(viewModel.errorMessageConverter.getErrorMessage(error!!))
                Unit
            }
            13 -> {
                val viewModel = target as RenteNixViewModel
                val logger = viewModel.logger
                val code = viewModel.goodsInfo.code
                val unit = TimeUnit.MILLISECONDS
                val progress = viewModel.playbackProgress.current()
                // The playback position is in milliseconds and toSeconds truncates, so a position
                // of 2500 ms is logged as 2.0 seconds.
                val seconds = unit.toSeconds(BundleValueReader.orZero(progress?.position)).toFloat()
                val speed = viewModel.playbackSpeed.current()
                val speedLabel = speed?.label
                val contentId = viewModel.contentId
                // Only the speed label, content id, goods code and seconds are filled in, and
                // every other nullable slot is null.
                val event = AnalyticsEvent(null, null, null, null, null, speedLabel, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, contentId, null,
                        code, null, null, null, null, null, null, null, seconds, null, null, null, null, null, null,
                        null, null, -257, 4190197)
                logger.logEvent(LogEvent(6, "content", null, null, event))
                Unit
            }
            14 -> {
                @Suppress("UNCHECKED_CAST")
                val reviewFilters = o as List<ReviewFilter>
                // Produces one FragmentInfo per filter, in list order, and all of them share the
                // view model's current review category. An empty list yields an empty page list.
                reviewFilters.map { filter ->
                    val reviewCategory = (target as ReviewFiltersViewModel).reviewCategory
                    // The page id adds the two hash codes as a Long. For example, a category hash
                    // of 10 and a filter hash of 5 give id 15, and different pairs can sum to the
                    // same id.
                    val id = reviewCategory.hashCode().toLong() + filter.hashCode()
                    // Arguments for each review card page.
                    val bundle = Bundle()
                    // Parcelable is checked first, so a type that is both Parcelable and
                    // Serializable is stored with putParcelable.
                    if (Parcelable::class.java.isAssignableFrom(ReviewCategory::class.java)) {
                        bundle.putParcelable("reviewCategory", reviewCategory)
                    } else {
                        // A type that is neither Parcelable nor Serializable throws
                        // UnsupportedOperationException while the list is being built.
                        if (!Serializable::class.java.isAssignableFrom(ReviewCategory::class.java)) {
                            throw UnsupportedOperationException(
                                ReviewCategory::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("reviewCategory", reviewCategory as Serializable)
                    }
                    // The filter follows the same Parcelable-then-Serializable rule, under the key
                    // "reviewFilter".
                    if (Parcelable::class.java.isAssignableFrom(ReviewFilter::class.java)) {
                        bundle.putParcelable("reviewFilter", filter)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(ReviewFilter::class.java)) {
                            throw UnsupportedOperationException(
                                ReviewFilter::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("reviewFilter", filter as Serializable)
                    }
                    // Each page is described by the ReviewCardListFragment class plus its bundle,
                    // not by a fragment instance.
                    FragmentInfo(id, null, ReviewCardListFragment::class.java, bundle)
                }
            }
            15 -> {
                val response = o as ContentExhibitionResponse?
                val repository = target as ContentExhibitionRepositoryImpl
                val dao = repository.contentExhibitionDao
                // A null response throws NullPointerException here, before anything is written.
                response!!
                val exhibitionSeq = response.exhibitionSeq
                val title = response.title
                val imageUrl = response.imageUrl
                val imageWidth = response.imageWidth
                val imageHeight = response.imageHeight
                // Five response fields are copied into a new entity and inserted through the
                // repository's DAO.
                dao.insertExhibition(ContentExhibitionEntity(exhibitionSeq, title, imageUrl, imageWidth, imageHeight))
                Unit
            }
            // target is not used. The four preference fields are copied, in this order, into a new
            // CustomerServiceInfo.
            16 -> {
                val entity = o as CustomerServiceInfoPrefEntity
                val dayOff = entity.dayOff
                val email = entity.email
                val telephone = entity.telephone
                val workingTime = entity.workingTime
                CustomerServiceInfo(dayOff, email, telephone, workingTime)
            }
            17 -> {
                // The repository's entity-to-model mapper is lifted to operate on an Optional, and
                // the result is cast back to Optional.
                val optional = o as Optional<*>
                toOptionalMapper((target as LiveRepositoryImpl).limitQuantityFirestoreEntityToLimitQuantity)
                    .map(optional) as Optional<*>
            }
            // Pushes the fixed value 200L to positionPublishRelay whatever o holds.
            18 -> {
                (target as EnrollBelteFenViewModel.PlayerState).positionPublishRelay.accept(200L)
                Unit
            }
            19 -> {
                val request = o as UserPageRequest
                // The user page route takes its id and tab type from the request and is navigated
                // on the main nav controller.
                val navController = (target as MainNavFragment).mainNavController()
                val userId = request.userId
                val userPageTabType = request.userPageTabType
                navController.navigate(UserPageDirections(userId, userPageTabType))
                Unit
            }
            20 -> {
                // The nav controller is found from the target fragment, and navigation then uses
                // the action id given here.
                NavExtensions.navigateWithId(
                    R.id.action_mainTabNavDestFragment_to_signFragment,
                    NavControllerFinder.find(target as MainTabNavDestFragment)
                )
                Unit
            }
            // Emits true on emptyStateEvent, and the argument is ignored.
            21 -> {
                (target as FollowingUserListViewModel).emptyStateEvent.emit(true)
                Unit
            }
            22 -> {
                val almeLiaDialogFragment = AlmeLiaDialogFragment()
                // The bundle sets the referrer argument to null before the dialog is shown.
                almeLiaDialogFragment.arguments = BundleBuilder.of(Pair("referrer", null))
                almeLiaDialogFragment.show(hideOnUserStayPauseFragmentManager(target as GameFragment), null)
                Unit
            }
            23 -> {
                val triple = o as Triple<*, *, *>
                // o is a Triple holding the previous game, the current game and a flag that
                // chooses between active and idle dice mode.
                val previousGame = triple.first as Game
                val currentGame = triple.second as Game
                val flag = triple.third as Boolean
                val handler = target as GameViewModel.GameHandler
                // For a dice game, flag true wants ActiveDiceMode and false wants IdleDiceMode,
                // and an existing mode of the right kind is kept rather than recreated. Any
                // non-dice game sets the mode to null, which skips everything below.
                if (currentGame is Game.Dice) {
                    if (flag) {
                        if (handler.diceMode !is GameViewModel.GameHandler.ActiveDiceMode) {
                            handler.diceMode = handler.ActiveDiceMode()
                        }
                    } else if (handler.diceMode !is GameViewModel.GameHandler.IdleDiceMode) {
                        handler.diceMode = handler.IdleDiceMode()
                    }
                } else {
                    handler.diceMode = null
                }
                val mode = handler.diceMode
                if (mode != null) {
                    // When the game id changes, the count is reset to 0 and the item list is
                    // emptied before the mode is updated.
                    val gameChanged = previousGame.gameId != currentGame.gameId
                    if (gameChanged) {
                        handler.countRelay.accept(0)
                        handler.itemsRelay.accept(emptyList<Any>())
                    }
                    // The mode is updated when there was no previous game, or when the current id
                    // differs from the outer store's id. For example, previous None updates;
                    // previous game 3 and current 7 with store id 7 skips the update.
                    if (previousGame == Game.None) {
                        mode.update(currentGame, gameChanged)
                    } else if (currentGame.gameId != handler.outer.gameStore.gameId.get()) {
                        mode.update(currentGame, gameChanged)
                    }
                }
                Unit
            }
            24 -> {
                // A null tab fails the !! check below with NullPointerException.
                val tab = o as Int?
                tab!!
                val tabState = target as MyHistoryTabViewModel.TabState
                val section: String
                // Tabs 0, 1 and 2 map to a section name that is logged. For example, tab 1 logs
                // "content" and then selects tab 1.
                when (tab) {
                    0 -> section = "product"
                    1 -> section = "content"
                    2 -> section = "shorts"
                    else -> {
                        // Any other tab index is selected without logging, and the early return
                        // leaves invoke with Unit.
                        tabState.selectedTab.value = tab
                        return Unit
                    }
                }
                val logger = tabState.outer.gripLogger
                // Only the section slot is filled in, and all other nullable fields are null.
                val event = AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, section, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, -536870913, 4194303)
                logger.logAction(LogEvent("recently_viewed_items", "top", "tab", event))
                // selectedTab is set after logging, so observers see the change only after the
                // action event has been sent.
                tabState.selectedTab.value = tab
                Unit
            }
            25 -> {
                val pair = o as Pair<*, *>
                val viewModel = target as WebFlowDialogViewModel
                // pair.first must be the share template and pair.second the referrer, or the casts
                // fail.
                val share = viewModel.linkSharer.share(pair.first as DefaultTemplate, pair.second as Referrer)
                // Errors are first handed to the adapter and then swallowed by onErrorComplete, so
                // the returned stream completes instead of failing.
                share.doOnError(ConsumerAdapter(14, WebShareDispatcher(viewModel, 23))).onErrorComplete()
            }
            26 -> {
                val builder = o as ConfirmDialogBuilder
                // Configures the builder passed in and returns Unit, so the caller keeps and shows
                // its own builder.
                builder.title(DialogTitle(3))
                builder.message(DialogMessage(0))
                builder.positiveButton(DialogButtonLabel(2), true)
                // The host's view model must be a BelraVexViewModel, and the confirm action is
                // built around it.
                val viewModel = (target as GuestSettingsHost).viewModel as BelraVexViewModel
                builder.onConfirm(GuestConfirmAction(viewModel))
                Unit
            }
            27 -> {
                // Only dismisses the target, and o is ignored.
                dismissSafely(target as LiveRouletteCouponFragment)
                Unit
            }
            28 -> {
                // Opens the product through the view model's navigator using the entry's
                // productId.
                val entry = o as ProductEntry
                (target as HistoryOfProductListViewModel).navigator.openProduct(entry.productId)
                Unit
            }
            else -> {
                // This branch handles every id not listed above and requires o to be the invite
                // param.
                val param = o as GenerateInviteOneLinkAndShareWebCallbackData.Param
                val link = (target as WebFlowViewModel).createInviteOneLinkUrl
                    .execute(param.url, param.ogTitle, param.ogDescription, param.ogImageUrl)
                // The four param fields feed the invite link generation, and the resulting stream
                // is mapped with an adapter that also holds the param.
                link.map(MappingDispatcher(25, ActionDispatcher(param, 22)))
            }
        }
    }
}
