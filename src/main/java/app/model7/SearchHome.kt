/*
 * Holds the search home sections: recommended grippers, product tags, products and banners.
 */
package app.model7

data class SearchHome(
    val recommendGrippers: List<UserWithContentAndUsersEntry>,
    val productTags: List<ProductTagEntry>,
    val products: List<ProductEntry>,
    val bannerList: List<BannerEntry>
) {
    /**
     * Gives a search home whose four lists are all empty.
     */
    constructor() : this(emptyList(), emptyList(), emptyList(), emptyList())
}
