/*
 * Dispatches on the integer kind fixed at construction to one of thirty behaviours, casting the
 * stored target and the argument p1 to whatever types that branch expects. Neither value is
 * checked when the lambda is built, so a kind paired with a target or argument of the wrong type
 * fails with ClassCastException only when invoke runs. Some branches act on a fragment, view or
 * view model and return Unit. Others return a computed value such as a string, a mapped response,
 * a stream or a created object. Kinds 0 through 28 have their own branches, and every other value
 * falls to the last branch.
 */
package app.dortatia

import ui.widget.KeyboardUtils
import io.reactivex.rxjava3.core.Single
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SavedStateHandle
import app.ui.popular.ContentEvent
import app.analytics.ContentEventExtras
import app.click.ButtonClickLambda
import app.common.GameAndChatInputArgs
import app.common.ShareResultLambda
import app.core.ListMappers
import app.core.Numbers
import app.convert.Sextuple
import app.deeplink.DeepLink
import app.dialog.CommonAlertDialog
import app.dialog.CommonAlertDialogBuilder
import app.dialogclick.DialogClickLambda
import app.directions.ActionToWeb
import app.editnonlive.EditRenteNixAlertLambda
import app.ext.Dimensions
import app.ext.Fragments
import app.ext.LiveEvents
import app.ext.NavControllers
import app.ext.RxExtensions
import app.media.MediaListType
import app.model.UserProfile
import app.navigation.NavigateActions
import app.feed3.DiscoverRepository
import launch.repository.LaunchRepository
import app.roulette.RouletteViewModel
import app.dispatch3.FunctionAdapter
import app.shorts.InitialMedia
import app.text.TextLambda
import app.tooltip.TooltipHideListener
import app.tooltip.TooltipShowListener
import app.usecase.SpinRouletteUseCase
import app.web.KakaoLinkCallbackLambda
import app.web.WebFunctionAdapter
import app.web.WebNavigationEvent
import app.webflow.WebFlowLambda
import co.dalleno.common.type.UserType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment
import com.kakao.sdk.template.model.DefaultTemplate
import java.net.URLDecoder
import java.util.Optional
import java.util.concurrent.TimeUnit
import show.grip.R
import show.grip.data.api.responses.DiscoverAdditionalInfoResponse
import show.grip.data.api.responses.LaunchResponse
import show.grip.domain.model.Referrer
import show.grip.domain.model.RefreshTokenWebCallbackData
import show.grip.domain.model.Roulette
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsListViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.dortatia.DortaTiaNavDestFragment
import show.grip.presentation.editnonlive.EditRenteNixFragment
import show.grip.presentation.briretix.BrireTixFragment
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.makeHighlight.MakeHighlightViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.reviewhistory.ReviewHistoryViewModel
import show.grip.presentation.search.SearchNavDestFragment
import show.grip.presentation.shared.view.GripToolTipView2
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import w0.l0_2

/**
 * target is kept as given and kind chooses the branch. The pair's validity is never checked up
 * front, so the caller is responsible for matching the target type to the kind.
 */
