/*
 * Builds a ProductSection from a seller preview: profile image, nickname, notice, introduction,
 * and one ProductItem of nickname and message for each review, in review order.
 */
package app.rentenix.viewmodel

import app.model7.SellerPreview
import app.product.ProductItem
import app.product.ProductSection

private class ProductSectionMapper : Function1<SellerPreview, ProductSection> {
    override operator fun invoke(sellerPreview: SellerPreview): ProductSection {
        return ProductSection(sellerPreview.getProfileImageUrl(), sellerPreview.nickname(),
                sellerPreview.notice(), sellerPreview.getIntroduction(),
                sellerPreview.getReviews().map { ProductItem(it.getNickname(), it.getMessage()) })
    }
}
