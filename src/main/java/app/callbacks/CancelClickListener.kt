/*
 * Dispatches on the integer kind fixed at construction to one of many unrelated callbacks, casting
 * target and the incoming argument to whatever each branch expects. A kind paired with the wrong
 * target, or an argument of the wrong type, fails with a ClassCastException only when invoke runs,
 * not when the object is built. Some branches act right away and return Unit. Others build and
 * return a value or an Rx stream, such as a list of items, a Completable, a Single or an
 * Observable, that does its deferred work only once the caller subscribes. Nothing is kept between
 * calls besides the two constructor fields.
 */
package app.callbacks

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.text.HtmlCompat
import app.callbacks5.BooleanInverter
import app.callbacks5.ReviewDetailLoader
import app.callbacks5.ReviewDetailRetryTask
import app.common2.dismissSafely
import app.common2.disposeQuietly
import app.common2.fragmentManagerOf
import app.common2.safeNavigate
import app.common2.toFlowable
import app.convert.toSingle
import app.config.RemoteConfigManager
import app.confirm.CancelClickHandler
import app.convert.getOrNull
import app.convert.toOptional
import app.dialog.showMessageDialog
import app.adapter.DialogFactory
import app.dispatch2.CallbackHandler
import app.dispatch2.CompletableFunctionAdapter
import app.dispatch2.FunctionAdapter2
import app.dispatch2.FunctionPredicateAdapter
import app.dispatch2.MappingAdapter
import app.dispatch2.MaybeFunctionAdapter
import app.dispatch2.MultiFunctionAdapter
import app.dispatch8.ActionDispatcher
import app.dispatch9.ActionFunction
import app.exhibition.ExhibitionItem
import app.ext.orFalse
import app.functional.BiFunctionAdapter
import app.functional2.DispatchBiFunction
import app.history.HistoryTabSelected
import app.keyboard.showKeyboard
import app.launch.LaunchResultCombiner
import app.launchlog.LaunchLogger
import app.livecoupon.LiveCouponViewListener
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToMyHistoryFragment
import app.mapper.ResultMapper
import app.menu.MenuItemAction
import app.message.MessageDialogAction
import app.model7.CategoryItem
import app.model7.ContentAndUserEntry
import app.model7.LiveCoupon
import app.model7.LiveUserProfile
import app.model7.LiveUserProfileState
import app.model7.ProductEntry
import app.options.OptionAction
import app.profile.ProfileCompleteAction
import app.review.ReviewMapper
import app.reviewdetail.ReviewDetailFunction
import app.selector.create
import app.shopping.InviteFriendBanner
import app.toast.ToastAction
import app.ui.binding.LiveCouponBinding
import app.ui.binding.TextReportBinding
import app.ui.binding.TwoLineItemBinding
import app.ui.callbacks.RunnableDispatcher
import app.ui.common.DebouncedCallback
import app.ui.common.hide
import app.usecase.FollowedUsersUseCase
import app.usecase.LoadMoreUseCase
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import com.google.android.gms.tasks.Task
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Optional
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel
import live.viewmodel2.LiveViewModel
import show.grip.domain.model.ContentType
import show.grip.domain.model.Game
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.WelriViaModel
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.InputChatAndGameViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.limitedsale.LimitQuantityGuideDialogFragment
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.main.store.StoreViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.report.TextReportDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.result.content.SearchContentResultViewModel
import show.grip.presentation.shared.view.GameResultCountDownButton
import show.grip.presentation.shared.view.LiveCouponView
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import U2.m_2
import androidx.compose.runtime.MutableState

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the selected branch acts on.
 */
