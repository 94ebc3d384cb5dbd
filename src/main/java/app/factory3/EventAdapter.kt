/*
 * Routes a two-argument callback to one of two actions on receiver: index 0 shows the first
 * argument as a toast, and any other index handles the first argument as a ShortsEvent. The second
 * argument is never read, and both branches return Unit.
 */
package app.factory3

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import deeplink.DeepLink
import kotlin.jvm.internal.AdaptedFunctionReference
import navutil.NavControllerNavigation
import shortsevent.ShortsEvent
import shortshandler.ShortsEventHandler

class EventAdapter(arity: Int, receiver: Any?, owner: Class<out Any?>, name: String, descriptor: String, flags: Int, val index: Int) : AdaptedFunctionReference(arity, receiver, owner, name, descriptor, flags), (Any?, Any?) -> Any? {
  override operator fun invoke(functionInvokeParameter0 : Any?, functionInvokeParameter1 : Any?): Any? = when(index) {
    0 -> {
      (receiver as CommonBrabeLiaViewModel).showToast(functionInvokeParameter0 as String)
      Unit
    }
    else -> (functionInvokeParameter0 as ShortsEvent).let { event ->
      val handler = receiver as ShortsEventHandler
      if (event is ShortsEvent.OpenContent) {
        val contentSeq = event.contentSeq
        // The providers are invoked when the event arrives, so the nav controller and context are
        // the ones current at that moment.
        NavControllerNavigation.navigate(handler.navControllerProvider.invoke(), DeepLink.ContentPlay.createUri(handler.contextProvider.invoke(), contentSeq), DeepLink.navOptions())
      } else if (event is ShortsEvent.ShowMessage) {
        handler.toastViewModel.showToast(event.message)
      } else throw NoWhenBranchMatchedException()
      Unit
    }
  }
}
