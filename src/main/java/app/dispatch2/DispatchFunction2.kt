/*
 * Packs many small callbacks into one function object that picks its behaviour by an integer
 * index. Each branch casts the stored receiver, and usually the argument, to the one type that
 * branch expects, then does a single job. The jobs include navigating, configuring or showing a
 * dialog, pushing a value into a reactive holder, or turning the argument into a new value.
 * Side-effect branches return Unit, while mapping branches return the value they build. The index
 * and the receiver must be paired to match, or the branch's cast throws a ClassCastException.
 */
package app.dispatch2

import action.SettingsActionSupplier
import android.app.Application
import android.content.Intent
import android.net.Uri
import app.auth.token.SignInResponse
import app.shorts.model.ShortsButtonsState
import app.discover.handlers.ChatItemViewModel
import co.dalleno.common.ui.model.ImageType
import common.consume
import common.dialogFragmentManager
import common.dialogHost
import app.common2.dismissSafely
import app.common2.requireValue
import contents.SearchContentsAction
import app.shorts.ShortsCurationItem
import dialog.ConfirmDialogBuilder
import dialog.commonConfirmDialog
import factories.FragmentSupplier
import app.lazy.factory.ButtonResSupplier
import app.lazy.factory.ProfileConstantProvider
import fragments.showFragmentSafely
import image.ImageItem
import java.util.Optional
import kotlin.jvm.functions.Function1
import live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel
import app.model7.ChatMessage
import app.model7.RenteNix
import app.model7.SearchQuery
import app.model7.UserPrivateGame
import app.model7.WatchState
import navigation.NavControllerFinder
import app.rentenix.viewmodel.RenteNixInfoManager
import app.product.options.ProductOptionsDialogFragmentArgs
import app.phoneauth.view.ModifyPhoneNumberNavArgs
import app.provider.SwitchFunction
import app.feed3.ChannelIoInitializer
import app.feed3.KeywordRepository
import repository.LoginRepositoryImpl
import scheme.ChatScheme
import app.search2.SearchItem
import searchaction.SearchItemAction
import session.SessionState
import app.shorts.domain.ShortsDomain
import show.grip.R
import show.grip.data.api.responses.KeywordsResponse
import show.grip.data.database.entities.KeywordEntity
import show.grip.presentation.bottombanner.BottomBannerDialogFragment
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.zalvofen.ZalvoFenDialogFragment
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.inputtext.inputanswer.AnswerInputDialogFragment
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.reservationlist.ReservationListFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.LikeAnimationView
import show.grip.presentation.shared.view.LiveRouletteView
import show.grip.presentation.userpage.SellerGradeBottomDialogFragment
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import state.StateHolder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.ActionToModifyPhoneNumberFragment
import app.main.navigation.CreateReservationNavDirection
import ui.LikeLevel
import app.usecase.invokeUnit
import utils.orNull
import app.convert.orZero
import app.rx.adapter.WebFragmentNavArgs

/**
 * Both fields are set once at construction, so an instance always runs the same branch against the
 * same receiver for every call.
 */
