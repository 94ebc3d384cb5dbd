/*
 * Runs one callback body per integer kind, fixed at construction, against a captured target and
 * the call's argument. Each branch casts the target and the input to the types it needs. It then
 * either performs a UI or view-model side effect and returns Unit, or computes a value: an mm:ss
 * time string, a copied profile state, review text, a Flowable, a list of pager pages, a color or
 * a filtered comment list. Because it implements Function1, it can be passed wherever a
 * one-argument function is expected. Callers must pair each kind with the target and input types
 * its branch casts to.
 */
package app.callbacks

import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.adapter.DialogFactory
import app.common.DialogFragments
import app.common2.EventUtils
import app.common.FragmentManagers
import app.common2.ObservableExt
import app.common2.SpannableHelper
import dialog.ConfirmDialogBuilder
import app.confirmdialog.ConfirmDialogs
import app.convert.MapperFactories
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.callbacks5.ActionToUserPage
import app.discover.handlers.LiveChatViewModel
import app.lifecycle3.ActionDispatcher
import app.dispatch10.DispatchingCallback
import app.feed3.ReviewCommentRepository
import show.grip.R
import ui.widget.KeyboardUtils
import app.lazy.factory.HintResSupplier
import app.lazy.factory.LabelResSupplier
import app.lifecycle.LiveDataUpdater
import app.listeners.OwnerBinder
import live.viewmodel2.LiveViewModel
import app.loginmanage.LoginManageAction
import app.main.navigation.ActionToMyHistoryFragment
import app.mapping.DelegatingFunctionAdapter2
import app.model7.CommentEntry
import app.model7.LiveSysInfo
import app.model7.SearchQuery
import app.nav.history.MyHistoryNavDestFragmentArgs
import navigation.NavControllerFinder
import app.common2.navigateSafely
import app.personalinfo.ActionToPersonalInfo
import app.player.SeekBarController
import app.profile.callbacks.ProfileScreenDependencies
import app.profile.event.ProfileNavigationEvent
import app.profileactions.ProfileCallback
import app.provider.ProviderSwitch
import app.provider.SwitchFunction
import app.reactive.Flowable2
import app.reactive.operators.EmptyFlowable
import app.reactive.operators.FlowableWithOther
import app.reactive.operators.MappedFlowable
import app.rxchecks.ObjectChecks
import selection.SelectionEvent
import shopping.ShoppingInfo
import app.shorts.domain.ShortsDomain
import app.shorts.model.ShortsProfileState
import app.signin.SignInSelectAction
import app.ui.binding.MiniplayerBinding
import app.ui.binding.VideoPlayerItemBinding
import app.userpage.UserPageNavDestFragmentArgs
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import java.io.Serializable
import java.util.Optional
import java.util.concurrent.TimeUnit
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.SearchType
import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentproductlist.ProductListDialogFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.briretix.BrireTixViewModel2
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.SearchViewModel
import show.grip.presentation.search.home.SearchHomeFragment
import show.grip.presentation.search.result.SearchResultFragment
import show.grip.presentation.search.result.product.SearchProductViewModel
import show.grip.presentation.search.suggest.SearchSuggestFragment
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment

/**
 * Runs one of several callback bodies, chosen by [kind], against the captured [target].
 */
class ViewActionHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any> {

