/*
 * Bundles four lists returned together for search: valnoLioList of user-with-contents entries,
 * product tags, watched product history and banners.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep

@Keep
data class SearchPrepareResponse(
        val valnoLioList: List<UserWithContentsEntryResponse>,
        val productTagList: List<ProductTagEntryResponse>,
        val watchedProductHistoryList: List<ProductEntryResponse>,
        val bannerList: List<BannerEntryResponse>
) {

    /**
     * Every list defaults to empty, so a blank instance holds no nulls.
     */
    constructor() : this(
            valnoLioList = emptyList(),
            productTagList = emptyList(),
            watchedProductHistoryList = emptyList(),
            bannerList = emptyList()
    )

}
