/*
 * Turns one integer type, fixed at construction, into one of 29 numbered single-argument callbacks
 * plus a fallback, so a single class can stand in for many lambdas. On each call the captured
 * target, and usually the argument, are cast to the types that branch expects. The branch then
 * either performs a side effect and returns Unit or returns a computed value. A mismatched pairing
 * of type, target and argument is not caught when the object is built; it fails with a
 * ClassCastException only when the callback is invoked.
 */
package app.adapter

import app.ui.actions3.NavigationActions
import analytics.AnalyticsEvent
import android.app.Application
import android.view.View
import camera.CameraFacing
import androidx.core.content.ContextCompat as ContextColors
import app.convert.Mapper
import app.callback5.ContentsPlayViewModel
import flashcontrol.Parameter
import app.userpage.ActionToFollowerUserList
import navactions.FollowerUserListNavDestFragmentArgs
import app.rx.adapter.WebFragmentNavArgs
import java.util.Optional
import timber.log.Timber
import app.main.nav.ReviewCommentNavAction
import navhost.navController
import app.main.navigation.ActionToGripWebFragment
import app.main.navigation.UserActionViewModel
import ping.PingParser.PingSample
import product.ProductSelection
import app.discover.ranking.RankingEntryItem
import ranking.RankingTabsModel
import repository.LiveStateRepository
import rxutil.addTo
import cache2.ShoppingInfoCache
import show.grip.data.api.responses.CartCountResponse
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.EditBelteFenWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel
import show.grip.presentation.contentplay.ServiceQualityDialogFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsFragment
import show.grip.presentation.contentproductlist.ContentProductListViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.enroll.EnrollResult
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gameresult.auction.AuctionResultDialogViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.MyHistoryNavDestFragment
import show.grip.presentation.notificationsettings.keyword.KeywordNotificationViewModel
import show.grip.presentation.search.result.review.ReviewSearchViewModel
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.userpage.UserPageNavDestFragment
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import state.FloatValueHolder
import app.ui.actions3.CreateStreamingViewModel
import sync.refresh
import recyclerbinding.ItemHolder
import ui.childManager
import ui.pushEvent
import ui.wrapDrawable

// Each [type] selects one callback that works on the captured [target].
class CallbackDispatcher(@JvmField val target: Any, @JvmField val type: Int) : (Any?) -> Any? {

