/*
 * Packs many unrelated callbacks into one function object: caseIndex picks a branch, and that
 * branch casts receiver and the argument to the types it expects. The casts run on every call, so
 * a receiver or argument of the wrong type for the chosen index fails with ClassCastException at
 * invoke time, not at construction. Most branches perform a side effect and return Unit. Others
 * return a value or a reactive object built from the argument.
 */
package app.rx.adapter

import app.feed3.TaggedCallAdapter
import co.dalleno.android.streamer.view.GripRtmpStreamerView
import co.dalleno.common.type.GameTalviNia
import common.RxExtensions
import app.rx.convert.RxCompletableBuilder
import dialog.ConfirmDialogBuilder
import dispatch.CallbackDispatcher
import analytics.AnalyticsEvent
import analytics.LogEvent
import timber.log.Timber
import app.dialog3.FeedTemplateMapper
import app.model7.ContentAndUserEntry
import app.model7.SmsAuthCode
import operators.ChainedSource
import reactive.SourceFactory
import reservation.ClickEventResponseToAttributeMapper
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.lazy.factory.SessionResSupplier
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.RefreshTokenWebCallbackData
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.presentation.activity.NoticeFilterViewModel
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.contentplayproducts.SendKakaoLinkCallbackFunction
import show.grip.presentation.createreservation.CreateReservationNavDestFragment
import show.grip.presentation.gamestart.GameStartViewModel
import show.grip.presentation.gamestart.initial.InitialQuizStartViewModel
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.presentation.web.fullscreen.RefreshTokenCallbackCoroutine
import show.grip.presentation.web.fullscreen.WebFlowViewModel

/**
 * caseIndex values 0 to 9 select their own branches, and any other value falls through to the
 * confirm-dialog branch.
 */
class DispatchingFunction(val receiver: Any?, val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val b1 = receiver
        when (caseIndex) {
            0 -> {
                val param = p1 as RefreshTokenWebCallbackData.Param
                val callbackId = param.callbackId
                val c = b1 as WebFlowViewModel.WebFlowOutputs
                // Returns what RxCompletableBuilder.build makes from a
                // RefreshTokenCallbackCoroutine, which gets the outputs' outerScope, the outputs
                // themselves and the callback id.
                return RxCompletableBuilder.build(RefreshTokenCallbackCoroutine(c.outerScope, c, callbackId, null))
            }
            1 -> {
                val e = p1 as Throwable
                val t = (b1 as GripRtmpStreamerView).errorListener
                // errorListener is nullable, so with no listener set the error is dropped and Unit
                // is still returned.
                if (t != null) {
                    t.invoke(e)
                }
                return Unit
            }
            2 -> {
                val r = p1 as Pair<*, *>
                val a1 = r.first as Int?
                val b2 = r.second as ArrayList<*>
                // The pair's first element is an index into the category list held in its second.
                // For (1, [a, b]) the key of b is logged. A null index throws
                // NullPointerException, and an index past the list end throws
                // IndexOutOfBoundsException.
                val categoryLogKey = (b2[a1!!] as NoticeCategory).categoryLogKey
                val a = b1 as NoticeFilterViewModel
                // Of the event's positional arguments, only the category key carries data; every
                // other field argument is null.
                val a1Event = LogEvent("activity", "top", "tab", AnalyticsEvent(null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, categoryLogKey, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, -536870913, 4194303))
                a.gripLogger.log(a1Event)
                return Unit
            }
            3 -> {
                val param = p1 as SendKakaoLinkWebCallbackData.Param
                val r = SourceFactory.just(param)
                val a = b1 as ContentPlayProductsViewModel
                // The param becomes a one-item source and is mapped through the view model's
                // kakaoLinkTemplateConverter into a Pair. The mapped source is then chained with
                // an adapter around a dispatcher bound to the same view model.
                val o = RxExtensions.map(
                    r,
                    SendKakaoLinkCallbackFunction(1, a.kakaoLinkTemplateConverter, FeedTemplateMapper::class.java, "map", "map(Lshow/grip/domain/model/SendKakaoLinkWebCallbackData\$Param;)Lkotlin/Pair;", 0)
                )
                val c = CallbackDispatcher(a, 26)
                val z = TaggedCallAdapter(22, c)
                return ChainedSource(o, z)
            }
            4 -> {
                val condition = p1 as GameTalviNia
                return condition.getGameTalviNiaText((b1 as GameStartViewModel).talviNiaResources())
            }
            5 -> {
                val a1 = p1 as SmsAuthCode
                val a = b1 as PhoneNumberAuthViewModel
                // The code's expiredAt is published before input is re-enabled, so observers of
                // inputEnabled see the new value already in place.
                a.phoneNumber.onNext(a1.expiredAt)
                val b2 = java.lang.Boolean.TRUE
                a.inputEnabled.onNext(b2)
                return Unit
            }
            6 -> {
                val e = p1 as Throwable
                val n = (b1 as InitialQuizStartViewModel).commonBrabeLia
                val message = e.message
                // A throwable without a message sets an empty label rather than leaving the
                // previous text.
                n.setLabel(message ?: "")
                return Unit
            }
            7 -> {
                val r = p1 as Pair<*, *>
                val contentId = (r.second as ContentAndUserEntry).content.contentId
                // Only the content id of the pair's second element is tested against the receiver
                // set, and the first element is ignored. The Boolean result suits use as a filter.
                return (b1 as Set<*>).contains(contentId)
            }
            8 -> {
                val e = p1 as Throwable?
                val a1 = Timber.Forest
                a1.tag("ProductClassificationVM")
                // Timber's tag applies only to this next log call.
                a1.e(e)
                val a = b1 as ProductExhibitionViewModel
                val o1 = a.commonBrabeLia
                // A null throwable passes the logging step above and then throws
                // NullPointerException here.
                o1.setLabel(a.errorMessageConverter.getErrorMessage(e!!))
                return Unit
            }
            9 -> {
                (b1 as ProductTagNavViewModel.ProductTagNavViewState).loading.emit(true)
                return Unit
            }
            else -> {
                val a = p1 as ConfirmDialogBuilder
                a.title(SessionResSupplier(0))
                a.message(ThemeIdSupplier(0))
                a.positiveButton(ColorIdSupplier(0), false)
                // The builder is configured in place, and confirmation is routed to the fragment's
                // reservation view model.
                a.onConfirm(ClickEventResponseToAttributeMapper(((b1 as CreateReservationNavDestFragment).reservationViewModel())))
                return Unit
            }
        }
    }
}
