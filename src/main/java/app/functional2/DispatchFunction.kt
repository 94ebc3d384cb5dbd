/*
 * Packs many unrelated one-argument callbacks into one Function1, with id choosing the branch and
 * first and second carrying captured values. Each branch casts those values back to the types it
 * needs. Each branch also reads p1 as its own input type, so a caller must pair the id with
 * matching first, second and argument types. The branches merge content lists, build a paged
 * Firestore query, configure confirm dialogs, compute a Compose offset, start a purchase, handle
 * banner page changes, forward feed clicks, split and save discover responses, create a live room
 * and post web dialog arguments. Branches that only cause effects return Unit, and the others
 * return what they compute.
 */
package app.functional2

import analytics.AnalyticsEvent
import android.net.Uri
import android.view.View
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import app.booster2.BoosterPurchaseSharedViewModel
import app.common2.DensityUtils
import app.compose.DispatchingAction
import app.dialog.DialogShower
import app.dialog.UriConfirmAction
import dialog.ConfirmDialogBuilder
import app.dialog3.WebFlowManager
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.domain.entry.FeedEntryDomain
import app.feed.contentholder.StreamViewHolder
import app.feed3.DiscoverRepository
import app.firestore.snapshotsAfterEntry
import app.inject.apppush.FunctionAdapter
import app.inject.apppush.MappingFunction
import app.live.product.DrawableResourceProvider
import app.live.product.ResourceSupplier
import app.model7.DiscoverEntryType
import app.priority.InAppBillingLaunchArgs
import app.usecase.UploadGalnoToUseCase
import app.convert.orZero
import app.welrivia.WelriViaPageState
import app.welrivia.WelriViaViewModelImpl
import billing.consume.ConnectionHolder
import data.live.LiveFirestoreRepository
import emailAuth.LoginManageConfirmText
import emailAuth.LoginManageMessageText
import emailAuth.LoginManageTitleText
import paging.PageRequest
import show.grip.data.api.responses.MoreListResponse
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.ContentKey
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.PlayType
import show.grip.domain.model.Referrer
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.web.dialog.DialogScaleType
import sns.domain.AddSnsDomain
import upload.UploadResultData
import web.dialog.args.WebNodeDialogFragmentArgs

/**
 * A type mismatch in first, second or p1 surfaces as a ClassCastException. Where a branch applies
 * !! to a null value, it surfaces as a NullPointerException instead.
 */
