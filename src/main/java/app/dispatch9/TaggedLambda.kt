/*
 * Supplies one Function1 class whose behavior is picked by the integer tag given at construction,
 * so a single type can stand in for many small callbacks across view models, fragments and
 * repositories. Each invoke call casts target and the argument to the types that tag expects, then
 * either returns a built value or performs a side effect and returns Unit. A tag paired with the
 * wrong target or argument type fails with a ClassCastException when invoked, not when
 * constructed. Tags 0 through 28 have their own branches, and every other tag falls to the last
 * branch, which toggles a ProgressBar.
 */
package app.dispatch9

import actions.TaggedHandler
import android.app.Application
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import app.dispatch2.FunctionBridge
import bridges.TaggedBridge
import callbacks.TaggedCallback
import co.dalleno.common.type.GameType
import co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment
import app.main.navigation.ContentActionViewModel
import app.content.mapping.ContentsPlayViewModel
import contentplay.TaggedContentAction
import game.type.CurationType
import app.ui.binding.MediaViewBinding
import app.ui.binding.StreamerBinding
import app.dialog6.AlertDialogBuilder
import dialogtext.MessageProvider
import dialogtext.TitleProvider
import events.TaggedEventHandler
import events.TaggedMapper
import extensions.orFalse
import app.common2.dismissSafely
import functions.FunctionWrapper
import gripper.GripperProfileItem
import gripper.GripperRankItem
import java.net.URLDecoder
import timber.log.Timber
import app.shopping.inject.WebFlowMainTabHolder
import app.model7.ProductTagEntry
import app.model7.UserReviewEntry
import app.fragment.FragmentAction
import app.convert.readLong
import operators.EmptySource
import operators.MapSource
import options.SelectedOption
import pager.PagerHost
import picker.OptionPickerViewModel
import app.feed3.ReservationRepositoryImpl
import shorts.usecase.ShortsKeyDomain
import show.grip.data.api.responses.ReservationResponse
import show.grip.domain.model.CategoryFilter
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.ranking.GripperRanking
import show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gameresult.ox.OxResultViewModel
import show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment
import show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.FollowContentsPlayNavDestArgs
import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModel
import show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.search.home.TagItem
import show.grip.presentation.search.home.TagListAdapter
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.settings.SettingsViewModel
import show.grip.presentation.unfollowdialog.UnfollowDialogFragment
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import singles.FlatMapSingle
import streamer.StreamerPagerHost
import usecase.toStream
import usermanagement.LiveUserManagementState

