/*
 * Packs many unrelated one-argument callbacks into one Function1 class, where kind picks the
 * branch and first, second and the invoked value are cast to the types that branch needs. The
 * branches build dialogs, watch a lifecycle, seek a player, combine coupon streams, log
 * impressions, call repositories and open web node dialogs. Kinds 0, 4, 7 and 8 return what they
 * build or call, and every other branch returns Unit. A kind with mismatched arguments fails with
 * ClassCastException.
 */
package app.dialog.handlers

import app.dialog6.AlertDialogBuilder
import analytics.AnalyticsEvent
import analytics.LogEvent
import android.webkit.JsResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common2.toFlowable
import app.common.trigger
import app.dispatch.AlertButtonText
import app.dispatch.NegativeButtonText
import app.dispatch.PositiveButtonText
import app.domain.entry.FeedEntryDomain.FeedShortsEntryDomain
import app.model7.LiveCoupon
import app.shorts3.ShortsViewHolder
import app.usecase.GalnoToSwitcher
import app.usecase.UpdateProfileUseCase
import app.common2.toBufferedFlowable
import web.dialog.args.WebNodeDialogFragmentArgs
import app.dialog3.WebFlowManager.WebFlowNode
import dialog.ConfirmDialogBuilder
import couponmapper.CouponStateMapper
import dialoglambdas.DialogConfirmAction
import dialoglambdas.DialogHeaderText
import dialoglambdas.GameDialogConfirmAction
import dialogtext.DialogDescriptionText
import extensions.orTrue
import io.reactivex.rxkotlin.Flowables
import jsdialog.JsResultAction
import jsdialog.JsResultDismiss
import live.grip.presentation.signup.model.GripLiveSnsAuthWebRequestModel
import liveroom.LiveViewModel
import player.VideoPlayer
import shopping.ShoppingInfo
import show.grip.data.api.responses.VodResponse
import show.grip.domain.model.OpenWebCallbackData
import show.grip.presentation.game.GameFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.dialog.WebFlowDialogViewModel
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import snsauth.SnsAuthDialogMessage
import snsauth.SnsAuthDialogNegativeText
import snsauth.SnsAuthDialogPositiveText
import snsauth.SnsAuthDialogTitle
import snsauth.SnsAuthWebHandler
import textlambdas.StringText
import app.feed3.VodRepositoryImpl
import app.feed3.VodSaveTask
import kotlin.math.roundToLong

