package profile3

import profile.source.GetProfileBanner
import profile.source.GetProfileContent
import profile.source.GetProfileHighlight
import app.profile.usecase.GetProfileInfo
import profile.source.GetProfileProductCategory
import profile.source.GetProfileProductCategoryFlow
import profile.source.GetProfileTab
import profile.source.GetProfileProductFlow
import profile.source.GetProfileSearchProductFlow

class ProfileDataProvider {

    /**
     * All of these lateinit sources must be set before first use; reading one unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var profileInfo: GetProfileInfo

    lateinit var profileTab: GetProfileTab

    lateinit var profileBanner: GetProfileBanner

    lateinit var getProfileProductCategory: GetProfileProductCategory

    lateinit var profileContent: GetProfileContent

    lateinit var profileHighlight: GetProfileHighlight


    /**
     * Wraps the repository's category stream for this user in a GetProfileProductCategoryFlow;
     * only getProfileProductCategory needs to be set for this call.
     */
    fun getProductCategoryBanner(userId: String): GetProfileProductCategoryFlow {
        val repo = getProfileProductCategory.repository
        val moreFlow = repo.getProductCategories(userId)
        val banner = GetProfileProductCategoryFlow(moreFlow)

        return banner
    }

    /** The product tab's page load for a category; firstLoad restarts at cursor 0 (see the repository). */
    suspend fun loadProfileProduct(userId: String, categorySeq: Long?, sortType: String, isFeedDeliveryEnabled: Boolean, firstLoad: Boolean) =
        getProfileProductCategory.repository.loadProfileProduct(userId, categorySeq, sortType, isFeedDeliveryEnabled, firstLoad)

    /** The product tab's search page load for a keyword; same paging as [loadProfileProduct]. */
    suspend fun loadProfileSearchProduct(userId: String, keyword: String, sortType: String, isFeedDeliveryEnabled: Boolean, firstLoad: Boolean) =
        getProfileProductCategory.repository.loadProfileSearchProduct(userId, keyword, sortType, isFeedDeliveryEnabled, firstLoad)

    /** The product tab's category load for this user; the categories then arrive on [getProductCategoryBanner]. */
    suspend fun loadProfileProductCategory(userId: String) =
        getProfileProductCategory.repository.loadProfileProductCategory(userId)

    /** The product tab's product list for this user (the repository's `getProfileStore`, mapped to domain products). */
    fun getProfileProduct(userId: String) = GetProfileProductFlow(getProfileProductCategory.repository.getProfileStore(userId))

    /** The product tab's search result list for this user (the repository's `getProfileDataSource`, mapped to domain products). */
    fun getProfileSearchProduct(userId: String) = GetProfileSearchProductFlow(getProfileProductCategory.repository.getProfileDataSource(userId))
}
