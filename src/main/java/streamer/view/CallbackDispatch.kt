/*
 * Packs many unrelated callbacks into one Function1. The flag, fixed at construction, picks a
 * branch, and that branch casts target to the type it needs and the single argument to its input
 * type. Branches either act on the target and return Unit, or build and return a value such as a
 * message span, a list of row view models or an id string. A flag paired with the wrong target or
 * argument type fails with ClassCastException at invoke time, and any flag outside 0 to 13 falls
 * to the reservation branch.
 */
package streamer.view

import action.ItemAction
import analytics.AnalyticsEvent
import analytics.LogEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import binding.ViewBindingOwner
import app.profile.binding.BlockUserItemViewModel
import co.dalleno.android.streamer.view.GripRtmpStreamerViewV2
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import app.ui.binding.StreamerViewBinding2
import delegate.ViewBindingDelegate
import app.handsup.ConsumerHandsUpResultItemViewModel
import items.ListStyle
import app.feed.items.ProductItemViewModel
import app.feed.items.ProductListItem
import list.ListSource
import app.dimens.MessageSpans
import app.model7.ContentAndUserEntry
import app.model7.CoreLiveEntry
import app.model7.DiscoverEntryType
import app.model7.PageSection
import app.model7.ProductEntry
import androidx.lifecycle.MediatorLiveData as ObservableValue
import shorts.history.ShortsHistoryListItem
import show.grip.R
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.Reservation
import show.grip.domain.model.UserEntry
import show.grip.presentation.blockuserlist.BlockUserListPresenter
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.gameresult.handsup.HandsUpViewModel
import show.grip.presentation.main.discover.corecontent.experiment.item.BindingModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import timber.log.Timber
import usecase.resolveUseCase
import app.main.navigation.UserActionViewModel

/**
 * Shared callback whose behaviour is selected by [flag]; [target] is the object the callback acts on.
 */