class ActionLambda(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The suppression covers the generic cast in kind 16, where the Optional's contents are cast
     * to List<Nothing>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The when expression is the return value, so each branch's last expression is what the
        // caller receives; branches that end in a side effect add Unit to fix that result.
        return when (kind) {
            0 -> {
                // Kinds 0, 6 and 11 run this same call chain on three different fragment types and
                // return Unit; only the cast differs.
                V3.b_2.a(target as DortaTiaNavDestFragment).r()
                Unit
            }
            1 -> {
                (target as GameAndChatInputViewModel).run {
                    // The flag is always posted as true; this branch never clears it.
                    gameSelectEnabledEvent.postValue(true)
                }
            }
            // p1 must be a Pair of the share template and the referrer; destructuring casts each
            // element just before the share call.
            2 -> {
                (p1 as Pair<*, *>).let { (cpvInfo, viewID) ->
                    with(target as StoryProductViewModel) {
                        // The share call's result goes through j with a FunctionAdapter of kind 2
                        // wrapping ShareResultLambda kind 1 over this view model, and the chain is
                        // handed to Jy_wrap, whose result this branch returns.
                        Jy_wrap(
                            shareUseCase.share(cpvInfo as DefaultTemplate, viewID as Referrer)
                                .j(FunctionAdapter(2, ShareResultLambda(this, 1)))
                        )
                    }
                }
            }
            3 -> {
                (target as EditRenteNixFragment).let {
                    // p1 must be a String; it is passed into EditRenteNixAlertLambda with kind 0,
                    // and the dialog is attached to the fragment's child fragment manager.
                    CommonAlertDialog.show(it.childFragmentManager, null, EditRenteNixAlertLambda(p1 as String, 0))
                }
                Unit
            }
            // p1 is Pair(isSelect, location), where location is itself a Pair of numeric pivot
            // coordinates; true animates the tooltip in, false animates it out.
            4 -> {
                (target as GripToolTipView2).run {
                    (p1 as Pair<*, *>).let { (isSelect, location) ->
                        location as Pair<*, *>
                        when (isSelect as Boolean) {
                            true -> {
                                // Pivot values may arrive as any Number and are converted to
                                // Float, e.g. an Int 120 becomes 120.0f.
                                val pivotX = (location.first as Number).toFloat()
                                val pivotY = (location.second as Number).toFloat()
                                viewBinding.container.let {
                                    val pvhX = PropertyValuesHolder.ofFloat("pivotX", pivotX)
                                    val pvhY = PropertyValuesHolder.ofFloat("pivotY", pivotY)
                                    // With one value per property, the animator runs from the
                                    // current pivot to the new one over the default duration,
                                    // started just before the scale animation so both run
                                    // together.
                                    ObjectAnimator.ofPropertyValuesHolder(it, pvhX, pvhY).start()
                                }
                                viewBinding.container.let {
                                    // Scale overshoots from 0 to 1.05 and settles at 1 across 450
                                    // ms while alpha fades from 0 to 1, so the tooltip grows out
                                    // of its pivot point.
                                    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1.05f, 1f)
                                    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1.05f, 1f)
                                    val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                                    ObjectAnimator.ofPropertyValuesHolder(it, scaleX, scaleY, alpha).apply {
                                        // The listener is bound to the tooltip view itself through
                                        // this@run, not to the container being animated.
                                        addListener(TooltipShowListener(this@run, 0))
                                        duration = 450
                                    }.start()
                                }
                            }
                            else -> {
                                val pivotX = (location.first as Number).toFloat()
                                val pivotY = (location.second as Number).toFloat()
                                viewBinding.container.let {
                                    val pvhX = PropertyValuesHolder.ofFloat("pivotX", pivotX)
                                    val pvhY = PropertyValuesHolder.ofFloat("pivotY", pivotY)
                                    ObjectAnimator.ofPropertyValuesHolder(it, pvhX, pvhY).start()
                                }
                                viewBinding.container.let {
                                    // The hide path has no overshoot: scale and alpha both go
                                    // straight from 1 to 0 over 450 ms.
                                    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f)
                                    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
                                    val alpha = PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                                    ObjectAnimator.ofPropertyValuesHolder(it, scaleX, scaleY, alpha).apply {
                                        duration = 450
                                        // Here the listener is added after the duration, unlike
                                        // the show path; the order makes no difference because
                                        // both are set before start.
                                        addListener(TooltipHideListener(this@run, 0))
                                    }.start()
                                }
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                (target as RecommendUserListViewModel).run {
                    (p1 as UserEntry).let {
                        // The follow always uses Referrer.None, and the tracked event records the
                        // followed user's id as its page extra.
                        followUseCase.follow(it.userId, it.userName, Referrer.None)
                        eventTracker.track(ContentEvent(
                            "recommend_channel",
                            "list",
                            "follow",
                            ContentEventExtras(extrasUserPage = it.userId)
                        ))
                    }
                }
                Unit
            }
            6 -> {
                V3.b_2.a(target as BrireTixFragment).r()
                Unit
            }
            7 -> {
                // p1 must be GameAndChatInputArgs; its six fields are copied into the dialog's
                // argument Bundle under keys matching their names.
                val input = p1 as GameAndChatInputArgs
                with(target as LiveFragment) {
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // this kind can only run while the fragment's view exists.
                    KeyboardUtils.hide(requireView())

                    // The dialog is shown through showSafely with the fixed tag
                    // TEXT_INPUT_DIALOG_TAG, on the manager that Fragments.dialogFragmentManager
                    // returns for this fragment.
                    GameAndChatInputDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("contentId", input.contentId)
                            putBoolean("isGalnoTo", input.isGalnoTo)
                            putBoolean("shouldSelectGame", input.shouldSelectGame)
                            putBoolean("showGameSelect", input.showGameSelect)
                            putBoolean("isGripLiveService", input.isGripLiveService)
                            putBoolean("isSponsorship", input.isSponsorship)
                        }
                    }.showSafely(
                        Fragments.dialogFragmentManager(this),
                        "TEXT_INPUT_DIALOG_TAG"
                    )
                }
                Unit
            }
            8 -> {
                // These bare casts act as smart casts: afterwards target and p1 carry their
                // narrowed types, and a wrong type throws here, before handleError runs.
                target as ReviewHistoryViewModel
                p1 as Throwable
                target.handleError(p1)
                Unit
            }
            9 -> {
                // Offset of the popup: x shifted left by 26dp, y lifted by 20dp
                (target as l0_2).run {
                    D1.k_2(A4.j_2.a(d().toInt() - Dimensions.dpToPx(26), Dimensions.dpToPx(-20)))
                }
            }
            // p1 is Pair(index, current roulette). The spin request takes its event id and used
            // ticket from the roulette, contentId from the view model, and a fixed 0L as its last
            // parameter; execute's result is returned.
            10 -> {
                (p1 as Pair<*, *>).let { (index, current) ->
                    current as Roulette
                    (target as RouletteViewModel).run {
                        spinRouletteUseCase.execute(
                            SpinRouletteUseCase.Params(
                                current.eventId,
                                contentId,
                                index as Int,
                                current.usedTicket,
                                0L
                            )
                        )
                    }
                }
            }
            11 -> {
                V3.b_2.a(target as SearchNavDestFragment).r()
                Unit
            }
            12 -> {
                (target as TagContentsViewModel.ContentsState).let {
                    // p1 is cast to Boolean before reaching loadingRelay, so a non-Boolean
                    // argument throws ClassCastException.
                    it.loadingRelay.accept(p1 as Boolean)
                }
            }
            13 -> {
                (p1 as Pair<*, *>).let {
                    (target as MyShoppingViewModel).run {
                        // When the pair's first element is false, the second element is never read
                        // and the login event fires instead.
                        when (it.first as Boolean) {
                            true -> {
                                val userData = it.second as UserProfile
                                val userId = userData.userId
                                val userType = userData.userType
                                // GRIPPER and PRODUCER users take the creator image edit, and
                                // every other user type takes the user image edit.
                                if (userType == UserType.GRIPPER
                                    || userType == UserType.PRODUCER) {
                                    mModifyMyImageUseCase.editCreatorImage(userId)
                                } else {
                                    mModifyMyImageUseCase.editUserImage(userId)
                                }
                            }
                            else -> {
                                LiveEvents.call(showLoginEvent)
                            }
                        }
                        // The click log is sent on both paths, after the edit or the login prompt
                        // has been requested.
                        sendClickLog("profile.header", "my.image.edit", null)
                    }
                }
                Unit
            }
            14 -> {
                // This branch returns the mapped value, so this kind works as a transforming
                // function rather than a side effect.
                val response = p1 as DiscoverAdditionalInfoResponse
                (target as DiscoverRepository).additionalInfoMapper.map(response)
            }
            15 -> {
                val response = p1 as LaunchResponse
                target as LaunchRepository
                // The response's bottom banner list is mapped with bottomBannerMapper wrapped by
                // ListMappers.of, and the result goes to the DAO in one insertAll call; the branch
                // then returns Unit, not the insert's result.
                ListMappers.of(target.bottomBannerMapper)
                    .map(response.bottomBannerList)
                    .let { res -> target.bottomCymeNix.dao.insertAll(res) }
                Unit
            }
            16 -> {
                // The six slots are read in a fixed order: players-not-empty flag, change-playlist
                // flag, active flag, optional list, player state and play trigger; the producer of
                // the tuple must use the same order.
                val tuple = p1 as Sextuple<*, *, *, *, *, *>
                val allPlayersAreNotEmpty = tuple.first as Boolean
                val shouldChangePlayList = tuple.second as Boolean
                val isActive = tuple.third as Boolean
                val optionalList = tuple.fourth as Optional<*>
                val playerState = tuple.fifth as VideoPlayerView.PlayerState
                val playTrigger = tuple.sixth as VideoPlayerView.PlayTrigger
                // A new play info is considered only when both of the first two flags are true;
                // otherwise the last expression passes an empty Optional to just.
                if (allPlayersAreNotEmpty && shouldChangePlayList) {
                    // orElse(null) turns an empty Optional into null, so an absent list and an
                    // empty list both reach the empty return below.
                    val collection = optionalList.orElse(null) as Collection<*>?
                    if (collection != null && !collection.isEmpty()) {
                        if (isActive) {
                            val listItems = optionalList.get() as List<Nothing>
                            val view = target as VideoPlayerView
                            // A playlist that differs from the current one starts at content id 0
                            // and index 0 whatever the state or trigger, e.g. a new list while the
                            // player is busy still yields PlayInfo(0, 0, list).
                            if (view.playInfo.playList != listItems) {
                                return Jy.r_2.just(Optional.of(VideoPlayerView.PlayInfo(0L, 0, listItems)))
                            }
                            // With the same playlist, an IDLE player with a Delayed trigger keeps
                            // the current content id and index if isPlayFirstPlayInfo is set,
                            // otherwise uses 0 and 0, with a 1000 ms delay applied. Delayed is
                            // matched by type, while Immediate below is compared by equality.
                            if (playerState == VideoPlayerView.PlayerState.IDLE
                                && playTrigger is VideoPlayerView.PlayTrigger.Delayed) {
                                val isPlayFirst = view.isPlayFirstPlayInfo
                                return Jy.r_2.just(
                                    Optional.of(
                                        VideoPlayerView.PlayInfo(
                                            if (isPlayFirst) view.playInfo.contentId else 0L,
                                            if (isPlayFirst) view.playInfo.playerIndex else 0,
                                            listItems
                                        )
                                    )
                                ).delay(1000L, TimeUnit.MILLISECONDS, Ly.a_2.a())
                            }
                            // This is the same choice as the Delayed case, but with no delay.
                            if (playerState == VideoPlayerView.PlayerState.IDLE
                                && playTrigger == VideoPlayerView.PlayTrigger.Immediate) {
                                val isPlayFirst = view.isPlayFirstPlayInfo
                                return Jy.r_2.just(
                                    Optional.of(
                                        VideoPlayerView.PlayInfo(
                                            if (isPlayFirst) view.playInfo.contentId else 0L,
                                            if (isPlayFirst) view.playInfo.playerIndex else 0,
                                            listItems
                                        )
                                    )
                                )
                            }
                        }
                        // The view is inactive, or the playlist is unchanged and neither IDLE case
                        // matched; this returns empty, which is a different result from the empty
                        // Optional at the end of the branch.
                        return Jy.r_2.empty<Any>()
                    }
                    // Reached when the list is absent or empty.
                    return Jy.r_2.empty<Any>()
                }
                Jy.r_2.just(Optional.empty<Any>())
            }
            17 -> {
                // p1 must be a Long content id. It is turned into a content deep link URI for the
                // fragment's context and navigated on the main nav controller; requireContext
                // throws if the fragment is detached.
                val id = p1 as Long
                val fragment = target as MainNavFragment
                NavControllers.navigateDeepLink(
                    fragment.mainNavController(),
                    DeepLink.Content.uri(fragment.requireContext(), id),
                    DeepLink.navOptions()
                )
                Unit
            }
            18 -> {
                (p1 as CommonAlertDialogBuilder).run {
                    message(TextLambda(target as CharSequence, 5))
                    positiveButton(ButtonClickLambda(3))
                    negativeButton(DialogClickLambda(0), false)
                }
                Unit
            }
            19 -> {
                target as MakeHighlightViewModel
                p1 as VideoPlayerView.PlayerEvent
                // Each player event is forwarded to the view model's subject, and the result of
                // onNext is returned.
                target.playerEventSubject.onNext(p1)
            }
            20 -> {
                // The action go_media_shortcut is navigated using the result of the same call
                // chain as kinds 0, 6 and 11, applied here to MainTabNavDestFragment.
                NavigateActions.navigate(
                    R.id.go_media_shortcut,
                    V3.b_2.a(target as MainTabNavDestFragment)
                )
                Unit
            }
            21 -> {
                // Returns the frg_pip string resource when p1 is true, otherwise an empty string,
                // so the result is always a String.
                if (p1 as Boolean) {
                    (target as Application).getString(R.string.frg_pip)
                } else {
                    ""
                }
            }
            22 -> {
                // count is both the quantity that picks the plural form and the format argument,
                // e.g. in English 1 selects the singular form and 5 the plural, each showing the
                // number.
                val count = p1 as Int
                (target as GameViewModel).appContext().resources
                    .getQuantityString(R.plurals.game_et_hours, count, count)
            }
            23 -> {
                val callbackId = (p1 as RefreshTokenWebCallbackData.Param).callbackId
                val handler = target as WebFlowDialogViewModel.ViewBindingModel
                // refreshToken is not called here directly; it sits inside the lambda handed to
                // kB.k_2.a, with callbackId captured.
                kB.k_2.a { handler.refreshToken(callbackId) }
            }
            24 -> {
                val savedStateHandle = p1 as SavedStateHandle
                (target as MediaShortsListPlayFragment).run {
                    // Missing arguments become empty strings, and the cover URL is decoded as
                    // UTF-8, e.g. a%2Fb becomes a/b and a plus sign becomes a space.
                    val mediaId = arguments?.getString("mediaId") ?: ""
                    val coverUrl = URLDecoder.decode(arguments?.getString("coverUrl") ?: "", "UTF-8")
                    val begin = InitialMedia(mediaId, coverUrl)
                    // getLong returns 0 for a missing key, so null appears only when the fragment
                    // has no arguments; that null goes to Numbers.orZero.
                    val tabSeq = Numbers.orZero(arguments?.getLong("tabSeq"))
                    val productId = arguments?.getString("productId")
                    val factory = viewModelFactory
                    // A paging use case is built for this tab and media with the SHORTS list type.
                    // It then goes to the factory together with the initial media, the nullable
                    // productId and p1's SavedStateHandle, and the factory's result is returned.
                    val discoverUseCase = discoverMediaPlayPagingUseCaseFactory.create(
                        tabSeq,
                        mediaId,
                        MediaListType.SHORTS
                    )
                    factory.create(discoverUseCase, begin, productId, savedStateHandle)
                }
            }
            25 -> {
                (p1 as WebNavigationEvent).run {
                    // The event's web arguments and destination type build an ActionToWeb
                    // direction, which is passed to target's p; target must be of that navigation
                    // type.
                    ActionToWeb(webFragmentArgs, webDestType).let {
                        (target as androidx.navigation.c_2).p(it)
                    }
                }
                Unit
            }
            26 -> {
                (p1 as SendKakaoLinkWebCallbackData.Param).let {
                    // p1 is wrapped by Single.j. That result, together with WebFlowLambda kind 19
                    // and KakaoLinkCallbackLambda kind 1 (both bound to the same view model), goes
                    // to Wy.k_2, whose result is returned.
                    val just = Single.j(it)
                    val viewModel = target as WebFlowViewModel
                    Wy.k_2(
                        RxExtensions.transform(just, WebFlowLambda(viewModel, 19)),
                        WebFunctionAdapter(1, KakaoLinkCallbackLambda(viewModel, 1))
                    )
                }
            }
            27 -> {
                (target as ContentPlayProductsViewModel).run {
                    // Kind 27 and the final branch both post Unit to reloadEvent, but on different
                    // view model types.
                    reloadEvent.postValue(Unit)
                }
                Unit
            }
            28 -> {
                (target as ContentPlayProductsViewModel.TabsEvents).run {
                    // Unlike the reload kinds, this posts the fixed value 1 to selectedTabEvent.
                    selectedTabEvent.postValue(1)
                }
                Unit
            }
            else -> {
                (target as ContentPlayProductsListViewModel).run {
                    // Any kind outside 0 to 28 lands here, so an unexpected kind casts target to
                    // ContentPlayProductsListViewModel and throws if it is anything else.
                    reloadEvent.postValue(Unit)
                }
                Unit
            }
        }
    }

    // Wraps the share stream with the library's default action
    private fun Jy_wrap(source: Uy.s_2): Any = Uy.r_2(source, Ry.a_2.g)
}
