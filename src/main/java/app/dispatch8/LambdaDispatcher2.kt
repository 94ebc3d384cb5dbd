/*
 * Wraps many unrelated single-argument callbacks in one function object: each instance holds a
 * target and a caseId, and each call casts the argument and the target to the types its case
 * expects, then runs that case's action. The two constructor fields are the only state, and no
 * case changes them. A target or argument of the wrong type fails with ClassCastException at the
 * cast. Most cases return Unit, but some return a value, such as a String label in case 9 or a
 * Boolean in the fallback, so callers read the result according to the caseId they built.
 */
package app.dispatch8

import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import androidx.navigation.fragment.findNavController
import app.billing.BillingManager
import app.billing.model.BillingError
import app.dispatch.ProductWishCallback
import app.errors.ErrorCallback
import app.feed3.ClassificationRepositoryImpl
import app.feed3.FunctionAdapter
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.handlers.coupon.LogType
import app.galnoto.ContentClickEvent
import app.galnoto.ContentsPlayDirection
import app.common2.navigateSafely
import app.navigation7.ContentsPlayType
import app.navigation7.NavArgument
import app.profile.navigation.ProfileDestination
import app.profilestore.ProfileStoreViewModel
import app.review.ReviewViewModel
import app.dispatch.ConsumerAdapter
import app.screen.ScreenViewModel
import app.search.ProductHistoryItem
import app.selector.SelectorView
import app.shorts.ShortsListRequest
import app.shorts.TagShortsItem
import app.shorts.tag.LambdaHelper
import app.audio.effect.ViewState
import app.streamer.StreamState
import app.main.navigation.UserActionViewModel
import app.userinfo.UserViewModel
import co.dalleno.android.streamer.view.GripRtmpStreamerView
import co.dalleno.common.ui.fragment.NavDestDialogFragment
import app.common2.dismissSafely
import co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment
import co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel
import java.io.Serializable
import show.grip.data.api.responses.ProductExhibitionResponse
import show.grip.data.database.entities.ProductExhibitionEntity
import show.grip.domain.model.GripperEntry
import show.grip.domain.model.OpenShortsWebCallbackData
import show.grip.domain.model.Referrer
import show.grip.domain.model.ReviewDetail
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.comment.content.ContentCommentDialogFragmentArgs
import show.grip.presentation.contentplay.ContentsPlayFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.gameresult.drawone.DrawOneResultViewModel
import show.grip.presentation.inputtext.inputchatAndGame.InputChatAndGameViewModel
import show.grip.presentation.galnoto.GalnoToNavDestFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.discover.ranking.detail.view.RankingDetailFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.productwish.ProductWishViewModel
import show.grip.presentation.reviewdetail.ReviewDetailFragment
import show.grip.presentation.search.home.SearchHomeFragment
import show.grip.presentation.search.result.user.UserSearchResultViewModel
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragmentArgs
import show.grip.presentation.timedeal.TimeDealDialogFragment
import show.grip.presentation.web.fullscreen.FullScreenWebViewModel
import androidx.compose.runtime.MutableState