class DispatchFunction(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (id) {
        0 -> {
            // Joins first, then second as a single item, then p1, in that order. first must be
            // non-null, or !! throws.
            val list = p1 as List<ContentKeyWithCover>
            // Reversed before and after de-duplication so the latest entry per content id wins
            ((first as List<ContentKeyWithCover>?)!! + listOf(second as ContentKeyWithCover) + list)
                .reversed()
                .distinctBy {
                    // Example: A1, B1, A2, C1 (letters are content ids) reverses to C1, A2, B1,
                    // A1, keeps C1, A2, B1, then reverses back to B1, A2, C1.
                    it.contentId
                }
                .reversed()
        }

        1 -> {
            // Destructuring keeps only the second component of the page request as the cursor. The
            // query reads the mbulk collection under the live document named by second, and each
            // emission is mapped through the adapter.
            val (_, cursor) = p1 as PageRequest
            (first as LiveFirestoreRepository).paths
                .liveDocument(second as String)
                .collection("mbulk")
                .snapshotsAfterEntry(cursor, 1L)
                .map(
                    FunctionAdapter(11, MappingFunction(4)),
                )
        }

        2 -> {
            // Builds a confirm dialog whose confirm action carries the DialogShower and Uri from
            // first and second. positiveButton gets true here, unlike branch 8.
            val alert = p1 as ConfirmDialogBuilder
            alert.title(DrawableResourceProvider(2))
            alert.message(ResourceSupplier(1))
            alert.positiveButton(
                ColorIdSupplier(0),
                true,
            )
            alert.negativeButton(
                ThemeIdSupplier(0),
            )
            alert.onConfirm(UriConfirmAction(0, first as DialogShower, second as Uri))
            Unit
        }

        3 -> {
            p1 as Density
            // Horizontal offset: elapsed minutes times the width of one minute, after a 48dp start inset
            val progressX =
                (first as MutableLongState).longValue / 60000f * (second as MutableFloatState).floatValue +
                    DensityUtils.dpToPx(48)
            // Example: a long state of 120000 gives 2f, and times a float state of 10f that gives
            // 20, plus the pixel value of 48dp. toInt then drops any fraction, and the vertical
            // offset is a fixed 1dp.
            IntOffset(progressX.toInt(), DensityUtils.dpToPx(1))
        }

        4 -> {
            // The cast allows null, but !! makes a null connection throw before navigation. The
            // purchase arguments come from second through c2Args.
            val billingClient = p1 as ConnectionHolder?
            val args = c2Args()

            (first as BoosterPurchaseSharedViewModel).navigator.navigateToPurchase(
                billingClient!!,
                args,
            )
            Unit
        }

        5 -> {
            // The raw page is stored under welriViaSelectedPage before any wrapping, and page must
            // be non-null.
            val page = p1 as Int?
            val bannerState = first as WelriViaPageState
            val owner = second as WelriViaViewModelImpl

            bannerState.payload.set(
                "welriViaSelectedPage",
                page!!,
            )

            // Wraps by the owner's banner count, so page 7 with 3 banners gives 1. An empty owner
            // list leaves the page as it is.
            val currentPage =
                if (owner.state.bannerList.isNotEmpty()) {
                    page % owner.state.bannerList.size
                } else {
                    page
                }
            // The relay and onPageChangedFunction both get the wrapped index, not the stored raw
            // page.
            bannerState.viewModel.selectedPageRelay.accept(currentPage)

            bannerState.onPageChangedFunction(
                currentPage,
                bannerState.bannerList[currentPage].id,
            )
            Unit
        }

        6 -> {
            p1 as View
            val feed = first as FeedEntryDomain.FeedContentEntryDomain
            val contentId = feed.feed.contentId
            val contentType = feed.feed.contentType
            // The referrer variant follows the content type and carries the content id for every
            // type except NONE.
            val referrer =
                when (contentType) {
                    ContentType.NONE -> {
                        Referrer.None
                    }

                    ContentType.LIVE -> {
                        Referrer.Live(contentId)
                    }

                    ContentType.CLIP -> {
                        Referrer.Clip(contentId)
                    }

                    ContentType.VOD -> {
                        Referrer.Vod(contentId)
                    }
                }

            val content =
                PlayType.createContent(
                    ContentKey(
                        contentId,
                        contentType,
                    ),
                )

            val holder = second as StreamViewHolder
            // The analytics index is the holder's absolute adapter position at click time. The
            // product id is null when the feed has no product.
            holder.eventReceiver.onContentClicked(
                content,
                referrer,
                feed.viewId,
                AnalyticsEvent(
                    index = holder.absoluteAdapterPosition,
                    view = contentType.code,
                    feed = contentId,
                    targetProductId =
                        feed.feed.product
                            ?.productId,
                ),
            )
            Unit
        }

        7 -> {
            val moreListResponse = p1 as MoreListResponse
            val repository = first as DiscoverRepository

            // End (exclusive) of the leading section that runs through the first product category entry
            val productSectionEnd =
                moreListResponse.list.indexOfFirst {
                    it.viewType ==
                        DiscoverEntryType.PRODUCT_CATEGORY
                }.takeIf { it != -1 }
                    ?.plus(1)

            // For both saves, the third argument is true only when second is 0L.
            val maxRowId = second as Long

            // Example: with PRODUCT_CATEGORY at index 2 of 6 items, items 0 to 2 are saved under
            // the Discover id with total 3. Items 3 to 5 are then saved under DiscoverContent with
            // total 3. With no PRODUCT_CATEGORY entry, nothing is saved under Discover.
            if (productSectionEnd != null) {
                repository.discoverEntryDataStore.save(
                    repository.entryListIdGenerator.idFor("Discover"),
                    moreListResponse.copy(
                        list =
                            moreListResponse.list.subList(
                                0,
                                productSectionEnd,
                            ),
                        total = productSectionEnd.toLong(),
                    ),
                    maxRowId == 0L,
                )
            }

            val contentId = repository.entryListIdGenerator.idFor("DiscoverContent")
            val contentList =
                moreListResponse.list.subList(
                    productSectionEnd.orZero(), moreListResponse.list.size,
                )
            repository.discoverEntryDataStore.save(
                contentId,
                moreListResponse.copy(
                    list = contentList,
                    total = contentList.size.toLong(),
                ),
                maxRowId == 0L,
            )
            Unit
        }

        8 -> {
            val alert = p1 as ConfirmDialogBuilder
            // This dialog sets the negative button before the positive one and passes false as the
            // positive button's flag. Confirming runs a DispatchingAction built from the fragment
            // and the SNS domain in first and second.
            alert.title(LoginManageTitleText(0))
            alert.message(LoginManageMessageText(0))
            alert.negativeButton(
                ThemeIdSupplier(0),
            )
            alert.positiveButton(
                LoginManageConfirmText(0),
                false,
            )
            alert.onConfirm(
                DispatchingAction(
                    2,
                    first as LoginManageFragment,
                    second as AddSnsDomain,
                ),
            )
            Unit
        }

        9 -> {
            val authFile = p1 as UploadResultData
            val useCase = first as UploadGalnoToUseCase
            val uploadParam = second as UploadGalnoToUseCase.UploadParam

            // The uploaded file's path becomes authFilePath, and every other field comes from the
            // UploadParam in second. This branch returns the call's result instead of Unit.
            useCase.galnoToRepository.createLiveRoom(
                liveId = uploadParam.liveId,
                title = uploadParam.title,
                noticeInfo = uploadParam.noticeInformationList,
                authFilePath = authFile.path,
                tagList = uploadParam.tagList,
                categoryList = uploadParam.categorySeqList,
                location = uploadParam.location,
                isLocationDeleted = uploadParam.isLocationDeleted,
                isUpdateProducts = uploadParam.isModifyProductList,
                productList = uploadParam.saleableProductIds,
            )
        }

        else -> {
            // Any id outside 0 to 9 lands here. It posts dialog arguments built from the
            // callback's url, type and top-padding flag, plus the group id of the WebFlowNode in
            // second.
            val args = p1 as AlertCartAddedWebCallbackData.Param
            val viewModel = first as ContentPlayProductsViewModel
            viewModel.webCallbackEvents.postValue(
                WebNodeDialogFragmentArgs(
                    (second as WebFlowManager.WebFlowNode).groupId,
                    args.url,
                    DialogScaleType.from(args.type),
                    args.useTopPadding,
                    true,
                ),
            )
            Unit
        }
    }

    /**
     * Only branch 4 calls this, and it fails with ClassCastException if second is not
     * InAppBillingLaunchArgs.
     */
    private fun c2Args(): InAppBillingLaunchArgs = second as InAppBillingLaunchArgs
}