// Each kind runs one of the callbacks that share this class.
class DialogLambda(val kind: Int, val first: Any?, val second: Any?) :

    Function1<Any?, Any> {

    /**
     * Takes the player state first and the position state second, stores them the other way round,
     * and sets kind 3.
     */
    constructor(second: MutableState<*>, first: MutableState<*>) : this(3, first, second)

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // Registers an observer that keeps the MutableState in step with the owner's
                // lifecycle, then returns a LifecycleObserverDisposable holding the owner and that
                // observer.
                val observer = LifecycleStateObserver(second as MutableState<Lifecycle.State>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                LifecycleObserverDisposable(owner, observer)
            }
            1 -> {
                val builder = value as ConfirmDialogBuilder
                val handler = first as SnsAuthWebHandler
                val model = second as GripLiveSnsAuthWebRequestModel

                // The title, the message and the confirm action all get the same handler and
                // request model, so the dialog text and the confirm step refer to one request.
                builder.title(SnsAuthDialogTitle(0, handler, model))
                builder.setNegativeText(SnsAuthDialogNegativeText(0))
                builder.message(SnsAuthDialogMessage(0, handler, model))
                builder.setPositiveText(SnsAuthDialogPositiveText(0), false)
                builder.onConfirm(DialogConfirmAction(1, handler, model))
                Unit
            }
            2 -> {
                val builder = value as AlertDialogBuilder

                builder.setMessage(StringText(second as String, 4))
                builder.setPositiveText(AlertButtonText(5), true)
                val jsResult = first as JsResult
                builder.onPositiveClick(JsResultAction(jsResult))
                // The positive click and the dismissal both get an action on the same JsResult;
                // copy keeps the rest of the builder state and replaces only onDismissed.
                builder.state = builder.state.copy(onDismissed = JsResultDismiss(jsResult, 0))
                Unit
            }
            // Seeks to the current position plus the offset passed in, rounded to the nearest
            // whole value: position 1000 and offset 250.6f give 1251. A null player skips the
            // seek.
            3 -> {
                ((second as MutableState<*>).value as VideoPlayer?)?.seekTo(
                    (((first as State<*>).value as Number).toFloat() + (value as Float)).roundToLong()
                )
                Unit
            }
            4 -> {
                val coupon = value as LiveCoupon
                val params = second as LiveViewModel.Params
                // Emits only after all three sources have emitted once, then on any later change,
                // mapping each set of latest values to a state for this coupon.
                Flowables.combineLatest(
                    (first as LiveViewModel).liveStateSource.toBufferedFlowable(),
                    params.entryDomainFlow,
                    params.coupons.toFlowable(),
                ).map(CouponStateMapper(coupon, 9))
            }
            5 -> {
                val additionalProduct = (value as ShoppingInfo).additionalProduct
                val viewId = additionalProduct?.viewId ?: ""
                val products = additionalProduct?.products ?: emptyList()
                // Only products whose index is at most the range's last value are checked. For
                // example, range 0..2 over five products checks indices 0 to 2, and the loop still
                // walks the rest without logging.
                val lastPosition = (first as IntRange).last
                products.forEachIndexed { index, product ->
                    if (lastPosition >= index) {
                        val productId = product.productId
                        val delegate = second as MyShoppingViewModel.PagingDelegate
                        val impressionFlags = delegate.impressionFlags
                        // The map is keyed by productId, so a product that appears at several
                        // indices shares one flag, which is cleared before the event is posted.
                        if (impressionFlags[productId].orTrue()) {
                            impressionFlags[productId] = false//僅首次發送analytics
                            // For a view id of abc this gives viewId.abc.
                            val rootMarkupInfos = "viewId.".plus(viewId)
                            delegate.outer.logEvents.post(
                                    LogEvent(
                                            "my",
                                            rootMarkupInfos,
                                            "product",
                                            AnalyticsEvent(
                                                    index = index,
                                                    liveStatus = if ((product.live)) AnalyticsEvent.LiveStatus.ON_AIR else AnalyticsEvent.LiveStatus.OFF_AIR,
                                                    productCode = productId,
                                            ),
                                    ),
                            )
                        }
                    }
                }
                Unit
            }
            6 -> {
                val repository = first as VodRepositoryImpl
                // The save runs through the repository's transaction runner, with the response and
                // the string in second handed to VodSaveTask.
                repository.transactionRunner.execute(
                    VodSaveTask(
                        repository,
                        value as VodResponse,
                        (second as String)
                    )
                )
                Unit
            }
            // Returns the repository's switch result, keyed by the params' content id and the
            // string passed in.
            7 -> (first as GalnoToSwitcher).repository.switchGalnoTo(
                (second as GalnoToSwitcher.Params).contentId,
                value as String
            )
            8 ->
                with(first as UpdateProfileUseCase) {
                    // True refreshes the profile and false updates it with the string in second;
                    // the result of either call is returned.
                    if (value as Boolean) {
                        profileRepository.refresh()
                    } else {
                        profileRepository.update(second as String)
                    }
                }
            9 -> {
                val holder = first as ShortsViewHolder
                val entry = second as FeedShortsEntryDomain
                // absoluteAdapterPosition is passed as is, so a holder that is no longer bound
                // reports RecyclerView.NO_POSITION (-1).
                holder.viewEventReceiver.onShortsClick(
                    holder.absoluteAdapterPosition,
                    entry.feedId,
                    entry.viewId,
                    entry.feedContent,
                )
                Unit
            }
            10 -> {
                val builder = value as ConfirmDialogBuilder

                // Same builder flow as kind 1, with fixed header, description and button texts and
                // a confirm action bound to the GameFragment and the string in second.
                builder.setHeader(DialogHeaderText(4))
                builder.setDescription(DialogDescriptionText(3))
                builder.setNegativeText(NegativeButtonText(0))
                builder.setPositiveText(PositiveButtonText(0), false)
                builder.onConfirm(GameDialogConfirmAction(1, first as GameFragment, second as String))
                Unit
            }
            11 -> {
                // postValue hands the args to observers on the main thread, so this branch may run
                // off it; the node id comes from the WebFlowNode in second.
                val param = value as OpenWebCallbackData.Param
                (first as WebFlowDialogViewModel).webNodeArgs.postValue(
                    WebNodeDialogFragmentArgs(
                        (second as WebFlowNode).nodeId,
                        param.url,
                        DialogScaleType.fromParam(param),
                        param.useTopPadding,
                        param.shouldShowCloseButton,
                    )
                )
                Unit
            }
            else -> {
                // Every other kind, negative ones included, lands here. It shows a new node dialog
                // on the parent's fragment manager with no tag, then triggers the reload queue of
                // the view model in second.
                WebNodeDialogFragment.Factory.newInstance(value as WebNodeDialogFragmentArgs).show((first as DialogFragment).parentFragmentManager, null)
                (second as WebFlowDialogViewModel).reloadQueue.trigger()
                Unit
            }
        }
    }
}
