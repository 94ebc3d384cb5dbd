/*
 * Opens an exhibition's content together with its product when the entry carries one; an entry
 * with a null product causes no navigation, and every call returns Unit.
 */
package app.callbacks

import app.model7.ContentAndUserEntry
import show.grip.presentation.contentexhibition.ContentExhibitionViewModel

class ExhibitionCouponBiFunction(val exhibition: ContentExhibitionViewModel):Function2<Any,Any,Any>{
    override fun invoke(t: Any, u: Any):Any {
        val content=t as ContentAndUserEntry
        val liked=u as Boolean
        content.product?.also {
            val self=exhibition
            self.navigator.openContent(self.exhibitionId,content.content.contentKeyWithCover,it.productId)
        }
        return Unit
    }

}
