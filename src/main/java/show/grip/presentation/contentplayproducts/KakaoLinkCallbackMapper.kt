/*
 * Adapts a FeedTemplateMapper's map method into a one-argument function over Kakao link callback
 * params, usable wherever a Function1 is expected.
 */
package show.grip.presentation.contentplayproducts

import app.dialog3.FeedTemplateMapper
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.domain.model.SendKakaoLinkWebCallbackData

class KakaoLinkCallbackMapper(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<SendKakaoLinkWebCallbackData.Param, Any?> {
    override fun invoke(p1: SendKakaoLinkWebCallbackData.Param): Any? {
        // The bound receiver is cast on every call, so a receiver that is not a FeedTemplateMapper
        // throws ClassCastException here; map's result is returned unchanged.
        return (this.receiver as FeedTemplateMapper).map(p1)
    }
}
