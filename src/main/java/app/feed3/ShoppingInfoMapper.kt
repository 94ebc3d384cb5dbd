/*
 * Converts a cached ShoppingInfoCache into the ShoppingInfo model, field by field. Counts, event
 * links and both banner lists pass straight through, and the two product caches go through
 * toModel. The user grade is rebuilt from its image url and size. Any of these nested parts that
 * is null stays null.
 */
package app.feed3

import cache2.ShoppingInfoCache
import shopping.AdditionalProduct
import shopping.ShoppingInfo
import shopping.UserGrade

object ShoppingInfoMapper : Function1<ShoppingInfoCache, ShoppingInfo> {
    override fun invoke(p1: ShoppingInfoCache): ShoppingInfo {
        val shoppingProduct = p1.shoppingProduct
        // Because of the safe call, a missing shopping product gives a null additionalProduct
        // instead of an error.
        val model: AdditionalProduct? = shoppingProduct?.toModel()
        val recommendedRelatedProducts = p1.recommendedRelatedProducts
        val product: AdditionalProduct? = recommendedRelatedProducts?.toModel()
        val userGrade = p1.userGrade
        return ShoppingInfo(
            cartCount = p1.cartCount,
            couponCount = p1.couponCount,
            friendInvitationEventPageScheme = p1.friendInvitationEventPageScheme,
            friendInvitationDescription = p1.friendInvitationDescription,
            wishProductCount = p1.wishProductCount,
            bannerList = p1.bannerList,
            topBannerList = p1.topBannerList,
            additionalProduct = model,
            recommendedRelatedProducts = product,
            userGrade = if (userGrade != null) UserGrade(
                userGrade.imageUrl,
                userGrade.imageWidth,
                userGrade.imageHeight
            ) else null,
            progressOrderCount = p1.progressOrderCount,
            progressInquiryCount = p1.progressInquiryCount,
            writableReviewCount = p1.writableReviewCount,
            userKeywordCount = p1.userKeywordCount,
            pointAmount = p1.pointAmount
        )
    }
}
