/*
 * Implements a one-argument callback whose behaviour is chosen by an integer selector and applied
 * to a captured target. Each branch casts the target and the input to the types that branch
 * expects, so a mismatched pairing fails only when invoked. Side-effect branches fall through to
 * return Unit. The other branches return a derived value: a copied state, a Single, a Flow result,
 * a Pair or a list of item models.
 */
package app.dispatch2

import app.inputdialog.DispatchRunnable
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import app.dispatch1.CallbackDispatcher
import callbacks.ItemClickCallback
import cartstate.CartStateUpdate
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.user.data.local.source.model.MyUserEntity
import app.dispatch10.LambdaPredicateAdapter
import databinding.MainNavFragmentBinding
import dialog.ConfirmDialogBuilder
import punishment.ui.ButtonContent
import dialogbody.MessageContent
import dialogtitle.TitleContent
import emptyitem.EmptyCardItem
import functions.FunctionAdapter
import gamedata.GameEntry
import gameui.GameUiState
import handlers.LinkClickHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.Optional
import listeners.ActionListener
import timber.log.Timber
import app.callbacks5.ActionToUserPage
import mappers.SectionTitleMapper
import app.usecase.Card
import model.EmptyCard
import model.LiveInfo
import model.NoticeCard
import navigation.ActionToWeb
import navigation.MapFunctionAdapter
import noticeitem.NoticeCardItem
import observable.MutableValue
import ping.LatencyCheck
import popup.PopupController
import recycler.ItemModel
import repository.CartRepository
import rxext.OptionalExt
import show.grip.presentation.shared.widget.miniplayer.ScaleMode
import session.SessionRepository
import settingsaction.SettingsAction
import show.grip.R
import show.grip.data.api.responses.CartCountResponse
import show.grip.data.api.responses.ProfileResponse
import show.grip.domain.model.ContentType
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.activity.ActivityViewModel
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogFragment
import show.grip.presentation.contentnoticewithqna.TorvaDexWithQnAItem
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.gameresult.auction.AuctionResultViewModel
import show.grip.presentation.inputtext.inputqna.InputQnAViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardsViewModel
import show.grip.presentation.main.review.ReviewListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.MyHistoryNavDestFragment
import show.grip.presentation.reservationlist.ReservationListFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.tagcontents.TagContentsViewModel
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.WebUrls
import show.grip.presentation.web.dialog.WebDialogViewModel
import show.grip.presentation.web.fullscreen.WebFragmentArgs
import show.grip.presentation.web.fullscreen.WebFullscreenViewModel
import state.CartState
import uiext.ClickActions
import uiext.FragmentExt
import uiext.StateUpdater
import usecase.ShareUseCase
import usecase.UseCaseExt
import user.UserItem

/**
 * One-argument callback whose behaviour is picked by [selector]; [target] is the captured owner.
 */
class SwitchActionFunction(val target: Any?, val selector: Int) : (Any?) -> Any? {

