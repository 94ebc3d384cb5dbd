/*
 * Turns a seller preview into a product section, copying its nickname, profile image, notice and
 * introduction, and mapping each review to a product item of nickname and message.
 */
package live.viewmodel2

import app.model7.SellerPreview
import app.model7.SellerPreviewReview
import java.util.ArrayList

class MessageListMapper : Function1<SellerPreview,ProductSection> {

    override fun invoke(productSection: SellerPreview): ProductSection {
        val nickname = productSection.nickname
        val reviews = productSection.reviews
        // Capacity matches the review count when reviews is a collection, otherwise 10 as a
        // starting guess; the list still grows as needed.
        val size = if (reviews is Collection<*>) reviews.size else 10
        val list = ArrayList<ProductItem>(size)
        for (r in reviews) {
            val a = r.nickname
            val b = r.message
            list.add(ProductItem(a,b))
        }
        return ProductSection(nickname,productSection.profileImageUrl,productSection.notice,productSection.introduction,list)
    }
}