/** Function1 that dispatches invoke(arg) by tag. */
public class TaggedLambda(
    val target: Any,
    val tag: Int,
) : Function1<Any?, Any?> {
    /**
     * Every branch returns directly; side-effect branches return Unit so the result stays Any? for
     * callers that ignore it.
     */
    public override fun invoke(value: Any?): Any? {
        when (tag) {
            0 -> {
                val ranking = value as GripperRanking
                // Maps each gripper, with its position, to one list item, keeping the order and
                // size of grippers; indices 0 through 9 become GripperRankItem and 10 onward
                // GripperProfileItem, so a ranking of 12 gives ten rank items then two profile
                // items.
                return ranking.grippers.mapIndexed { index, entry ->
                    val viewModel = target as GripperRankingTabDetailViewModel
                    // The first ten grippers are shown as ranked items
                    if (index < 10) {
                        // Rank items get a TaggedAction with tag 0 and a TaggedHandler with tag 1,
                        // both bound to the same view model.
                        GripperRankItem(
                            viewModel.getApplication<Application>(),
                            entry,
                            TaggedAction(viewModel, 0),
                            TaggedHandler(viewModel, 1),
                        )
                    } else {
                        GripperProfileItem(
                            viewModel.getApplication<Application>(),
                            entry,
                            TaggedEventHandler(viewModel, 1),
                            TaggedBridge(viewModel, 2),
                        )
                    }
                }
            }
            1 -> {
                val option = value as SelectedOption
                val viewModel = target as OptionPickerViewModel
                // Replaces only selectedOption in a copy of the current state, so every other
                // field carries over unchanged.
                viewModel.updateState(viewModel.currentState().copy(selectedOption = option))
                return Unit
            }
            2 -> {
                val (cover, index) = value as Pair<ContentKeyWithCover, Int?>
                // Only an index of exactly 0 builds a stream; a null index or any other value,
                // such as 2, yields EmptySource.INSTANCE.
                return if (index == null || index != 0) {
                    EmptySource.INSTANCE
                } else {
                    // Wraps the paging use case stream in a MapSource whose mapper is a
                    // TaggedMapper holding the cover with tag 3.
                    MapSource(
                        (target as ContentsPlayViewModel).pagingUseCase.toStream(),
                        FunctionWrapper(5, TaggedMapper(cover, 3)),
                    )
                }
            }
            3 -> {
                val useServiceAgreed = (target as JoinViewModel).useServiceAgreed
                // Accepts the negation of the current value, read as a nullable Boolean through
                // orFalse, so each call flips the flag.
                useServiceAgreed.accept(!(useServiceAgreed.current.get() as Boolean?).orFalse())
                return Unit
            }
            4 -> {
                val time = value as Long
                val fragment = target as LiveFragment
                val viewModel = fragment.livePlayViewModel
                // The fragment's binding must be a MediaViewBinding; its bitmap is passed with the
                // time to the background state.
                val bitmap = (fragment.binding as MediaViewBinding).bindingContext.componentHolder.bitmap
                viewModel.backgroundState.setBackground(time, bitmap)
                return Unit
            }
            5 -> {
                val reservationId = value as String
                val viewModel = target as ScheduleListViewModel
                // Looks up the reservation by id, then chains a FlatMapSingle whose callback is a
                // TaggedCallback with tag 1 that holds the view model and the same id.
                val reservation = viewModel.reservationUseCase.repository.getReservation(reservationId)
                return FlatMapSingle(reservation, FunctionBridge(23, TaggedCallback(1, viewModel, reservationId)))
            }
            6 -> {
                val text = value as CharSequence
                val viewModel = (target as LiveCouponListFragment).userViewModel.value as DortaDexViewModel
                // Retries compareAndSet until the swap succeeds, so a change made between the read
                // and the write causes another pass; the new Title value holds the text and never
                // depends on the old state.
                do {
                    val state = viewModel.state
                    val oldState = state.value
                } while (!state.compareAndSet(oldState, LiveUserManagementState.Title(text)))
                return Unit
            }
            7 -> {
                // Builds one TagItem per entry, each with a TaggedContentAction of tag 8 bound to
                // the section's owner, then drops any later item whose getItemId matches an
                // earlier one, keeping the first.
                return (value as List<ProductTagEntry>).map {
                    TagItem(it, TaggedContentAction((target as SearchHomeViewModel.TagSection).owner, 8))
                }.distinctBy(TagListAdapter.Item::getItemId)
            }
            8 -> {
                val confirmedSet = value as Set<String>
                // True when any string in the set equals the target game type's code; an empty set
                // gives false.
                return confirmedSet.any { it == (target as GameType).code }
            }
            9 -> {
                val builder = value as AlertDialogBuilder
                // Fills in the builder passed in: title and message come from providers with tags
                // 1 and 3, and the positive button runs a FragmentAction with tag 8 on the target
                // fragment.
                builder.title(TitleProvider(1))
                builder.message(MessageProvider(3), false)
                builder.positiveButton(FragmentAction(target as Fragment, 8))
                return Unit
            }
            10 -> {
                val error = value as Throwable
                // Timber.tag applies only to the next log call, so it must stay directly before
                // Timber.e.
                Timber.tag("SearchContentViewModel")
                Timber.e(error)
                val viewModel = target as SearchContentViewModel
                // After logging, the error is turned into a message by the converter and shown as
                // a top toast.
                viewModel.commonBrabeLia.showTopPrimaryToast(viewModel.errorMessageConverter.getErrorMessage(error))
                return Unit
            }
            11 -> {
                val response = value as ReservationResponse
                val repository = target as ReservationRepositoryImpl
                val reservationCacheDao = repository.reservationCacheDao
                val reservationResponseToReservationCacheEntity = repository.reservationResponseToReservationCacheEntity
                // Converts the response to a cache entity and stores it through the repository's
                // DAO.
                reservationCacheDao.setReservation(reservationResponseToReservationCacheEntity.reservationResponseToReservationCacheEntity(response))
                return Unit
            }
            12 -> {
                val count = value as Int
                // Widens the Int to Long before passing it to the companion's fromLong.
                return (target as EnrollBelteFenViewModel.Companion).fromLong(count.toLong())
            }
            // The argument is ignored; the target only switches the main tab to Discover.
            13 -> {
                (target as WebFlowMainTabHolder).mainTabControllerViewModel.switchTab(SwitchMainTabParam.Discover())
                return Unit
            }
            14 -> {
                (target as UnfollowDialogFragment).dismissSafely()
                return Unit
            }
            // The argument must be FollowContentsPlayNavDestArgs and is passed straight to
            // navigateTo.
            15 -> {
                (target as MainNavFragment).navigateTo(value as FollowContentsPlayNavDestArgs)
                return Unit
            }
            16 -> {
                (target as MainTabNavDestFragment).openUserPage(value as UserPageNavDestFragmentArgs)
                return Unit
            }
            17 -> {
                (target as SettingsViewModel).showConfirmUnregister.accept(true)
                return Unit
            }
            18 -> {
                val attendanceCount = value as Int
                // The count both selects the plural form and fills its placeholder, so for 3 the
                // chosen string shows 3.
                return (target as GameViewModel).getApplication<Application>().resources.getQuantityString(
                    app.common.R.plurals.attendance_to_boost_count,
                    attendanceCount,
                    attendanceCount,
                )
            }
            19 -> {
                val param = value as SendKakaoLinkWebCallbackData.Param
                return (target as WebFlowViewModel).kakaoLinkParamToKakaoLinkTemplate.map(param)
            }
            // Same handling as tag 10, but on a ContentActionViewModel and under its own log tag.
            20 -> {
                val error = value as Throwable
                Timber.tag("ContentActionViewModel")
                Timber.e(error)
                val viewModel = target as ContentActionViewModel
                viewModel.commonBrabeLia.showTopPrimaryToast(viewModel.errorMessageConverter.getErrorMessage(error))
                return Unit
            }
            21 -> {
                val authUserId = value as String
                val viewModel = target as DrawOneResultViewModel
                // True only when the result was not skipped and no user in it has the given id;
                // with isSkipped false, an empty users list gives true.
                return !viewModel.isSkipped && viewModel.result.users.none { it.userId == authUserId }
            }
            22 -> {
                (target as AuctionHistoryDialogFragment).dismissSafely()
                return Unit
            }
            // The && short-circuits, so when the argument is false the target is never cast.
            23 -> return (value as Boolean) && (target as OxResultViewModel).isReplay
            24 -> {
                val savedStateHandle = value as SavedStateHandle
                val fragment = target as PromotionShortsListPlayFragment
                // Safe calls on the arguments Bundle make a missing Bundle or key fall back to an
                // empty string.
                val mediaId = fragment.arguments?.getString("mediaId").orEmpty()
                val encodedCoverUrl = fragment.arguments?.getString("coverUrl")
                // The cover URL is read encoded and decoded as UTF-8; a missing value is decoded
                // from empty input.
                val coverUrl = URLDecoder.decode(encodedCoverUrl.orEmpty(), "UTF-8")
                val contentKeyWithCover = ShortsKeyDomain(mediaId, coverUrl)
                val productId = fragment.arguments?.getString("productId")
                // Bundle.getLong gives 0 for an absent key; with no arguments at all the nullable
                // result goes through readLong.
                val componentSeq = (fragment.arguments?.getLong("promotionComponentSeq")).readLong()
                val viewModelFactory = fragment.viewModelFactory
                // Builds a paging use case for this component and media with CurationType.SHORTS,
                // then returns whatever the factory creates from it, the key, both ids, the
                // sequence and the handle.
                val useCase = fragment.discoverPromotionMediaPlayPagingUseCaseFactory.create(componentSeq, mediaId, CurationType.SHORTS)
                return viewModelFactory.create(useCase, contentKeyWithCover, mediaId, productId, componentSeq, savedStateHandle)
            }
            25 -> {
                val position = value as Int
                // A null host is skipped; a non-null host must be a StreamerPagerHost with a
                // StreamerBinding, and a missing indicator is skipped by the safe call.
                val host = target as PagerHost?
                if (host != null) {
                    ((host as StreamerPagerHost).binding as StreamerBinding).pagerIndicator?.setPosition(position)
                }
                return Unit
            }
            26 -> {
                val unit = value as Long
                return (target as AuctionPriceUnitSelectDialogViewModel.PriceUnitStateHolder).createPriceUnitItems(unit)
            }
            27 -> {
                val categoryFilter = value as CategoryFilter
                // When the filter's categorySeq equals that of CategoryFilter.EMPTY, the target
                // itself is returned as the label; otherwise the filter's own name is.
                return if (categoryFilter.categorySeq == CategoryFilter.EMPTY.categorySeq) target as CharSequence
                    else categoryFilter.categoryName
            }
            28 -> {
                val review = value as UserReviewEntry
                // A review without a product does nothing; otherwise the product is opened by its
                // id.
                review.product?.let {
                    (target as ProducerReviewsViewModel).navigator.openProduct(it.productId)
                }
                return Unit
            }
            else -> {
                // Any unmatched tag lands here: true shows the ProgressBar, false sets GONE so it
                // also takes no layout space.
                val visibility = if (value as Boolean) View.VISIBLE else View.GONE
                (target as ProgressBar).visibility = visibility
                return Unit
            }
        }
    }
}