    /**
     * Side-effect branches end in Unit so that every branch yields an Any?. Value branches return
     * their expression directly, so a caller must know which kind its type produces.
     */
    override fun invoke(arg: Any?): Any? {
        return when (type) {
            0 -> {
                val view = arg as View
                (target as UserItemHolder).userClickListener?.onItemAction(view, "user")
                Unit
            }
            1 -> {
                (target as ContentExhibitionViewModel.DataSource).positionEvent.emit(true)
                Unit
            }
            2 -> {
                val sequence = arg as CharSequence
                // Returns a colour int when the text is not exactly six digits, and -1 when it is.
                // For example, "12345" or "12a456" yield the colour, while "123456" yields -1.
                // Surrounding spaces also fail the match.
                if (!Regex("^[0-9]{6}$").matches(sequence)) ContextColors.getColor(target as Application, 2131099738) else -1
            }
            3 -> {
                val selectedIndex = arg as Int
                val model = target as RankingTabsModel
                // Builds one item per ranking entry and flags only the item whose index equals the
                // selected index. With three entries and selectedIndex 1, the flags are false,
                // true, false. An out-of-range index flags none.
                model.rankingEntries.mapIndexed { index, rankingTab ->
                    RankingEntryItem(index, selectedIndex == index, rankingTab, ItemHolder(model, model.maxItems, model.onTabClicked))
                }
            }
            4 -> {
                val view = arg as View
                (target as TitleBar).leftButtonClickListener?.onClick(view)
                Unit
            }
            5 -> {
                (target as FloatValueHolder).update(arg as Float)
                Unit
            }
            6 -> {
                val isCreatingMode = arg as Boolean
                val viewModel = target as CreateStreamingViewModel
                // Copies the current UI state with only isCreatingMode changed, so every other
                // field keeps its value when the state is set back.
                viewModel.setUiState(viewModel.currentUiState().copy(isCreatingMode = isCreatingMode))
                Unit
            }
            7 -> {
                val facing = arg as CameraFacing
                // The logged action names the camera being switched to. From FRONT it logs
                // camera.switch.back and later stores front facing as false; from any other facing
                // it logs camera.switch.front and stores true.
                val event = if (facing == CameraFacing.FRONT) {
                    "camera.switch.back"
                } else {
                    "camera.switch.front"
                }
                val viewModel = target as GalnoToViewModel
                viewModel.logClick(
                    "bottom",
                    "camera.switch",
                    AnalyticsEvent(action = event)
                )

                viewModel.cameraControl.setFrontFacingCamera.repository.setFrontFacing(facing != CameraFacing.FRONT)
                Unit
            }
            8 -> {
                val commandLine = arg as String
                // Takes the first capture group of each regex. A missing match or an unparsable
                // number falls back to -1 ms for the time and 1000.0 for the throughput.
                val timeMsText = PingSample.timeRegex.find(commandLine)?.groupValues?.get(1)
                val timeMs = timeMsText?.toIntOrNull() ?: -1

                val rateText = PingSample.bytesRegex.find(commandLine)?.groupValues?.get(1)
                val throughputMbps = rateText?.toDoubleOrNull() ?: 1000.0

                val sample = PingSample(
                    timeMs = timeMs,
                    throughputMbps = throughputMbps,
                )
                // Only samples with a positive time are kept, so lines with no time, or a time of
                // 0, are dropped. A line with time 12 and no rate adds a sample of 12 ms at
                // 1000.0.
                if (timeMs > 0) {
                    (target as MutableList<PingSample>).add(sample)
                }
                Unit
            }
            // True when the mapped id equals the selected product id.
            9 -> (arg as Mapper).id == (target as ProductSelection).selectedProductId
            10 -> {
                // A new ServiceQualityDialogFragment is created on every call and handed the
                // RenteNix fragment's child manager together with a null second argument.
                ServiceQualityDialogFragment().u((target as RenteNixFragment).childManager(), null)
                Unit
            }
            11 -> (target as LiveStateRepository).entityMapper.toLiveState(arg as LiveStateFirestoreEntity)
            // Here the cache is the argument and the response is the target, the reverse of most
            // branches. The result is the cache with the response's cart count applied.
            12 -> (arg as ShoppingInfoCache).withCartCount((target as CartCountResponse).cartCount)
            // The target is the EnrollResult companion itself, so this returns a success result
            // built from the Long argument.
            13 -> (target as EnrollResult.Companion).success(arg as Long)
            14 -> {
                (target as ReviewSearchViewModel.DataSource).isLoading.emit(true)
                Unit
            }
            15 -> {
                (target as MainNavFragment).navigateBack()
                Unit
            }
            16 -> {
                val value = arg as Optional<ContentKeyWithCover>
                // An empty Optional does nothing. A present value is passed to the content
                // listener's setInitialContent.
                value.ifPresent((target as ContentsPlayViewModel).contentListener::setInitialContent)
                Unit
            }
            17 -> {
                val param = arg as ReviewCommentNavDestFragment.Param
                (target as MainTabNavDestFragment).navController().navigate(ReviewCommentNavAction(param))
                Unit
            }
            // Unlike the side-effect branches, this returns whatever w yields on the refresh
            // result rather than Unit.
            18 -> (target as MainTabViewModel).repository.refresh().w()
            19 -> {
                (target as FollowingUserListViewModel).navigator.navigateToUserPage((arg as UserEntry).userId)
                Unit
            }
            20 -> {
                val args = arg as FollowerUserListNavDestFragmentArgs
                val navController = (target as UserPageNavDestFragment).navController()
                // User id, user name and list type are copied from the args into the navigation
                // action.
                navController.navigate(ActionToFollowerUserList(args.userId, args.userName, args.listType))
                Unit
            }
            // The argument is a drawable resource id resolved against the game fragment's context.
            // requireContext throws when the fragment is not attached.
            21 -> wrapDrawable(ContextColors.getDrawable((target as GameFragment).requireContext(), arg as Int))
            22 -> {
                val args = arg as WebFragmentNavArgs
                val navController = (target as MyHistoryNavDestFragment).navController()
                navController.navigate(ActionToGripWebFragment(args.webFragmentArgs, args.webDestType))
                Unit
            }
            23 -> {
                (target as WebFlowDialogViewModel).ciLibWebCallback.openProfile(arg as OpenProfileWebCallbackData.Param)
                Unit
            }
            24 -> {
                val error = arg as Throwable
                // Timber.tag sets the tag only for the next log call on this thread, so it must
                // stay directly before Timber.e.
                Timber.tag("AuctionResultDialogVM")
                Timber.e(error)
                val viewModel = target as AuctionResultDialogViewModel
                // The error is turned into an app error by the view model's converter and shown
                // through its live event.
                viewModel.liveEvent.showError(viewModel.err.toAppError(error))
                Unit
            }
            25 -> {
                val error = arg as Throwable
                // Same pattern as the previous branch, but with this view model's own tag, error
                // factory and event channel.
                Timber.tag("UserActionViewModel")
                Timber.e(error)
                val viewModel = target as UserActionViewModel
                viewModel.appEvent.showError(viewModel.errorFactory.toAppError(error))
                Unit
            }
            26 -> {
                // Navigates by a fixed destination id through the activity fragment's nav
                // controller.
                NavigationActions.navigate(2131361948, (target as ActivityNavDestFragment).navController())
                Unit
            }
            27 -> {
                val param = arg as SetFollowingWebCallbackData.Param
                // Only follow actions show a message; an unfollow param returns Unit silently. The
                // user name fills the format argument of the string resource.
                if (param.follow) {
                    val fragment = target as ContentPlayProductsFragment
                    fragment.liveEvent.showMessage(fragment.requireContext().getString(2132017912, param.userName))
                }
                Unit
            }
            28 -> {
                val modify = arg as EditBelteFenWebCallbackData.Param.Modify
                val viewModel = target as ContentProductListViewModel
                val mutableBelteFenControlEvent = viewModel.belteFenControl.mutableBelteFenControlEvent
                val productId = modify.productId
                val step = BelteFenControlFragment.Step.INPUT
                // The posted parameter combines the view model's receipt id, close flag and source
                // flag with the modified product id, null in the third slot, true in the fourth
                // and the INPUT step.
                mutableBelteFenControlEvent.postValue(
                    Parameter(
                        viewModel.liveReceiptId,
                        productId,
                        null,
                        true,
                        viewModel.isCloseEnable,
                        viewModel.useGalnoToSource,
                        step
                    )
                )
                // The event push comes after the parameter is posted.
                pushEvent(viewModel.cr_events)
                Unit
            }
            else -> {
                // Reached for every type not matched above, including negatives and values above
                // 28. Any such type is therefore treated as a keyword deletion, and the Long cast
                // fails if the argument is anything else.
                val keywordId = arg as Long
                val viewModel = target as KeywordNotificationViewModel
                val disposable = viewModel.useCase.repository
                    .deleteKeyword(keywordId)
                    .subscribe()
                // Adding the subscription to the view model's composite disposable ties its
                // disposal to that container instead of leaving it unreferenced.
                disposable.addTo(viewModel.compositeDisposable)
                Unit
            }
        }
    }
}