class CallbackDispatch(@JvmField val target: Any?, @JvmField val flag: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (flag) {
            0 -> {
                // Passes the error to the view's video attach error listener; nothing happens
                // while that listener is null.
                val p0 = p1 as Throwable
                target as GripRtmpStreamerViewV2
                target.errorAttachVideoListener?.invoke(p0)
                Unit
            }
            1 -> {
                target as FragmentManager;
                AlmeLiaDialogFragment().apply {
                    // Ignores the argument and shows a new dialog on the given FragmentManager
                    // with a null referrer and no tag.
                    arguments = bundleOf("referrer" to null)
                }.show(target, null)
                Unit
            }
            2 -> {
                val p0 = p1 as Throwable
                target as UserActionViewModel
                // Timber.tag sets a one-off tag that applies to the next log call on this thread,
                // so it must stay directly before Timber.e.
                Timber.tag("UserActionViewModel")
                Timber.e(p0)
                // The error is converted to a message and stored as the label of commonBrabeLia.
                target.commonBrabeLia.label = target.errorMessageConverter.getErrorMessage(p0)
                Unit
            }
            3 -> {
                val p0 = p1 as CoreLiveEntry
                target as BindingModel
                // Uses a bound reference so both colours resolve through the application; this
                // branch returns the built span, not Unit.
                val getColor = target.application::getColor
                MessageSpans.buildNormalMessage(
                    getColor(R.color.low_emphasis),
                    getColor(R.color.warning),
                    p0.userName,
                    p0.welcomeMessage
                )
            }
            4 -> {
                val p0 = p1 as OpenGarteToWebCallbackData.Param
                target as ContentPlayProductsViewModel2
                // Opens the time machine screen for the product and content ids carried in the
                // parameter.
                target.navigator.openTimeMachine(p0.productId, p0.contentId)
                Unit
            }
            5 -> {
                val p0 = p1 as Throwable
                target as DrawOneResultViewModel
                Timber.tag("DrawResultDialogVM")
                Timber.e(p0)
                target.sink.label = target.errorMessageConverter.getErrorMessage(p0)
                Unit
            }
            6 -> {
                val p0 = p1 as String
                target as HandsUpViewModel
                // Maps each winner to a result row, and a row is marked as the winner when its
                // userId equals the argument. Only index 0 shows a divider.
                target.handsUp.winners.mapIndexed { index, user ->
                    val winner = user.userId == p0
                    val showDivider = index == 0
                    val showMoreText = if (target.handsUp.winners.size - 1 == index) {
                        val myRank = target.handsUp.myRank
                        // Only the last row can show the more text, and only when the user's rank
                        // is unknown or falls below the list. With 3 winners the last index is 2,
                        // so myRank 5 gives 5 > 3 and true, while myRank 2 gives false.
                        myRank == null || myRank > index + 1
                    } else {
                        false
                    }
                    ConsumerHandsUpResultItemViewModel(
                        winner,
                        user.rank,
                        user,
                        showDivider,
                        showMoreText
                    )
                }
            }
            7 -> {
                val p0 = p1 as List<PageSection>
                target as DiscoverViewModel.DiscoverStreams
                // indexOfFirst yields -1 when no section is a product category, and that -1 is
                // still sent to tabIndexSubject.
                val categorySectionIndex = p0.indexOfFirst {
                    it.section == DiscoverEntryType.PRODUCT_CATEGORY
                }
                target.tabIndexSubject.accept(categorySectionIndex)
                Unit
            }
            8 -> {
                val p0 = p1
                target as ObservableValue<Any?>
                // Assigning value is LiveData's setValue, which must run on the main thread and
                // notifies active observers.
                target.value = p0
                Unit
            }
            9 -> {
                val p0 = p1 as Pair<*, *>
                val p0_0 = p0.first as List<UserEntry>
                val p0_1 = p0.second as String
                target as BlockUserListPresenter
                // Each user becomes a row wired to the presenter's block, unblock and follow
                // methods, and every row receives the second pair element.
                p0_0.map {
                    val block = target::block
                    val unBlock = target::unBlock
                    val followUser = target::updateFollow
                    BlockUserItemViewModel(it, p0_1, block, unBlock, followUser)
                }.distinctBy {
                    it.itemId
                }
            }
            10 -> {
                val p0 = p1 as Int
                // A null owner makes this branch a no-op. A non-null owner must also be a
                // ViewBindingDelegate whose binding is a StreamerViewBinding2, and a null
                // messageInfo is skipped.
                val owner = target as ViewBindingOwner?
                if (owner != null) {
                    ((owner as ViewBindingDelegate).binding as StreamerViewBinding2).messageInfo?.update(p0)
                }
                Unit
            }
            11 -> {
                val p0 = p1 as Int
                target as ListSource<*>
                val p0_0 = target.getItem(p0) as ShortsHistoryListItem?
                p0_0?.shortsId ?: ""
            }
            12 -> {
                val p0 = p1 as ContentAndUserEntry
                target as MyContentsViewModel
                // Logs a content option event carrying the content id, the content type code and
                // the user id before the entry is posted.
                target.logger.log(
                    LogEvent(
                        "my.contentList",
                        "list",
                        "content.option",
                        AnalyticsEvent(
                            streamId = p0.content.contentId,
                            contentType = p0.content.contentType.code,
                            userId = p0.user.userId
                        )
                    )
                )
                // postValue hands the entry to the main thread, so this may run off it; if several
                // entries are posted before delivery, only the last one is delivered.
                target.toastEvents.postValue(p0)
                Unit
            }
            13 -> {
                val p0 = p1 as Pair<*, *>
                val p0_0 = p0.first as List<ProductEntry>
                val p0_1 = p0.second as ListStyle?
                target as ProductTagNavViewModel.ProductTagNavStore
                p0_0.map {
                    // The style must be non-null: a null second pair element throws
                    // NullPointerException on the first product, while an empty product list never
                    // evaluates it.
                    when (p0_1!!) {
                        ListStyle.PRODUCT_TAG_VIDEO -> ProductListItem(
                            product = it,
                            clickAction = ItemAction(target.viewModel::clickVideoProduct),
                            actionHandler = ItemAction(target.viewModel::openProductTag),
                        )
                        ListStyle.PRODUCT_TAG_PRODUCT -> {
                            val clickAction = target.viewModel::clickProduct
                            val expandControlAction = target.viewModel::onClickExpand
                            ProductItemViewModel(
                                it,
                                null,
                                false,
                                ItemAction(clickAction),
                                ItemAction(expandControlAction),
                                {},
                            )
                        }
                    }
                }
            }
            else -> {
                target as CreateReservationViewModel
                val p0 = p1 as Reservation
                // Reached for every flag other than 0 to 13; returns whatever execute returns for
                // the reservation.
                resolveUseCase(target.loadMyProfileUseCase).execute(p0)
            }
        }
    }

}