    /**
     * The selector must match the target's runtime type, because the branch's cast of target
     * throws otherwise. Branches share no state and run independently.
     */
    override fun invoke(input: Any?): Any? {
        val owner = target
        when (selector) {
            0 -> {
                // The triple is read positionally: first is the recipient address, second the
                // subject, third the body text.
                val triple = input as Triple<String, String, String>
                val address = triple.first
                val subject = triple.second
                val content = triple.third
                // This mailto: intent is used only as the selector of the SEND intent below. The
                // chooser then lists apps that handle mailto:, while the SEND intent still carries
                // the extras.
                val mailto = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                }
                val intent = Intent(Intent.ACTION_SEND).apply {
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
                    putExtra(Intent.EXTRA_SUBJECT, subject)
                    putExtra(Intent.EXTRA_TEXT, content)
                    // Inside apply, this is the Intent, so this line sets Intent.selector and not
                    // this class's selector field.
                    this.selector = mailto
                }
                (owner as CustomerServiceNavDestFragment).startActivity(Intent.createChooser(intent, null))
            }
            1 -> {
                val sequence = input as CharSequence?
                val viewModel = owner as InputQnAViewModel
                // An empty sequence picks emptyState and any text picks filledState. For example,
                // "" gives emptyState and "a" gives filledState.
                StateUpdater.update(if (sequence!!.isEmpty()) viewModel.emptyState else viewModel.filledState)
            }
            2 -> {
                val view = input as View
                (owner as TitleBar).clickListener?.onClick(view)
            }
            3 -> {
                val value = input as Boolean
                (owner as MutableValue).value = value
            }
            4 -> {
                val state = input as GameUiState
                val entry = owner as GameEntry
                // Returns a copy of the incoming state with four fields taken from the entry. The
                // count becomes text, so 3 becomes "3". All other state fields keep their values.
                return state.copy(
                    prevGameId = entry.gameId,
                    countText = entry.count.toString(),
                    option = entry.option,
                    items = entry.items
                )
            }
            5 -> {
                // The clicked view is only type-checked. The action runs on the popup holder's
                // root view instead.
                input as View
                ClickActions.perform((owner as PopupController).holder.root)
            }
            6 -> {
                val reservationId = input as String
                (owner as ReservationListFragment).findNavController()
                    .navigate(ActionToWeb(WebFragmentArgs.ReservationDetail, WebDestinationType.ReservationDetail(reservationId)))
            }
            7 -> {
                val liveInfo = input as LiveInfo
                // Returns the repository's lookup for the live id carried by the input. The caller
                // subscribes to it.
                return (owner as GalnoToViewModel).getLiveUseCase.repository.getLive(liveInfo.liveId)
            }
            8 -> {
                val liveInfo = input as LiveInfo
                val streamingTest = liveInfo.streamingTest
                val viewModel = (owner as GalnoToViewModel.PingObserver).viewModel
                val pingState = viewModel.isUnstablePingState
                val host = streamingTest.host
                // Invalid test settings never report an unstable connection
                val result: Single<Boolean>
                // The checks run in order: host, then count, then latency limit. The first failure
                // short-circuits to Single.just(false) and logs its reason under the
                // IsUnstablePingState tag.
                if (host.isBlank()) {
                    Timber.tag("IsUnstablePingState")
                    Timber.d("invoke host is blank")
                    result = Single.just(false)
                } else {
                    val count = streamingTest.count
                    // A negative or zero count is rejected here and never reaches the ping.
                    if (count <= 0) {
                        Timber.tag("IsUnstablePingState")
                        Timber.d("invoke count is negative or zero")
                        result = Single.just(false)
                    } else {
                        val latencyLimitMs = streamingTest.latencyLimitMs
                        // A negative or zero limit is rejected and never reaches LatencyCheck.
                        if (latencyLimitMs <= 0L) {
                            Timber.tag("IsUnstablePingState")
                            Timber.d("invoke latencyLimitMs is negative or zero")
                            result = Single.just(false)
                        } else {
                            // Only when all three values are valid does the repository ping the
                            // host count times. The result is then mapped through LatencyCheck
                            // with the limit.
                            result = pingState.pingRepository.ping(count, host)
                                .map(FunctionAdapter(21, LatencyCheck(latencyLimitMs)))
                        }
                    }
                }
                // Both operators wrap every path, including the early false results. The view
                // model therefore sees each successful outcome, and its finally action runs on
                // success, error or disposal.
                return result
                    .doOnSuccess(LambdaPredicateAdapter(12, CallbackDispatcher(viewModel, 6)))
                    .doFinally(DispatchRunnable(viewModel, 2))
            }
            9 -> {
                input as Unit
                // The input is ignored. The use case's flow is narrowed to its first value, and
                // the Single errors if the flow completes without one.
                return UseCaseExt.invokeUnitAsFlow((owner as ReviewDetailViewModel).reviewUseCase).firstOrError()
            }
            10 -> {
                val item = input as TorvaDexWithQnAItem
                // Shows the dialog built from the item through the fragment manager obtained from
                // the RenteNix fragment, without a tag.
                TorvaDexWithQnADialogFragment.ArgsFactory.newInstance(item)
                    .show(FragmentExt.fragmentManagerOf(owner as RenteNixFragment), null)
            }
            11 -> {
                input as Disposable
                (owner as TagContentsViewModel.PageLoader).loadingState.update(true)
            }
            12 -> {
                input as Disposable
                (owner as ReviewListViewModel.PageLoader).loadingState.update(true)
            }
            13 -> {
                input as MyUserEntity
                owner as ProfileResponse
                // Keeps the stored entity's remaining fields and overwrites only the five profile
                // fields taken from the response.
                return input.copy(
                    userId = owner.userId,
                    userTag = owner.userTag,
                    userName = owner.userName,
                    userType = owner.userType,
                    profileUrl = owner.profileUrl
                )
            }
            14 -> {
                val response = input as CartCountResponse
                val store = (owner as CartRepository).cartStore
                // The update is applied to the current CartState and the result is pushed back
                // into the same subject. If the subject holds no value yet, the response is
                // dropped.
                val update = CartStateUpdate(response, 12)
                val subject = store.subject
                val current = subject.value
                if (current != null) subject.onNext(update.invoke(current) as CartState)
            }
            15 -> {
                val playing = input as Boolean
                // Pairs the captured playback state with the new playing flag so downstream code
                // receives both together.
                return Pair(owner as VideoPlayerView.PlaybackState, playing)
            }
            16 -> {
                val params = input as PictureInPictureParams
                val fragment = owner as MainNavFragment
                val layout = (fragment.requireBinding() as MainNavFragmentBinding).minifyLayout
                // Acts only once the edge scroller has stopped and a scale mode is set. Otherwise
                // the request is ignored.
                if (layout.edgeScroller.isFinished && layout.scaleMode != ScaleMode.EMPTY) {
                    // The scale mode is published before entering picture-in-picture, so it is
                    // recorded even if entering fails.
                    fragment.mainNavViewModel().scaleModeSubject.onNext(layout.scaleMode)
                    try {
                        // Because of &&, enterPictureInPictureMode is called only on devices that
                        // report the feature. The layout reset below runs only when entry
                        // succeeds.
                        if (fragment.requireContext().packageManager
                                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                            && fragment.requireActivity().enterPictureInPictureMode(params)
                        ) {
                            val minifyLayout = (fragment.requireBinding() as MainNavFragmentBinding).minifyLayout
                            // Stops running animations and restores the content to scale 1 with no
                            // translation around its current pivot. This lets it fill the
                            // picture-in-picture window.
                            minifyLayout.abortAllAnimations()
                            if (minifyLayout.hasContent()) {
                                val content = minifyLayout.contentView
                                minifyLayout.scaleTo(1f, 1f, content.pivotX, content.pivotY)
                                minifyLayout.setContentTranslation(0, 0)
                            }
                            minifyLayout.postInvalidateOnAnimation()
                        }
                    } catch (exception: Throwable) {
                        // Any failure while entering picture-in-picture is logged and swallowed,
                        // so the callback never throws from here.
                        Timber.tag("MainNavActivity")
                        Timber.e(exception)
                    }
                }
            }
            17 -> {
                val user = input as UserItem
                (owner as MainTabNavDestFragment).findNavController().navigate(ActionToUserPage(user.userId))
            }
            18 -> {
                input as Disposable
                (owner as CardsViewModel.PageLoader).loadingState.update(true)
            }
            19 -> {
                val contentUrl = input as String
                val params = owner as ShareUseCase.Params
                return ShareData.ContentsShareData(
                    contentUrl,
                    when (params.contentKey.contentType) {
                        ContentType.VIDEO_LIVE -> Referrer.Live(params.contentKey.contentId)
                        ContentType.VIDEO_LIVE_VOD -> Referrer.Vod(params.contentKey.contentId)
                        ContentType.VIDEO_CLIP -> Referrer.Clip(params.contentKey.contentId)
                        else -> Referrer.None
                    }, ShareData.Content(params.title, params.imageUrl?.plus("?type=f&w=1000&h=1000") ?: ""),
                    ShareData.ItemContent(params.itemName, params.itemImageUrl), params.viewType
                )
            }
            20 -> {
                input as Throwable
                (owner as FollowingUserListViewModel).loadingState.hide()
            }
            21 -> {
                val builder = input as ConfirmDialogBuilder
                // Fills the confirm dialog's title, message and positive button. Confirming then
                // runs the settings action bound to the fragment.
                builder.title(TitleContent(0))
                builder.message(MessageContent(0))
                builder.positiveButton(ButtonContent(0), false)
                builder.onConfirm(SettingsAction(owner as SettingsNavDestFragment, 3))
            }
            22 -> {
                (owner as UserPageNavDestFragment).findNavController().popBackStack()
            }
            23 -> {
                (owner as MyHistoryNavDestFragment).findNavController().popBackStack()
            }
            24 -> {
                val param = input as OpenGarteToWebCallbackData.Param
                (owner as WebDialogViewModel).router.openGarteTo(param.productId, param.contentId)
            }
            25 -> {
                val value = input as Boolean?
                (owner as AuctionResultViewModel.ResultObserver).visibility.postValue(value)
            }
            26 -> {
                val optional = input as Optional<*>
                // An empty Optional is passed to the data source as null. The data source's result
                // is returned.
                return (owner as SessionRepository).dataSource.update(OptionalExt.orNull(optional) as String?)
            }
            27 -> {
                input as Unit
                // Ignores the Unit input and returns the URL built from the view model's
                // destination.
                return WebUrls.build((owner as WebFullscreenViewModel).destination)
            }
            28 -> {
                (owner as ActivityNavDestFragment).findNavController().popBackStack()
            }
            else -> {
                // Every selector not matched above, including 29, lands here.
                val cardList = input as List<Card>
                val viewModel = owner as ActivityViewModel
                // Computed once and shared by every NoticeCardItem built below.
                val sectionTitle = UseCaseExt.invokeUnitAsFlow(viewModel.titleUseCase)
                    .map(MapFunctionAdapter(2, SectionTitleMapper(21)))
                    .toString()
                val emptyText = viewModel.requireApplication().getString(R.string.listview_following_empty)
                // The empty-state card always leads; items are de-duplicated by key
                return (listOf(EmptyCard("10", "followingEmpty", emptyText)) + cardList)
                    .map { card ->
                        if (card is EmptyCard) {
                            EmptyCardItem(card)
                        } else if (card is NoticeCard) {
                            NoticeCardItem(
                                viewModel.requireApplication(),
                                card,
                                sectionTitle,
                                ItemClickCallback(viewModel, 2),
                                LinkClickHandler(viewModel, 3),
                                ActionListener(viewModel, 28),
                                viewModel::onProfileImageClicked
                            )
                        } else {
                            throw IllegalStateException("NoticeListViewModel invalid card type:${card.cardType()}")
                        }
                    }
                    .distinctBy { (it as ItemModel.Keyed).key() }
            }
        }
        // Reached by every side-effect branch, so callers receive Unit from those selectors.
        return Unit
    }
}