    /**
     * Each call runs only the branch for the kind given at construction. Casts are per branch, so
     * a mismatched type throws ClassCastException, and a null cast to a non-null type throws as
     * well. Side-effect branches return Unit, which meets the non-null Any result type.
     */
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                // Finds the navigation controller for the exhibition fragment and calls r() on it;
                // the input is not read.
                NavControllerFinder.find(target as ContentExhibitionNavDestFragment).r()
                Unit
            }
            1 -> {
                // Dismisses the answer-input dialog through the DialogFragments helper; the input
                // is not read.
                DialogFragments.dismissSafely(target as AnswerInputDialogFragment)
                Unit
            }
            2 -> {
                // Fires the view model's retrySignal through EventUtils; the input is not read.
                EventUtils.fire((target as StoryProductViewModel).retrySignal)
                Unit
            }
            3 -> {
                val fragment = target as ZalvoFenDialogFragment
                // Builds a selector dialog with two items, added in this order, each bound to a
                // callback that holds this fragment and a distinct integer code.
                val builder = DialogFactory.create(SelectorDialogFragment.Companion)
                builder.addItem(
                    fragment.getString(2132019529),
                    SwitchFunction(fragment, 2),
                )
                builder.addItem(
                    fragment.getString(2132019534),
                    ProviderSwitch(fragment, 1),
                )
                // Shows the dialog on the fragment manager resolved from the fragment, with a null
                // tag.
                builder.show(FragmentManagers.resolve(fragment), null)
                Unit
            }
            4 -> {
                // Sends a completed sign-in action carrying true to the view model.
                val event = SignInSelectAction.Complete(true)
                (target as GripLiveSignInSelectViewModel).onAction(event)
                Unit
            }
            5 -> {
                val info = input as LiveSysInfo?
                val pv = target as LiveChatViewModel
                // Optional.ofNullable turns a null info into an empty Optional, so a missing value
                // can still be emitted rather than passed as null.
                pv.sysInfoSubject.onNext(Optional.ofNullable(info))
                Unit
            }
            6 -> {
                // The input must be a non-null Float, and it reaches seekTo unchanged.
                val seekBar = input as Float
                val seek = target as SeekBarController
                seek.seekTo(seekBar)
                Unit
            }
            7 -> {
                val value = input as Long
                val millis = value
                val holder = target as BrireTixViewModel2
                // Negative durations are clamped to zero before being split into whole minutes and
                // leftover seconds.
                val elapsed = if (millis < 0L) 0L else millis
                val minutes = TimeUnit.MILLISECONDS.toMinutes(elapsed)
                // Seconds come from what is left after whole minutes are removed. For example,
                // 125000 ms gives 2 minutes with 5000 ms left over, so 5 seconds.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(
                    elapsed - TimeUnit.MINUTES.toMillis(minutes),
                )
                val sb = StringBuilder(64)
                // %02d pads to at least two digits, so the earlier example reads 02:05 and
                // negative input reads 00:00. At 100 minutes or more the minutes part prints three
                // digits.
                val min = String.format("%02d", minutes)
                val sec = String.format("%02d", seconds)
                sb.append(min).append(":")
                sb.append(sec)
                // The mm:ss string is this branch's result.
                sb.toString()
            }
            8 -> {
                val profile = input as ShortsProfileState
                val shorts = target as ShortsDomain
                val owner = shorts.owner
                // Returns a copy of the incoming state in which image, name, live and
                // monthly-seller come from the shorts owner and the coupon flag comes from the
                // shorts itself. All other fields keep their incoming values.
                profile.copy(
                    imageUrl = owner.imageUrl,
                    name = owner.name,
                    isFollowCouponReceivable = shorts.isFollowCouponReceivable,
                    isLive = owner.isLive,
                    isMonthlySeller = owner.isMonthlySeller,
                )
            }
            9 -> {
                val args = input as UserPageNavDestFragmentArgs
                val nav = NavControllerFinder.find(target as ReviewDetailNavDestFragment)
                // Navigates from the review detail screen to the user page, using the user id and
                // tab type from the args.
                nav.navigate(
                    ActionToUserPage(
                        args.userId,
                        args.userPageTabType,
                    ),
                )
                Unit
            }
            10 -> {
                val detail = input as ReviewDetail
                val review = detail.review
                // Non-blank review text is returned as is. Null, empty or whitespace-only text
                // falls back to a colored score line, so callers receive either a String or a
                // SpannableStringBuilder.
                if (!review.isNullOrBlank()) {
                    review
                } else {
                    val sb = SpannableStringBuilder()
                    val vm = target as ReviewDetailViewModel
                    val context = vm.getApplication<Application>()
                    // The score text is a formatted string resource filled with the ratio's
                    // toString. It is then appended with a color resource through SpannableHelper.
                    val score = vm.getApplication<Application>().getString(
                        2132019021,
                        detail.ratio.toString(),
                    )
                    SpannableHelper.appendColored(sb, context, 2131101148, score)
                    sb
                }
            }
            11 -> {
                // In the input pair, the first Boolean decides whether a stream is built at all.
                // The second, nullable Boolean goes into the ActionDispatcher used for mapping.
                val pair = input as Pair<*, *>
                val first = pair.first as Boolean
                val second = pair.second as Boolean?
                if (first) {
                    val binding = target as LiveViewModel.LiveInteractionBindingModel
                    // The live-state relay is converted to a Flowable and throttled with a 30000
                    // ms window.
                    val sampled = ObservableExt.toFlowable(binding.liveStateRelay)
                        .throttleFor(30000L, TimeUnit.MILLISECONDS)
                    val purchases = binding.groupPurchaseRelay
                    val untilPurchase = ObservableExt.toFlowable(purchases)
                    ObjectChecks.requireNonNull(untilPurchase, "other is null")
                    val withPurchase = FlowableWithOther(sampled, untilPurchase)
                    // The purchase relay is converted a second time, giving a separate Flowable
                    // that leads the concat.
                    val leadingPurchase = ObservableExt.toFlowable(purchases)
                    ObjectChecks.requireNonNull(leadingPurchase, "other is null")
                    // Purchases first, then the sampled stream until a purchase arrives.
                    val debounced = Flowable2.concat(leadingPurchase, withPurchase)
                        .debounceFor(3000L, TimeUnit.MILLISECONDS)
                    // Each debounced item is mapped through an adapter with code 25. It wraps an
                    // ActionDispatcher that carries the pair's second value and code 10.
                    val mapper = DelegatingFunctionAdapter2(25, ActionDispatcher(second, 10))
                    MappedFlowable(debounced, mapper)
                } else {
                    // When the first flag is false, the shared empty Flowable is returned, so this
                    // branch yields a Flowable in both cases.
                    EmptyFlowable.INSTANCE
                }
            }
            12 -> {
                val pair = input as Pair<*, *>
                // The first pair element is the typed text and must not be null; the !! below
                // throws NullPointerException if it is.
                val userInput = pair.first as String?
                val query = pair.second as SearchQuery
                userInput!!
                val vm = target as SearchViewModel
                // No text and an empty query give only the home page, and text with an empty query
                // adds a suggest page. A non-empty query adds a result page whatever the text.
                if (userInput.length == 0 && query.isQueryEmpty()) {
                    listOf(
                        FragmentInfo(0L, null, SearchHomeFragment::class.java),
                    )
                } else if (userInput.length > 0 && query.isQueryEmpty()) {
                    val home = FragmentInfo(0L, null, SearchHomeFragment::class.java)
                    // The page id is the hash of a prefixed key, so the same text always yields
                    // the same id. For example, text ab hashes the key suggest:ab.
                    val suggestId = "suggest:$userInput".hashCode().toLong()
                    val bundle = Bundle()
                    bundle.putString("userInputText", userInput)
                    listOf(
                        home,
                        FragmentInfo(suggestId, null, SearchSuggestFragment::class.java, bundle),
                    )
                } else {
                    val home = FragmentInfo(0L, null, SearchHomeFragment::class.java)
                    // The result id hashes the query's string form, so it changes whenever that
                    // string changes.
                    val resultId = "result:$query".hashCode().toLong()
                    val text = query.query
                    val searchType = query.searchType
                    val bundle = Bundle()
                    bundle.putString("query", text)
                    // SearchType is stored as Parcelable when it implements that interface, and
                    // otherwise as Serializable. A type that implements neither makes this branch
                    // throw UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(SearchType::class.java)) {
                        bundle.putParcelable("searchType", searchType as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(SearchType::class.java)) {
                            throw UnsupportedOperationException(
                                SearchType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.",
                            )
                        }
                        bundle.putSerializable("searchType", searchType as Serializable)
                    }
                    listOf(
                        home,
                        FragmentInfo(resultId, null, SearchResultFragment::class.java, bundle),
                    )
                }
            }
            13 -> {
                // Nothing happens when the fragment has no activity or no view holds focus;
                // otherwise the keyboard is hidden for the focused view.
                val activity = (target as SearchHomeFragment).activity
                if (activity != null) {
                    val view = activity.currentFocus
                    if (view != null) {
                        KeyboardUtils.hide(view)
                    }
                }
                Unit
            }
            14 -> {
                val info = input as ShoppingInfo
                val points = info.pointAmount
                val vm = target as MyShoppingViewModel
                // This is an exact comparison: only a point amount equal to zero picks the first
                // color resource. Any other value, NaN included, picks the second.
                if (points == 0.0) {
                    vm.getApplication<Application>().getColor(2131100440)
                } else {
                    vm.getApplication<Application>().getColor(2131101105)
                }
            }
            15 -> {
                val entries = input as List<*>
                // Maps the raw list through a list mapper built from the repository's entry
                // mapper. Each mapped item must be a CommentEntry, or the cast below throws.
                val mapped = MapperFactories.forList((target as ReviewCommentRepository).commentEntryViewMapper)
                    .map(entries) as Iterable<*>
                val visible = ArrayList<Any?>()
                for (item in mapped) {
                    val entry = item as CommentEntry
                    // Deleted entries without replies are hidden.
                    if (entry.isDeleted && entry.replies.isEmpty()) {
                        continue
                    }
                    visible.add(item)
                }
                // The result is a new list that keeps the mapped order.
                visible
            }
            16 -> {
                val fragment = target as EnrollBelteFenFragment
                // Hides the keyboard before the confirmation dialog is shown. requireView throws
                // IllegalStateException if the fragment has no view.
                KeyboardUtils.hide(fragment.requireView())
                // The dialog callback holds this fragment and code 16.
                ConfirmDialogs.show(
                    fragment.parentFragmentManager,
                    null,
                    DispatchingCallback(fragment, 16),
                )
                Unit
            }
            17 -> {
                val state = target as SearchProductViewModel.ProductState
                // Emits true on the state's navigation events; the input is not read.
                state.navigationEvents.emit(true)
                Unit
            }
            18 -> {
                // A null input throws NullPointerException here through !!.
                val playing = (input as Boolean?)!!
                val binding = (target as OwnerBinder).owner as VideoPlayerItemBinding
                val vm = binding.controlViewModel
                // If the binding has no control view model, the playback state is left unchanged.
                if (vm != null) {
                    LiveDataUpdater.setValue(vm.playbackState(), playing)
                }
                Unit
            }
            19 -> {
                val fragment = target as MainNavFragment
                // The result of requireBinding must be a MiniplayerBinding, whose miniplayer is
                // then hidden.
                val binding = fragment.requireBinding() as MiniplayerBinding
                binding.miniplayer.hide()
                Unit
            }
            20 -> {
                val builder = input as ConfirmDialogBuilder
                // Configures the incoming builder in place with suppliers built from fixed codes.
                // It also sets a confirm action that holds the login-manage fragment and code 4.
                builder.label(LabelResSupplier(3))
                builder.hint(HintResSupplier(3))
                builder.theme(ThemeIdSupplier(0))
                builder.color(ColorIdSupplier(0), false)
                builder.onConfirm(LoginManageAction(target as LoginManageFragment, 4))
                Unit
            }
            21 -> {
                val args = input as UserPageNavDestFragmentArgs
                val fragment = target as MainTabNavDestFragment
                // Passes the args unchanged to the main tab fragment's openUserPage.
                fragment.openUserPage(args)
                Unit
            }
            22 -> {
                val fragment = target as SettingsNavDestFragment
                val nav = NavControllerFinder.find(fragment)
                // navigateSafely receives the search-home tab destination and the settings
                // fragment's controller.
                navigateSafely(R.id.tab_navigation_search_home, nav)
                Unit
            }
            23 -> {
                val args = input as MyHistoryNavDestFragmentArgs
                // Navigates from the user page to the history screen with the tab type from the
                // args.
                val nav = NavControllerFinder.find(target as UserPageNavDestFragment)
                nav.navigate(
                    ActionToMyHistoryFragment(args.myHistoryPageTabType),
                )
                Unit
            }
            24 -> {
                val loggedIn = input as Boolean
                val deps = target as ProfileScreenDependencies
                // When the flag is true, an unfollow dialog event is sent only if content is
                // loaded, but the following page view is tracked either way. When it is false,
                // follow() runs and follow is tracked.
                if (loggedIn) {
                    val vm = deps.profileViewModel
                    val contentValue = vm.getLoadedContent()
                    if (contentValue != null) {
                        val eventBus = vm.effects
                        val profile = contentValue.profile
                        val userId = profile.userId
                        // The dialog's callback holds the view model, the loaded content and code
                        // 3.
                        val callback = ProfileCallback(3, vm, contentValue)
                        val userName = profile.userName
                        val target2 = ProfileNavigatorViewModel.UnfollowTarget(
                            userId,
                            userName,
                            callback,
                        )
                        eventBus.send(ProfileNavigationEvent.ShowUnfollowDialog(target2))
                    }
                    deps.profileViewModel.trackPageView(
                        area = "middle",
                        action = "following",
                    )
                } else {
                    deps.profileViewModel.follow()
                    deps.profileViewModel.trackPageView(
                        area = "middle",
                        action = "follow",
                    )
                }
                Unit
            }
            25 -> {
                val vm = target as ContentPlayProductsViewModel
                // Posts Unit to the refresh signal; the input is not read.
                vm.refreshSignal.postValue(Unit)
                Unit
            }
            26 -> {
                val dialog = target as ProductListDialogFragment
                // Dismisses the product list dialog through the DialogFragments helper.
                DialogFragments.dismissSafely(dialog)
                Unit
            }
            27 -> {
                // The input pair supplies a String and a Boolean, both non-null, which are passed
                // in that order to the personal-info action.
                val pair = input as Pair<*, *>
                val first = pair.first as String
                val second = pair.second as Boolean
                val fragment = target as PersonalInfoNavDestFragment
                val nav = NavControllerFinder.find(fragment)
                nav.navigate(
                    ActionToPersonalInfo(
                        first,
                        second,
                    ),
                )
                Unit
            }
            else -> {
                // Any kind outside 0 to 27 lands here, and the target must be a Boolean. A false
                // target replaces the incoming event with SelectionEvent.NONE; a true target
                // passes the event through.
                val event = input as SelectionEvent
                val selected = target as Boolean
                if (!selected) SelectionEvent.NONE else event
            }
        }
    }
}