// Runs one of several single-argument callbacks, chosen by caseId, against the captured target.
class LambdaDispatcher2(val target: Any?, val caseId: Int) : (Any?) -> Any? {
    /**
     * The branch depends only on caseId. Cases 4, 7, 17, 19, 20, 21 and 28 ignore p1 and act on
     * the target alone.
     */
    override fun invoke(p1: Any?): Any? {
        return when(caseId) {
            0 -> {
                val this_ = p1 as CharSequence
                // Only leading and trailing whitespace is removed, so "  hi there " becomes "hi
                // there" before it reaches the subject.
                this_.trim().toString().let { text ->
                    val view = target as InputChatAndGameViewModel
                    view.inputTextSubject.onNext(text)
                }
            }
            1 -> {
                val it = p1 as GripperEntry
                val vm = target as RankingDetailFragment
                // The user-info event is logged before navigation, using the same userId that then
                // opens the HOME tab of that user's page.
                vm.sendLog("user.info", LogEvent(userId = it.userId))
                vm.navigator.openUserPage(it.userId, UserPageTabType.HOME)
                Unit
            }
            2 -> {
                val position = p1 as Int
                val fragment = target as TagShortsListFragment
                // The clicked position indexes the adapter's current snapshot, and the entry there
                // can be null. A null entry produces no log.
                val item = fragment.shortsAdapter.differ.presenter.snapshot()[position] as TagShortsItem?
                if (item == null) {
                    Unit
                } else {
                    val model: TagShortsListViewModel = fragment.viewModel
                    val productId = item.product?.productId
                    val shortsId = item.shortsId
                    // tagSeq is widened to Long. productId is null when the item carries no
                    // product.
                    val event = LogEvent(tagSeq = model.tagSeq.toLong(), position = position, productId = productId, shortsId = shortsId)
                    model.logger.log(AnalyticsEvent("shorts_curation", "list", "shorts", event))
                    Unit
                }
            }
            3 -> {
                val it = p1 as ContentCommentDialogFragment.Param
                val view = target as ContentsPlayFragment
                // The Param is wrapped into fresh args, and the dialog is shown on the fragment
                // manager resolved from the hosting fragment, with no tag.
                ContentCommentDialogFragment.Factory.newInstance(ContentCommentDialogFragmentArgs(it)).show(NavDestDialogFragment.fragmentManagerOf(view), null)
            }
            4 -> {
                val view = target as EditProfileNavDestFragment
                // Navigation goes through navigateSafely with a fixed destination id on this
                // fragment's controller.
                navigateSafely(2131361964, view.findNavController())
                Unit
            }
            5 -> {
                val desc = p1 as String
                val vm = target as ProductWishViewModel
                desc.let { target ->
                    LambdaHelper.addToDisposables(vm.disposables, ProductWishCallback(vm, 3))
                }
                Unit
            }
            6 -> {
                val value = p1 as ViewState
                (target as MutableState<ViewState>).value = value
                Unit
            }
            7 -> {
                val vm = target as ScreenViewModel
                // The current UI state is copied with only isLoading set to true, and every other
                // field is kept.
                vm.setUiState(vm.getUiState().copy(isLoading = true))
                Unit
            }
            8 -> {
                val it = p1 as ContentClickEvent
                val navController = (target as GalnoToNavDestFragment).findNavController()
                val contentId = it.contentId
                val contentType = it.contentType
                val isLive = it.isLive
                val isBroadcastRecorded = it.isBroadcastRecorded
                // All four fields of the click event are passed to the direction unchanged.
                navController.navigate(ContentsPlayDirection(contentId, contentType, isLive, isBroadcastRecorded))
            }
            9 -> {
                val it = p1 as ReviewDetail
                // The count label is chosen here. A count of 3 yields "3", and a count of 0 yields
                // the fixed string resource from the fragment's context.
                if (it.commentCount != 0L) {
                    it.commentCount.toString()
                } else {
                    (target as ReviewDetailFragment).requireContext().getString(2132017669)
                }
            }
            10 -> {
                val reviewId = p1 as String
                val vm = target as ReviewViewModel
                // The review log event is emitted before the review is opened, both with the same
                // reviewId.
                vm.logEvents.emit(vm.buildLogEvent(reviewId))
                vm.navigator.openReview(reviewId)
                Unit
            }
            11 -> {
                val it = p1 as ContentCommentDialogFragmentArgs
                val view = target as RenteNixFragment
                // Unlike case 3, the argument already holds complete dialog args, so it is passed
                // straight to the factory.
                ContentCommentDialogFragment.Factory.newInstance(it).show(NavDestDialogFragment.fragmentManagerOf(view), null)
            }
            12 -> {
                val it = p1 as BillingError
                val logger = kN.a_2.a
                logger.k("InAppBilling")
                // The BillingError is written into the message through its string form.
                logger.i("onPurchaseFailed error: $it")
                (target as BillingManager).onError?.invoke(it)
                Unit
            }
            13 -> {
                val it = p1 as Int
                val view = target as CaptureBelteFenFragment
                view.captureLimit = it
                view.permissionLauncher.launch("image/*")
            }
            14 -> {
                val it = p1 as String
                val holder = (target as SearchHomeFragment.KeywordHolder).keywords
                // The raw keyword is added to the holder's keywords collection without trimming.
                holder.add(it)
                Unit
            }
            15 -> {
                val it = p1 as ProductHistoryItem
                val vm = target as SearchHomeFragment
                // The product opens with a Search referrer first, and the product-history log is
                // sent afterwards.
                vm.productNavigator.openProduct(it.productId, Referrer.Search("15"))
                SearchHomeFragment.sendLog(vm, "product.history", "product", LogEvent(productId = it.productId))
                Unit
            }
            16 -> {
                val it = p1 as ProductExhibitionResponse
                val this_ = target as ClassificationRepositoryImpl
                // Five response fields are copied in order into a new entity, which is inserted
                // through the DAO.
                this_.productExhibitionDao.insert(ProductExhibitionEntity(it.exhibitionSeq, it.title, it.imageUrl, it.imageWidth, it.imageHeight))
                Unit
            }
            17 -> {
                val view = target as TimeDealDialogFragment
                view.dismissSafely()
                Unit
            }
            18 -> {
                val it = p1 as TagContentsPlayNavDestFragmentArgs
                val view = target as MainNavFragment
                val type = ContentsPlayType.TAG
                val bundle = Bundle()
                val param = it.param
                // The Param class decides the bundle encoding. Parcelable takes priority,
                // Serializable is the fallback, and any other type throws before navigation. Both
                // encodings use the key "param".
                if (Parcelable::class.java.isAssignableFrom(TagContentsPlayNavDestFragment.Param::class.java)) {
                    bundle.putParcelable("param", param as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(TagContentsPlayNavDestFragment.Param::class.java)) {
                        throw UnsupportedOperationException(TagContentsPlayNavDestFragment.Param::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    bundle.putSerializable("param", param as Serializable)
                }
                // The bundle is sent with the TAG play type, so the destination reads the argument
                // back under "param".
                view.navigateTo(NavArgument(type, bundle))
                Unit
            }
            19 -> {
                val state = target as UserViewModel
                val this_ = state.userRepository
                val source: Jy.b_2 = this_.dao.deleteAll()
                val mapper = FunctionAdapter(6, ResultMapper(18))
                // The returned completable is not subscribed here.
                val completable: Jy.b_2 = Uy.k_2(Vy.i0_2(source.s(), mapper))
                // The error path of the chain is routed to ErrorCallback(20) wrapped in
                // ConsumerAdapter(8).
                Uy.r_2(completable.j(ConsumerAdapter(8, ErrorCallback(20))), Ry.a_2.g)
            }
            20 -> {
                (target as UserSearchResultViewModel).loadingState.post(true)
                Unit
            }
            21 -> {
                val dialogFragment = target as MainTabNavDestFragment
                // Like case 4, this calls navigateSafely with a fixed destination id, here on the
                // main tab fragment's controller.
                navigateSafely(2131361946, dialogFragment.findNavController())
                Unit
            }
            22 -> {
                val isCouponUser = p1 as Boolean
                val vm = target as ProfileStoreViewModel
                vm.logger.send(LogType.CouponLogType(isCouponUser))
                // The coupon log, carrying whether the user has a coupon, is sent before the
                // coupon dialog event for the view model's userId.
                vm.profileNavigator.navigationEvents.emit(ProfileDestination.UserCouponDialog(vm.userId))
                Unit
            }
            23 -> {
                val position = p1 as Int
                val view = target as SelectorView
                // When no onItemSelected handler is set, the selection is dropped.
                view.onItemSelected?.invoke(position)
                Unit
            }
            24 -> {
                val it = p1 as OpenShortsWebCallbackData.Param
                val this_ = target as FullScreenWebViewModel
                // The values pass through a chain: shortsId plus the id list form a request, the
                // repository registers it, and the value it returns goes to onShortsRegistered.
                it.shortsId.let { shortsId ->
                    ShortsListRequest(shortsId, it.shortsIdList)
                }.let { args ->
                    this_.shortsRepository.register(args)
                }.let { registeredId ->
                    this_.callback.onShortsRegistered(registeredId)
                }
                Unit
            }
            25 -> {
                val it = p1 as StreamState
                val view = target as GripRtmpStreamerView
                view.onStateChanged?.invoke(it)
                // The state listener runs for every state. The preview is resized to the view's
                // current width and height only on STREAMING.
                if (it == StreamState.STREAMING) {
                    view.getMediaAttacher().setPreviewSize(Size(view.width, view.height))
                }
                Unit
            }
            26 -> {
                val it = p1 as Throwable
                val logger = kN.a_2.a
                logger.k("UserActionViewModel")
                logger.c(it)
                val this_ = target as UserActionViewModel
                // The throwable is logged under this view model's tag, then mapped by errorMapper
                // to a message shown through messageSink.
                this_.messageSink.showMessage(this_.errorMapper.toMessage(it))
                Unit
            }
            27 -> {
                val it = p1 as Throwable
                val logger = kN.a_2.a
                logger.k("NoticeListViewModel")
                logger.c(it)
                val this_ = target as NoticeListViewModel
                // This case does the same as case 26 for NoticeListViewModel, under its own log
                // tag.
                this_.messageSink.showMessage(this_.errorMapper.toMessage(it))
                Unit
            }
            28 -> {
                val view = target as ContentPlayProductsViewModel
                // The dismiss event is fired with no payload.
                view.dismissEvent.call()
                Unit
            }
            else -> {
                val it = p1 as Boolean
                // Any caseId outside 0 to 28 lands here. When p1 is false, the && short-circuits
                // and the target is never cast.
                it && (target as DrawOneResultViewModel).isEligible
            }
        }
    }
}