class DispatchFunction2(val receiver: Any, val index: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    // Any index without its own branch, including negative ones, falls to the else branch and must
    // come with a WebFlowDialogViewModel receiver.
    return when (index) {
    0 -> {
        val args = p1 as WebFragmentNavArgs
        // The nav controller is looked up from the fragment on every call, not cached.
        val nativeNavController = NavControllerFinder.find(receiver as CustomerServiceNavDestFragment)
        // The two args fields are passed into the direction in the same order they are read.
        ActionToGripWebFragment(
          args.webFragmentArgs,
          args.webDestType,
        ).let { b -> nativeNavController.navigate(b) }
        Unit
    }
    1 -> {
        p1 as ConfirmDialogBuilder
val navDestFragment = receiver as AnswerInputDialogFragment
// Unlike branch 26, this branch finishes by calling show(), so the builder arrives unshown and is
// displayed here.
p1.setButtonRes(ButtonResSupplier(2))
p1.setThemeId(ThemeIdSupplier(0))
p1.setColorId(ColorIdSupplier(0), false)
p1.setAction(SwitchFunction(navDestFragment, 1))
p1.show()
Unit
    }
    2 -> {
        (receiver as ZalvoFenDialogFragment).dismissSafely()
        Unit
    }
    3 -> {
        val fragment = receiver as EditProfileNavDestFragment
// The fragment is passed into the callback, so the confirm dialog's action can reach back to it.
fragment.dialogHost().commonConfirmDialog(null, DialogDispatchFunction(fragment, 1))
Unit
    }
    4 -> {
        val float = p1 as Float
val uiState = receiver as EditProfileViewModel.ProfileUiState
// Each progress value is forwarded unchanged, so subscribers see the exact floats in the order
// they arrive.
uiState.uploadProgress.onNext(float)
Unit
    }
    5 -> {
        (receiver as LikeAnimationView).touchLevel.onNext(LikeLevel.from(0))
        Unit
    }
    6 -> {
        val title = p1 as String
val viewBinding = receiver as LiveRouletteView
// The string from p1 becomes the title text directly, with no formatting.
viewBinding.viewBinding.titleView.text = title
Unit
    }
    7 -> {
        // This branch returns whatever getTokenInfo returns for the token, not Unit.
        val rsp = p1 as SignInResponse
(receiver as GripLiveSignUpBrowserViewModel).tokenRepository.getTokenInfo(rsp.token)
    }
    8 -> {
        val sessionState = p1 as SessionState
(receiver as StateHolder<SessionState>).value = sessionState
Unit
    }
    9 -> {
        p1 as ShortsButtonsState
val shortsDomain = receiver as ShortsDomain
// The first copy parameter keeps its current value.
p1.copy(
  isLiked = shortsDomain.isLiked,
  likeCount = shortsDomain.likeCount,
  commentCount = shortsDomain.commentCount,
  couponCount = shortsDomain.couponCount,
  isCouponVisible = shortsDomain.activatedProduct?.count.orZero() != 0L,
)
    }
    10 -> {
        val fragment = receiver as ReservationListFragment
// Every call opens the create-reservation screen with the same fixed argument.
NavControllerFinder.find(fragment).navigate(CreateReservationNavDirection(""))
Unit
    }
    11 -> {
        (receiver as GalnoToViewModel).liveEvents.invokeUnit()
    }
    12 -> {
        (receiver as ReviewDetailNavDestFragment).dialogFragmentManager().showFragmentSafely(null, FragmentSupplier(10))
        Unit
    }
    13 -> {
        val reviewDetailViewModel = receiver as ReviewDetailViewModel
// Signals a reload with no payload, and observers of the relay refresh the review.
reviewDetailViewModel.reloadRelay.call()
Unit
    }
    14 -> {
        val containUrl = p1 as Boolean
// Returns a one-item list holding the playback URL when p1 is true, or an empty list when it is
// false.
if (containUrl) listOf((receiver as ShortsCurationItem).shorts.playbackUrl) else emptyList()
    }
    15 -> {
        val uri = p1 as Uri
(receiver as CaptureBelteFenFragment).createPreviewImage.value.resize(uri, 750, 750, 1.0f, 1.0f, true)
    }
    16 -> {
        val pair = p1 as Pair<*, *>
val queries = pair.first as List<SearchQuery>
val shouldShowQuery = pair.second as Boolean?
queries.map { query ->
  val showQuery = shouldShowQuery!!
  val viewModel = (receiver as SearchHomeViewModel.SearchHomeActions).outer
  val application: Application = viewModel.getApplication()
  SearchItem(application, query, showQuery, SearchItemAction(1, viewModel, query), SearchContentsAction(1, viewModel, query))
}
    }
    17 -> {
        val discoverItemViewModel = p1 as ChatItemViewModel
// Items whose message equals ChatMessage.EMPTY are dropped. Any other item is appended to the end
// of the current list, which is emitted again as a new list.
if (discoverItemViewModel.message != ChatMessage.EMPTY) {
  val chatItemsSubject = (receiver as RenteNixInfoManager).chatItemsSubject
  chatItemsSubject.onNext(chatItemsSubject.requireValue().plus(discoverItemViewModel))
}
Unit
    }
    18 -> {
        (p1 as RenteNix).products.map { product ->
  ImageItem(Uri.parse(product.imageUrl + ImageType.F_W130_H130.postfix)!!)
}
    }
    19 -> {
        p1 as ProductOptionsDialogFragmentArgs
// A new dialog instance is built from the args on each call.
ProductOptionsDialogFragment.newInstance(p1).show((receiver as MyShoppingFragment).dialogFragmentManager(), null)
Unit
    }
    20 -> {
        val chatId = p1 as String
val context = (receiver as ChannelIoInitializer).context
// The activity must be started with FLAG_ACTIVITY_NEW_TASK when the context is not an Activity. If
// the package has no launch intent, the branch does nothing.
val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
if (intent != null) {
  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
  val channelIoSchemeKey = ChatScheme.CHAT_CUSTOMER_SERVICE
  val scheme = channelIoSchemeKey.links.firstOrNull()
  val uri: Uri = Uri.parse("${scheme ?: ""}://${channelIoSchemeKey.host}/$chatId")
  intent.data = uri
  context.startActivity(intent)
}
// Returns true whether or not an activity was started.
true
    }
    21 -> {
        val keywordsResponse = p1 as KeywordsResponse
val keywordEntryDao = (receiver as KeywordRepository).keywordEntryDao
// Each keyword keeps its position in the response as its last field, so three keywords get 0, 1
// and 2. The timestamp is read once per keyword.
val entities = keywordsResponse.list.mapIndexed { i, response ->
  KeywordEntity(response.keywordSeq, response.keywordName, System.currentTimeMillis(), i)
}
// The spread passes every entity in a single call, and the branch returns whatever insertKeywords
// returns.
keywordEntryDao.insertKeywords(*entities.toTypedArray())
    }
    22 -> {
        val liveCacheDao = (receiver as LoginRepositoryImpl).liveCacheDao
val state = liveCacheDao._state
var value: WatchState?
var next: WatchState?
// Atomically resets the cached state to null.
do {
  value = state.value
  // The next value is always null. The loop only retries when another thread changed the state
  // between the read and the compare.
  next = null
}
while (!state.compareAndSet(value, next))
Unit
    }
    23 -> {
        val p1 = p1 as ModifyPhoneNumberNavArgs
val mainNavFragment = receiver as MainNavFragment
// Navigation goes through the main nav fragment's own controller, not the one found by
// NavControllerFinder.
val navigator = mainNavFragment.navController()
val b = ActionToModifyPhoneNumberFragment(
  p1.phoneNumber,
  p1.phoneNumberAuth,
)
navigator.navigate(b)
Unit
    }
    24 -> {
        val fragment = receiver as MainTabNavDestFragment
// A fresh banner dialog is created and shown on each call.
BottomBannerDialogFragment().show(fragment.dialogFragmentManager(), null)
Unit
    }
    25 -> {
        (receiver as FollowingUsersViewModel).loadingState.accept(true)
        Unit
    }
    26 -> {
        p1 as ConfirmDialogBuilder
// Only configures the builder and does not call show(), so displaying the dialog is left to the
// caller.
p1.setButtonRes(ProfileConstantProvider(1))
p1.setThemeId(ThemeIdSupplier(0))
p1.setColorId(ColorIdSupplier(0), false)
p1.setAction(SettingsActionSupplier((receiver as SettingsNavDestFragment).getNavDestViewModel()))
Unit
    }
    27 -> {
        val fragment = receiver as UserPageNavDestFragment
// A fresh seller grade dialog is shown on each call, with no tag.
SellerGradeBottomDialogFragment().show(fragment.dialogFragmentManager(), null)
Unit
    }
    28 -> {
        p1 as Optional<UserPrivateGame>
(receiver as GameViewModel).resolveString(R.string.app_game_points_earned_message) + " " + p1.orNull()?.value.toString()
    }
    else -> {
        (receiver as WebFlowDialogViewModel).reloadQueue.consume()
        Unit
    }
    }
  }
}