@Suppress("UNCHECKED_CAST")
class CancelClickListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    /**
     * The when on kind picks exactly one branch, and t is cast unchecked inside it, so a null or
     * mistyped argument throws there. Any kind outside 0 to 27, including negatives, falls to the
     * else branch, which treats target as a NoticeListFragment.
     */
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                // Branch 0 turns each ContentAndUserEntry into an ExhibitionItem. Casts of target
                // happen inside the lambda, so an empty list returns an empty list without ever
                // touching target.
                val entries = t as List<*>
                entries.mapIndexed { index, entry ->
                    val content = entry as ContentAndUserEntry
                    val loader = target as ContentExhibitionViewModel.ItemsLoader
                    val viewModel = loader.`this$0`
                    val application = viewModel.requireApplication()
                    val settings = viewModel.playbackSettings.observe()
                    // Each item gets its own view of the loader's current position, mapped through
                    // a matcher built from that entry's index, so items at different indexes react
                    // differently to the same position.
                    val positionFlowable = toFlowable(loader.currentPosition)
                        .map(FunctionAdapter2(1, IndexMatcher(index)))
                    // combineLatest emits nothing until both the settings stream and the position
                    // stream have emitted once, then emits again whenever either changes.
                    val combined = Flowable.combineLatest(settings, positionFlowable, CombineBiFunction())
                    val action = DebouncedCallback(ContentExhibitionAction(viewModel, 0))
                    val listener = DebouncedCallback(ContentExhibitionListener(viewModel))
                    val callback = CallbackHandler(viewModel, 1)
                    val handle = viewModel.lifecycleHandle
                    val disposables = viewModel.disposables
                    ExhibitionItem(application, handle, combined, disposables, content, null, action, listener, callback)
                }.distinctBy { it.key() }
            }
            1 -> {
                val position = t as Int
                val viewModel = target as InputChatAndGameViewModel
                // The pending input subscription is disposed before the new position is published,
                // so work tied to the previous selection is stopped first.
                disposeQuietly(viewModel.inputDisposable)
                viewModel.events.selectedPosition.onNext(position)
                Unit
            }
            2 -> {
                val param = t as ShowToastWebCallbackData.Param
                (target as StoryProductViewModel).toastEvent.send(ToastAction(param, 2))
                Unit
            }
            3 -> {
                (target as CancelClickHandler).listener.onCancelClick()
                Unit
            }
            4 -> {
                val allAgreed = (target as JoinViewModel).allAgreed
                // orFalse treats a missing value as false, so null becomes true, true becomes
                // false, and false becomes true.
                allAgreed.accept(!orFalse(allAgreed.value))
                Unit
            }
            5 -> {
                val product = t as ProductEntry
                (target as ProductWishViewModel).navigator.openProduct(product.id, Referrer.MyWish)
                Unit
            }
            6 -> {
                val tick = t as Long
                // Returns the remaining milliseconds, treating each tick as 25 ms and clamping at
                // zero. With countDownSeconds 3, tick 40 gives 3000 minus 1000, which is 2000.
                // Tick 120 gives 0, and tick 200 would give minus 2000 but is clamped to 0.
                Math.max(0, (target as GameResultCountDownButton).countDownSeconds * 1000 - (tick * 25L).toInt())
            }
            7 -> {
                val coupon = t as LiveCoupon
                val view = target as LiveCouponView
                val context = view.context
                // The dialog takes its context from the coupon view; both texts come from the
                // coupon passed as t.
                val dialog = Dialog(context, 2132082713)
                val binding = TwoLineItemBinding.inflate(LayoutInflater.from(dialog.context), null, false)
                dialog.requestWindowFeature(1)
                dialog.setContentView(binding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.setCancelable(true)
                binding.subtitleText.text = coupon.subtitle
                binding.titleText.text = coupon.title
                // The banner is hidden only when the view has a listener and its binding exposes a
                // coupon banner. Both casts assume the listener and its binding are of the coupon
                // types.
                val listener = view.listener
                if (listener != null) {
                    val couponBanner = ((listener as LiveCouponViewListener).binding as LiveCouponBinding).couponBanner
                    if (couponBanner != null) {
                        hide(couponBanner.root)
                    }
                }
                // Returns a cold Observable. The dialog's subscribe and finally hooks run only
                // after the caller subscribes, and the finally hook runs after the 3-second timer
                // fires or on disposal. The timer result is observed on the main thread, so the
                // dialog hooks touch the UI there.
                Observable.timer(3L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(DialogFactory(9, ActionDispatcher(dialog, 7)))
                    .doFinally(RunnableDispatcher(dialog, 0))
            }
            8 -> {
                val fraction = t as Float
                // target is a Compose state that may not hold a player yet; in that case the seek
                // is skipped.
                val player = (target as MutableState<*>).value as m_2?
                if (player != null) {
                    // roundToLong rounds half up, so 1234.5 seeks to 1235. It throws
                    // IllegalArgumentException if the fraction is NaN.
                    player.seekTo(fraction.roundToLong())
                }
                Unit
            }
            9 -> {
                // t is ignored; the keyboard opens for the report input field of the dialog's
                // binding.
                showKeyboard(((target as TextReportDialogFragment).requireBinding() as TextReportBinding).reportInput)
                Unit
            }
            10 -> {
                val param = t as LiveRouletteCouponFragment.Param
                val contentId = param.contentId
                val couponId = param.couponId
                // A fresh Param is built from the two ids, and the whole object, not only the
                // content id, is stored under the key "CONTENT_ID".
                val copy = LiveRouletteCouponFragment.Param(contentId, couponId)
                val fragment = LiveRouletteCouponFragment()
                val bundle = Bundle()
                bundle.putParcelable("CONTENT_ID", copy)
                fragment.arguments = bundle
                // The dialog is shown through the live fragment's manager with no tag.
                fragment.showDialog(fragmentManagerOf(target as LiveFragment), null)
                Unit
            }
            11 -> {
                // t is ignored; the guide dialog passed as target is dismissed.
                dismissSafely(target as LimitQuantityGuideDialogFragment)
                Unit
            }
            12 -> {
                val fragment = target as GalnoToNavDestFragment
                // The two entries appear in the order added, each action bound to the fragment
                // with its own kind.
                val selector = DialogFactory.create(SelectorDialogFragment.Companion)
                val firstTitle = fragment.getString(2132017233)
                selector.addItem(firstTitle, MenuItemAction(fragment, 6))
                val secondTitle = fragment.getString(2132017232)
                selector.addItem(secondTitle, OptionAction(fragment, 7))
                selector.show(fragmentManagerOf(fragment), null)
                Unit
            }
            13 -> {
                // The triple is read as an active flag, an optional author and the current user
                // id, in that order.
                val triple = t as Triple<*, *, *>
                val isActive = triple.first as Boolean
                val authorOptional = triple.second as Optional<*>
                val currentUserId = triple.third as String
                val author = getOrNull(authorOptional) as ReviewDetail.Author?
                val isMine = currentUserId == author?.userId
                val viewModel = target as ReviewDetailViewModel
                // Ownership is tested before the active flag, so the user's own review always
                // takes the first path, whatever isActive says. The other two paths both start
                // from the first review state but map and follow it differently.
                val action: Completable = if (isMine) {
                    Uy.j_2(ReviewDetailRetryTask(viewModel))
                } else if (isActive) {
                    val review = viewModel.reviewState.firstOrError()
                    val mapped = Zy.s_2(review, MultiFunctionAdapter(18, ReviewMapper(4)))
                    Zy.n_2(mapped, FlatMapAdapter(15, ReviewDetailFunction(viewModel, 11)))
                } else {
                    val review = viewModel.reviewState.firstOrError()
                    val mapped = Zy.s_2(review, MappingAdapter(17, ResultMapper(4)))
                    Zy.n_2(mapped, CompletableFunctionAdapter(26, ReviewDetailLoader(viewModel, 1)))
                }
                val repository = viewModel.reviewWriterRepository
                // The author is read again from the same Optional. When it is empty, an empty id
                // is passed on to the user lookup.
                val currentAuthor = getOrNull(authorOptional) as ReviewDetail.Author?
                val authorId = currentAuthor?.userId ?: ""
                // andThen subscribes to the user lookup only after the chosen action completes. If
                // that action errors, the lookup never runs and the error propagates.
                val loaded = action.andThen(repository.observeUser(authorId).firstOrError())
                val filtered = Wy.j_2(loaded, FunctionPredicateAdapter(16, BooleanInverter(isMine)))
                val result = Wy.w_2(
                    filtered,
                    MaybeFunctionAdapter(16, DispatchBiFunction(isActive, viewModel, authorOptional, 1))
                )
                Wy.r_2(result)
            }
            14 -> {
                val expanded = t as Boolean
                (target as LiveViewModel).fullScreenSubject.onNext(expanded)
                Unit
            }
            15 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            16 -> {
                val bannerModel = t as WelriViaModel
                val html = bannerModel.description.html
                // Returns the parsed Spanned rather than Unit, so callers receive formatted text
                // from the banner's HTML description.
                HtmlCompat.fromHtml(html, 0)
            }
            17 -> {
                val pair = t as Pair<*, *>
                // The pair holds a nullable profile and the current profile state.
                val profile = pair.first as LiveUserProfile?
                val state = pair.second as LiveUserProfileState
                val viewModel = target as LiveUserProfileViewModel
                // Following happens only when the profile, its resolved user and that user's id
                // are all present. Otherwise the branch returns an already completed Completable.
                if (profile != null) {
                    val user = viewModel.findUser(profile)
                    if (user != null) {
                        val userId = user.id
                        if (userId != null) {
                            val params = FollowedUsersUseCase.Params(userId, viewModel.liveId, viewModel.channelId)
                            // This is a non-local return from invoke. The completion action gets
                            // the view model and state, and it runs only on success, not on error.
                            return viewModel.followUseCase.execute(params)
                                .doOnComplete(ProfileCompleteAction(0, viewModel, state))
                        }
                    }
                }
                Completable.complete()
            }
            18 -> {
                val banner = t as InviteFriendBanner
                val viewModel = target as MyShoppingViewModel
                // The click is logged before the link is checked, so it is recorded even when the
                // banner has no link.
                viewModel.sendClickLog("list", "inviteFriend", null)
                val link = banner.linkUrl
                if (link != null) {
                    viewModel.navigator.openUrl(link)
                }
                Unit
            }
            19 -> {
                val result = t as ContentAndUserEntry
                (target as SearchContentResultViewModel).selectedContent.postValue(result)
                Unit
            }
            20 -> {
                val viewModel = target as StoreViewModel
                // The cart click is logged before the cart is refreshed; t is ignored.
                viewModel.logger.send(LogEvent(8, "store", "top", "cart", null))
                viewModel.cartRepository.refresh()
                Unit
            }
            21 -> {
                val event = t as HistoryTabSelected
                // The selected tab type from the event becomes the navigation argument.
                val directions = ActionToMyHistoryFragment(event.tabType)
                (target as androidx.navigation.c_2).p(directions)
                Unit
            }
            22 -> {
                val viewModel = target as GripLiveLaunchViewModel
                // fetchAndActivate is called as soon as this branch runs. Only the chain built
                // around its task waits for a subscriber.
                val initialization = RemoteConfigManager.initialize()
                val task: Task<Boolean> = RemoteConfigManager.configProvider.remoteConfig.fetchAndActivate()
                // A failed fetch becomes false instead of an error, so a config fetch failure
                // alone does not fail launch. An error from initialization still propagates.
                val fetched = toSingle(task).onErrorReturnItem(false)
                val activated = initialization.andThen(fetched)
                    .doOnSuccess(ActionFunction(7, LaunchLogger(22)))
                val launchState = viewModel.launchUseCase.execute()
                // zip waits for both the config result and the launch state, and fails if either
                // of them fails.
                Single.zip(activated, launchState, BiFunctionAdapter(LaunchResultCombiner(0), 1))
            }
            23 -> {
                val args = t as WebFragmentArgs
                val cart = WebDestinationType.Cart(Referrer.None)
                val navController = (target as MainNavFragment).navController()
                // Opens the web screen with a cart destination and no referrer, through the nav
                // fragment's controller with no extra options.
                safeNavigate(navController, ActionToGripWebFragment(args, cart), null)
                Unit
            }
            24 -> {
                val message = t as CharSequence
                val childFragmentManager = (target as MakeHighlightNavDestFragment).childFragmentManager
                // The message is shown through the child fragment manager, so the dialog belongs
                // to this fragment.
                showMessageDialog(childFragmentManager, null, MessageDialogAction(message, 18))
                Unit
            }
            25 -> {
                val args = t as WebFragmentArgs
                val cart = WebDestinationType.Cart(Referrer.None)
                val fragment = target as MainTabNavDestFragment
                val navController = V3.b_2.a(fragment)
                // Same navigation as kind 23, but the controller is resolved from a main-tab
                // fragment.
                safeNavigate(navController, ActionToGripWebFragment(args, cart), null)
                Unit
            }
            26 -> {
                val categoryEntries = t as List<*>
                // Each entry is flattened into category items, and the lazy sequence stops at the
                // first match. target is the selected id; when it is null, nothing matches and an
                // empty Optional is returned.
                val match = categoryEntries.asSequence()
                    .flatMap(EntryMapper(27) as (Any?) -> Iterable<Any?>)
                    .firstOrNull {
                        val id = (it as CategoryItem).id
                        val selectedId = target as Long?
                        selectedId != null && id == selectedId
                    }
                toOptional(match)
            }
            27 -> {
                (target as LoadMoreUseCase).trigger.onNext(true)
                Unit
            }
            28 -> {
                val game = t as Game
                val viewModel = target as GameViewModel
                val sharedViewModel = viewModel.gameSharedViewModel
                // The shared view model is told of the selection before the log is sent, so
                // logging cannot delay the selection.
                sharedViewModel.onGameSelected(viewModel.contentId, game)
                val code = ContentType.VIDEO_LIVE.code
                val gameName = viewModel.gameLogName(game.code)
                val contentId = viewModel.contentId
                // Only the game name, content id and content type code are filled in; every other
                // field is null. The content type is always live video, whatever the game.
                viewModel.sendLog(
                    AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, gameName, null, null, contentId, null,
                        code, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, -1073741825, 4194293)
                )
                Unit
            }
            else -> {
                // Fallback for every kind not listed above; t is ignored.
                V3.b_2.a(target as NoticeListFragment).r()
                Unit
            }
        }
    }
}
