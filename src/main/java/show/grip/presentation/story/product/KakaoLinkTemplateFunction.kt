/*
 * Adapts a FeedTemplateMapper into a function value: each invocation passes the callback parameter
 * to the mapper's map and returns its result.
 */
package show.grip.presentation.story.product

import show.grip.domain.model.SendKakaoLinkWebCallbackData
import app.dialog3.FeedTemplateMapper

class KakaoLinkTemplateFunction(
    private val receiver: FeedTemplateMapper,
) : (SendKakaoLinkWebCallbackData.Param) -> Any? {
    override fun invoke(p1: SendKakaoLinkWebCallbackData.Param): Any? = receiver.map(p1)
}
