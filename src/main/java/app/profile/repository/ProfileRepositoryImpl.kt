/*
 * Implements the profile repository by calling two remote APIs and mapping their responses into
 * the app's data types, while keeping several kinds of local state. Product-tab and product-search
 * pages are written to a Room database as entry, product and cursor rows. Those rows are keyed by
 * a string built from the user id and read back through flows over the entry observations.
 * Floating banners and dismissed banner types live in per-user maps on a banner DAO, product
 * categories in per-user state flows, and live content in a cache whose entries, cursor and
 * more-flag drive paging. Public load methods with a firstLoad flag read the stored cursor and
 * hand off to private overloads, which fetch one page and store it in a single transaction.
 */
package app.profile.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction

import app.profile.CategoryData
import app.profile.CoverTemplateData
import app.profile.FloatingBanner
import app.profile.GripperCsData
import app.profile.GripperCsItemData
import app.profile.GripperFaqData
import app.profile.GripperFaqItemData
import app.profile.GripperModelData
import app.profile.GripperModelItemData
import app.profile.GripperStoreIntroductionData
import app.profile.ProductSortData
import app.profile.ProfileInfoData
import app.profile.ProfileInfoHeaderData
import app.profile.ProfileProductCategoryData
import app.profile.ProfileV2Data
import app.profile.ProfileV2TabData
import app.profile.ScheduleData
import domain.SellerReviewData
import domain.ServiceQualityData

import profilehome.ProfileHomeCouponData
import profilehome.ProfileHomeData
import profilehome.ProfileHomeLiveData
import profilehome.ProfileHomeLiveReservationData
import profilehome.ProfileHomeProductData
import profilehome.ProfileHomeShortsData
import profilehome.ProfileHomeStoryData

import data.profile.remote.ProfileApi
import data.profile.remote.ProfileLiveApi
import banner.FloatingCymeNixDao
import app.profile.cache.ContentKeyListFlow
import cache.ProfileCategoryCache
import app.profile.cache.ProfileLiveContentCache
import app.profile.dao.CursorEntityDao
import app.profile.dao.EntryEntityDao
import app.profile.dao.ProductEntityDao
import app.util.isTrue
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import profile.live2.LiveContentKeyData
import profile.live2.ProfileLiveItem
import profile.paging.ProfileLivePagingSource
import app.debug.UrlProvider
import userdata.UserEntityWriter
import app.convert.orZero
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import co.dalleno.profile.data.source.local.database.ProfileDatabase
import co.dalleno.profile.data.source.local.model.CursorEntity
import co.dalleno.profile.data.source.local.model.EntryEntity
import co.dalleno.profile.data.source.local.model.ProductEntity
import co.dalleno.profile.data.source.remote.model.BannerResponse
import co.dalleno.profile.data.source.remote.model.ModifyProfileRequest
import co.dalleno.profile.data.source.remote.model.ProfileCoverRequest

/**
 * Every dependency is injected and the class declares no fields of its own, so all caching and
 * persistence go through the DAOs and cache objects passed in here.
 */
class ProfileRepositoryImpl(
    private val profileApi: ProfileApi,
    private val profileSerializationApi: ProfileLiveApi,
    private val urlProvider: UrlProvider,
    private val floatingCymeNixDao: FloatingCymeNixDao,
    private val database: ProfileDatabase,
    private val entryDao: EntryEntityDao,
    private val myUserDao: UserEntityWriter,
    private val cursorDao: CursorEntityDao,
    private val productDao: ProductEntityDao,
    private val categoryCacheDao: ProfileCategoryCache,
    private val liveContentCacheFactory: ProfileLiveContentCache,
    private val profileLivePagingSourceFactory: ProfileLivePagingSource.Factory
) : ProfileRepository {


    /**
     * Returns the same constant string on every call and touches none of the injected
     * dependencies.
     */
    override fun getProfileId(): String {
        return "https://business.example"
    }

    /**
     * Makes one fetchInfos call and builds each section of the result independently, so a missing
     * optional section leaves only that field null.
     */
    override suspend fun getProfileInfos(userId: String): ProfileInfoData {
        val response = profileApi.fetchInfos(userId)
        // One header per response entry, in response order; an empty response list gives an empty
        // header list.
        val headers = response.list.map {
            ProfileInfoHeaderData(
                title = it.title,
                id = it.id
            )
        }
        // The safe-call let leaves the model section null when the response has none, and
        // otherwise maps every model item field by field.
        val model = response.gripperProfileModel?.let { m ->
            GripperModelData(
                title = m.title,
                id = m.id,
                list = m.list.map { i ->
                    GripperModelItemData(
                        nickName = i.nickName,
                        imageUrl = i.imageUrl,
                        bodyShape = i.bodyShape,
                        height = i.height,
                        weight = i.weight,
                        top = i.top,
                        bottom = i.bottom,
                        shoes = i.shoes,
                        style = i.style,
                        ring = i.ring
                    )
                }
            )
        }
        // FAQ items are collected into a new ArrayList through mapTo rather than the read-only
        // list that map would return.
        val faq = response.gripperProfileFAQ?.let { f ->
            GripperFaqData(
                title = f.title,
                id = f.id,
                list = f.list.mapTo(ArrayList()) { i ->
                    GripperFaqItemData(
                        question = i.question,
                        answer = i.answer
                    )
                }
            )
        }
        // Unlike the other sections this uses a plain let, so the store introduction is always
        // built and never null here.
        val store = response.gripperProfileStoreIntroduction.let { s ->
            GripperStoreIntroductionData(
                title = s.title,
                id = s.id,
                introduction = s.introduction
            )
        }
        // Inside the CS section the detail list and the etc item are each kept null independently
        // when the response omits them.
        val cs = response.gripperProfileCS?.let { c ->
            GripperCsData(
                title = c.title,
                id = c.id,
                csGuide = c.csGuide,
                customerServiceDetails = c.customerServiceDetails?.mapTo(ArrayList()) { d ->
                    GripperCsItemData(
                        title = d.title,
                        desc = d.desc
                    )
                },
                etc = c.etc?.let { e ->
                    GripperCsItemData(
                        title = e.title,
                        desc = e.desc
                    )
                }
            )
        }
        return ProfileInfoData(
            list = headers,
            gripperProfileModel = model,
            gripperProfileFAQ = faq,
            gripperProfileStoreIntroduction = store,
            gripperProfileCS = cs
        )
    }

    /**
     * One fetchHome call is mapped into the home model, and each section is null exactly when the
     * response section is. Several fields are renamed along the way: message becomes emptyMessage,
     * a reservation's userName becomes nickname, a product's name becomes title, a short's
     * playbackUrl becomes videoUrl, and each product's badge is flattened into badgeText and
     * badgeColor. The badge is read without a null check, so every product in a present product
     * section must carry one.
     */
    override suspend fun getProfileHome(userId: String): ProfileHomeData {
        return profileApi.fetchHome(userId).let { response ->
            ProfileHomeData(
                emptyMessage = response.message,
                coupon = response.coupon?.let { c ->
                    ProfileHomeCouponData(
                        title = c.message,
                        isDownloadable = c.isDownloadable
                    )
                },
                story = response.story?.let { s ->
                    ProfileHomeStoryData(
                        storyId = s.storyId,
                        content = s.description,
                        imageUrl = s.imageUrl,
                        createdAt = s.createdAt
                    )
                },
                liveReservation = response.reservation?.let { r ->
                    ProfileHomeLiveReservationData(
                        title = r.title,
                        reservations = r.reservations.map { l ->
                            ProfileHomeLiveReservationData.ReservationItem(
                                reservationId = l.reservationId,
                                title = l.title,
                                nickname = l.userName,
                                benefits = l.benefits,
                                coverUrl = l.imageUrl,
                                text1 = l.text1,
                                text2 = l.text2
                            )
                        },
                        isMore = r.isMore
                    )
                },
                product = response.product?.let { p ->
                    ProfileHomeProductData(
                        title = p.title,
                        products = p.products.map { l ->
                            ProfileHomeProductData.ProductItem(
                                productId = l.productId,
                                imageUrl = l.imageUrl,
                                title = l.name,
                                price = l.price,
                                discountRate = l.discountRate,
                                reviewScore = l.reviewScore,
                                reviewCount = l.reviewCount,
                                isFreeDelivery = l.isFreeDelivery,
                                badgeText = l.badge.content,
                                badgeColor = l.badge.color
                            )
                        }
                    )
                },
                live = response.live?.let { l ->
                    ProfileHomeLiveData(
                        count = l.contentCount,
                        title = l.title,
                        contents = l.lives.map { lv ->
                            ProfileHomeLiveData.ContentItem(
                                contentId = lv.contentId,
                                contentType = lv.contentType,
                                title = lv.title,
                                coverUrl = lv.coverUrl,
                                videoUrl = lv.videoUrl,
                                viewCount = lv.viewCount,
                                createdAt = lv.createdAt,
                                isPublished = lv.isPublished,
                                isPunished = lv.isPunished,
                                resourceState = lv.resourceState
                            )
                        }
                    )
                },
                shorts = response.shorts?.let { s ->
                    ProfileHomeShortsData(
                        count = s.shortsCount,
                        title = s.title,
                        shortsList = s.shortsList.map { sh ->
                            ProfileHomeShortsData.ShortsItem(
                                shortsId = sh.shortsId,
                                coverUrl = sh.coverUrl,
                                videoUrl = sh.playbackUrl,
                                viewCount = sh.viewCount,
                                isPunished = sh.isPunished,
                                isPublished = sh.isPublished,
                                resourceState = sh.resourceState
                            )
                        }
                    )
                }
            )
        }
    }


    /**
     * Maps each template one to one in response order; an empty response gives an empty list.
     */
    override suspend fun getCoverTemplates(): List<CoverTemplateData> {
        return profileApi.fetchCoverTemplates().map {
            CoverTemplateData(
                coverPath = it.coverPath,
                coverSeq = it.coverSeq,
                createdAt = it.createdAt,
                modifiedAt = it.modifiedAt,
                title = it.title
            )
        }
    }

    /**
     * Makes one fetchProfile call, may refresh the stored signed-in user, then builds the profile
     * model. Because the refresh happens before the model is returned, the stored user already
     * matches the response by the time the caller gets the result. If the user flow's current
     * value is null, the comparison with the non-null userId is false and nothing is written. For
     * example, with a stored user "a", a request for "a" updates the entity, while a request for
     * "b" does not.
     */
    override suspend fun getProfileV2(userId: String): ProfileV2Data {
        return profileApi.fetchProfile(userId).let { p ->
            // When the requested profile is the signed-in user's own, update the stored user.
            if (userId == myUserDao.getStateFlow().first()?.userId) {
                // copy keeps every other field of the stored entity and replaces only identity,
                // tag, name, type and profile image with the response values.
                myUserDao.updateEntity {
                    it.copy(
                        userId = p.userId,
                        tag = p.userTag,
                        name = p.userName,
                        type = p.userType,
                        profileUrl = p.profileUrl
                    )
                }
            }
            // sellerReview is mapped with a plain let, so it is always present, while service
            // quality, cover template and geolocation stay null when the response omits them; tabs
            // keep response order.
            ProfileV2Data(
                userId = p.userId,
                userTag = p.userTag,
                userName = p.userName,
                bio = p.bio,
                userType = p.userType,
                profileUrl = p.profileUrl,
                live = p.live,
                livePush = p.livePush,
                followerCount = p.followerCount,
                followed = p.followed,
                monthlySeller = p.monthlySeller,
                sellerGrade = p.sellerGrade,
                hasNewInquiry = p.hasNewInquiry,
                hasWritableReview = p.hasWritableReview,
                serviceQualityInfo = p.serviceQualityInfo?.let { s ->
                    ServiceQualityData(
                        repliedInquiryCount = s.repliedInquiryCount,
                        inquiryCount = s.inquiryCount,
                        orderProductCountInDueDate = s.orderProductCountInDueDate,
                        orderProductCount = s.orderProductCount
                    )
                },
                sellerReview = p.sellerReview.let { s ->
                    SellerReviewData(
                        reviewCount = s.reviewCount,
                        reviewAverage = s.reviewAverage
                    )
                },
                coverUrl = p.coverUrl,
                coverTemplate = p.coverTemplate?.let { c ->
                    CoverTemplateData(
                        coverPath = c.coverPath,
                        coverSeq = c.coverSeq,
                        createdAt = c.createdAt,
                        modifiedAt = c.modifiedAt,
                        title = c.title
                    )
                },
                geolocationInfo = p.geolocationInfo?.let { g ->
                    LocationData(
                        latitude = g.latitude,
                        longitude = g.longitude,
                        address = g.address,
                        longAddress = g.longAddress,
                        shortAddress = g.shortAddress,
                        roadAddress = g.roadAddress,
                        addressDetail = g.addressDetail,
                        address1Depth = g.address1Depth,
                        address2Depth = g.address2Depth,
                        address3Depth = g.address3Depth
                    )
                },
                geolocationExposeType = p.geolocationExposeType,
                profileImagePrivacy = p.profileImagePrivacy,
                geolocationTag = p.geolocationTag,
                mainProductCategory = p.mainProductCategory,
                mainCategorySeq = p.mainCategorySeq,
                tabList = p.tabList.map { t ->
                    ProfileV2TabData(
                        title = t.title,
                        type = t.type
                    )
                }
            )
        }
    }

    /**
     * Maps each schedule one to one in response order with no filtering.
     */
    override suspend fun getSchedulesBy(userId: String): List<ScheduleData> {
        return profileApi.fetchSchedules(userId).map { s ->
            ScheduleData(
                benefits = s.benefits,
                featured = s.featured,
                imageUrl = s.imageUrl,
                profileUrl = s.profileUrl,
                reservationId = s.reservationId,
                scheduleSeq = s.scheduleSeq,
                scheduledAt = s.scheduledAt,
                text1 = s.text1,
                text2 = s.text2,
                title = s.title,
                userId = s.userId,
                userName = s.userName
            )
        }
    }

    /**
     * Replaces the whole stored banner list for this user on every call. The filter drops Product,
     * LiveReservation and Live banners whose id is blank, and Unknown passes the filter only to be
     * removed by mapNotNull. For example, [Unknown, Product with blank id, Coupon] is stored as
     * [Coupon]. Neither when expression has an else branch, so a new BannerResponse subtype must
     * be handled in both before this compiles.
     */
    override suspend fun loadFloatingBanner(userId: String) {
        profileApi.fetchFloatingBanners(userId).let { r ->
            floatingCymeNixDao.banners[userId] = r.floatingBanners
                .filter { b ->
                    when (b) {
                        is BannerResponse.Coupon, is BannerResponse.Unknown -> true
                        is BannerResponse.Product -> b.productId.isNotBlank()
                        is BannerResponse.LiveReservation -> b.reservationId.isNotBlank()
                        is BannerResponse.Live -> b.contentId.isNotBlank()
                    }
                }
                .mapNotNull { b ->
                    when (b) {
                        is BannerResponse.Coupon -> FloatingBanner.Coupon(
                            title = b.title,
                            subType = b.subType
                        )

                        is BannerResponse.Live -> FloatingBanner.Live(
                            title = b.title,
                            coverUrl = b.coverUrl,
                            contentId = b.contentId,
                            contentType = b.contentType
                        )

                        is BannerResponse.LiveReservation -> FloatingBanner.LiveReservation(
                            title = b.title,
                            reservationId = b.reservationId
                        )

                        is BannerResponse.Product -> FloatingBanner.Product(
                            title = b.title,
                            productId = b.productId
                        )

                        is BannerResponse.Unknown -> null
                    }
                }
        }
    }

    /**
     * Page size and initial load are both 33, matching the size loadLiveContents requests.
     * prefetchDistance 1 asks for the next page only when the reader is within one item of the
     * loaded end. The factory lambda creates a fresh paging source for this userId whenever the
     * pager needs one.
     */
    override fun observeProfileState(userId: String): Flow<PagingData<ProfileLiveItem>> {
        return Pager(
            PagingConfig(
                initialLoadSize = 33,
                pageSize = 33,
                prefetchDistance = 1,
            ),
            pagingSourceFactory = { profileLivePagingSourceFactory.create(userId) }).flow
    }

    /**
     * Returns the first stored banner, in stored order, whose type key is not in the user's
     * dismissed set. Coupons are keyed by subType and the other banners by their banner type code,
     * so a dismissal recorded through updateNickname must use the same key. The result is null
     * when no banners were loaded for the user or every one is dismissed. For example, banners
     * [Coupon with subType X, Product] with X dismissed yields the Product.
     */
    override fun getCachedProfile(userId: String): FloatingBanner? {
        val banners = floatingCymeNixDao.banners[userId] ?: return null
        val ignores = floatingCymeNixDao.dismissed[userId] ?: emptySet()
        return banners.firstOrNull { b ->
            !ignores.contains(
                when (b) {
                    is FloatingBanner.Coupon -> b.subType
                    is FloatingBanner.Product -> b.getBannerType().code
                    is FloatingBanner.Live -> b.getBannerType().code
                    is FloatingBanner.LiveReservation -> b.getBannerType().code
                }
            )
        }
    }

    /**
     * compute creates the user's set on the first dismissal and otherwise replaces it with a new
     * set that includes bannerType; adding a type already present leaves the set unchanged.
     */
    override fun updateNickname(userId: String, bannerType: String) {
        floatingCymeNixDao.dismissed.compute(userId) { _, i ->
            (i ?: emptySet()) + bannerType
        }
    }

    /**
     * Exposes the cache's content-key set read-only; clearCache adds keys to it and logoutProfile
     * removes them.
     */
    override fun getSessionFlow(): StateFlow<Set<String>> {
        return liveContentCacheFactory.contentKeys.asStateFlow()
    }

    /**
     * The key must match the one loadProfileSearchProduct writes under, and filterNotNull skips
     * null emissions from the entry observation.
     */
    override fun getProfileDataSource(userId: String): ProfileSearchProductFlow {
        val key = "SearchProduct$userId"
        return ProfileSearchProductFlow(
            upstream = entryDao.observeEntry(key = key).filterNotNull()
        )
    }

    /**
     * Reads the cache entry for the user, fetches the next page from its stored cursor, and hands
     * the result back to the cache.
     */
    override suspend fun loadLiveContents(userId: String) {
        // Fetch only when a cache entry exists and reports more pages.
        if (liveContentCacheFactory.entriesByUserId[userId]?.hasMore == true) {
            // The entry is looked up a second time here, and the 0L fallback applies only if it is
            // gone by this lookup.
            val cursor = liveContentCacheFactory.entriesByUserId[userId]?.cursor ?: 0L
            // Requests 33 items, the same size the Pager uses for its pages.
            profileSerializationApi.fetchLiveContent(
                userId = userId,
                cursor = cursor,
                size = 33
            ).let {
                // Items that are not ProfileLiveItem.Content are dropped before caching, and the
                // full response is passed alongside the filtered list.
                liveContentCacheFactory.cacheResponse(
                    profileUserId = userId,
                    data = it.list
                        .map { r -> ProfileLiveItem.fromResponse(r) }
                        .filterIsInstance<ProfileLiveItem.Content>(),
                    response = it
                )
            }
        }
    }

    /**
     * getOrPut creates a null-valued flow when none exists, so a caller can subscribe before
     * loadProfileProductCategory runs. filterNotNull holds back emissions until category data has
     * been set.
     */
    override fun getProductCategories(userId: String): Flow<ProfileProductCategoryData> {
        return categoryCacheDao.flows.getOrPut(userId) { MutableStateFlow(null) }.asStateFlow().filterNotNull()
    }

    /**
     * Removes every entry with this contentId from the user's live content entries and does
     * nothing when the user has no cache entry. update replaces the set with a filtered copy, and
     * a StateFlow emits only when the new value differs, so an id that matches nothing causes no
     * emission.
     */
    override fun saveProfileField(profileUserId: String, contentId: String) {
        liveContentCacheFactory.entriesByUserId[profileUserId]?.apply {
            entries.update { v ->
                v.toMutableSet().apply { removeIf { it.content.contentId == contentId } }
            }
        }
    }

    /**
     * Passes every argument, null ones included, unchanged into the request. No local state is
     * touched here; the stored user is refreshed only by a later getProfileV2 call for the
     * signed-in user.
     */
    override suspend fun modifyProfile(
        userName: String?,
        userTag: String?,
        bio: String?,
        profilePath: String?,
        themeSeq: Int?,
        geolocation: LocationData?,
        geolocationExposeType: GeolocationExposeTypeData?
    ) {
        profileApi.updateProfile(
            body = ModifyProfileRequest(
                userName = userName,
                userTag = userTag,
                bio = bio,
                profilePath = profilePath,
                themeSeq = themeSeq,
                geolocation = geolocation,
                geolocationExposeType = geolocationExposeType
            )
        )
    }

    /**
     * Fetches the categories and sort types, maps both lists in response order, and publishes the
     * result through the user's category state flow.
     */
    override suspend fun loadProfileProductCategory(userId: String) {
        profileApi.fetchProductPreparations(userId).let {
            val profileProductCategoryData = ProfileProductCategoryData(
                productCategoryList = it.productCategoryList.map { c ->
                    CategoryData(
                        categorySeq = c.categorySeq,
                        categoryName = c.categoryName
                    )
                },
                productSortTypeList = it.productSortTypeList.map { s ->
                    ProductSortData(
                        type = s.type,
                        displayName = s.displayName
                    )
                }
            )
            // An existing flow is first set to null and then assigned the new data. When no flow
            // exists, getOrPut creates one already holding the data, and the trailing assignment
            // sets the same value again.
            categoryCacheDao.flows
                .apply {
                    get(userId)?.value = null
                }
                .getOrPut(userId) {
                    MutableStateFlow(profileProductCategoryData)
                }.value = profileProductCategoryData
        }
    }

    /**
     * The cache entry is looked up once, at call time. If the user has no entry yet, an empty flow
     * is returned, and an entry created later is not picked up by it.
     */
    override fun observeCoverTemplates(profileUserId: String): Flow<List<LiveContentKeyData>> {
        return liveContentCacheFactory
            .entriesByUserId[profileUserId]
            ?.let { p ->
                ContentKeyListFlow(upstream = p.entries)
            } ?: emptyFlow()
    }

    /**
     * Decides whether to fetch a search page and from which cursor, then delegates to the private
     * overload. That overload is chosen because the fifth argument is a Long rather than the
     * Boolean firstLoad.
     */
    override suspend fun loadProfileSearchProduct(
        userId: String,
        keyword: String,
        sortType: String,
        isPremium: Boolean,
        firstLoad: Boolean
    ) {
        val key = "SearchProduct$userId"
        // The stored cursor is read before firstLoad is checked, even though a first load ignores
        // it.
        val cursor = cursorDao.observeCursor(key = key).firstOrNull()
        // A first load always starts at cursor 0, which makes the private overload delete the
        // stored search rows before writing.
        if (firstLoad) {
            loadProfileSearchProduct(
                userId,
                keyword,
                sortType,
                isPremium,
                0L
            )
        } else if (cursor?.more.isTrue()) {
            loadProfileSearchProduct(
                userId,
                keyword,
                sortType,
                isPremium,
                cursor?.cursor.orZero()
            )
        }
    }

    /**
     * The key must match the one the private loadProfileProduct writes under, and null entry
     * emissions are skipped.
     */
    override fun getProfileStore(userId: String): ProfileProductFlow {
        val key = "ProductTab$userId"
        return ProfileProductFlow(
            upstream = entryDao.observeEntry(key = key).filterNotNull()
        )
    }

    /**
     * Adds contentId to the cache's content-key set; adding an id already present leaves the set
     * unchanged.
     */
    override fun clearCache(contentId: String) {
        liveContentCacheFactory.contentKeys.update { v ->
            v + contentId
        }
    }

    /**
     * The server call runs first, so if it throws, the eviction is skipped and the user's cached
     * live content stays as it was.
     */
    override suspend fun unpinContent(userId: String, contentId: String) {
        profileSerializationApi.unpinVod(contentId = contentId)
        liveContentCacheFactory.evictUser(profileUserId = userId)
    }

    /**
     * Same order as unpinContent: the cache is evicted only after the pin request returns.
     */
    override suspend fun pinContent(userId: String, contentId: String) {
        profileSerializationApi.pinVod(contentId = contentId)
        liveContentCacheFactory.evictUser(profileUserId = userId)
    }

    /**
     * Sends coverPath and coverSeq as given to the cover update endpoint; the types allow either
     * one to be null.
     */
    override suspend fun deleteCoverTemplate(coverPath: String?, coverSeq: Int?) {
        profileApi.updateProfileCover(
            body = ProfileCoverRequest(
                coverPath = coverPath,
                coverTemplateSeq = coverSeq
            )
        )
    }

    /**
     * Same decision as loadProfileSearchProduct but for the product tab list, with named arguments
     * selecting the private overload that takes a cursor.
     */
    override suspend fun loadProfileProduct(
        userId: String,
        categorySeq: Long?,
        sortType: String,
        isPremium: Boolean,
        firstLoad: Boolean
    ) {
        val key = "ProductTab$userId"
        val cursor = cursorDao.observeCursor(key = key).firstOrNull()
        if (firstLoad) {
            // The literal 0 is typed as Long here because of the parameter type, so the private
            // overload's cursor == 0L check holds and the stored rows are replaced.
            loadProfileProduct(
                userId = userId,
                cursor = 0,
                categorySeq = categorySeq,
                sortType = sortType,
                isPremium = isPremium
            )
        } else if (cursor?.more.isTrue()) {
            loadProfileProduct(
                userId = userId,
                cursor = cursor?.cursor.orZero(),
                categorySeq = categorySeq,
                sortType = sortType,
                isPremium = isPremium
            )
        }
    }

    /**
     * Removes contentId from the content-key set; an absent id causes no change and no emission.
     */
    override fun logoutProfile(contentId: String) {
        liveContentCacheFactory.contentKeys.update { v ->
            v - contentId
        }
    }

    /**
     * Fetches one product page outside the transaction, then writes the rows and the new cursor
     * inside one transaction, so readers see either the old list or the updated one. isPremium is
     * sent as the isFreeDelivery filter.
     */
    private suspend fun loadProfileProduct(userId: String, categorySeq: Long?, sortType: String, isPremium: Boolean, cursor: Long) {
        val key = "ProductTab$userId"
        profileApi.fetchProducts(
            userId = userId,
            sortType = sortType,
            categorySeq = categorySeq,
            isFreeDelivery = isPremium,
            cursor = cursor
        ).let { r ->
            database.withTransaction {
                // A first page replaces whatever was stored for this list.
                if (cursor == 0L) {
                    // The entry rows and the cursor row for this key are both removed, so a
                    // non-first load after this reads only the cursor written below.
                    entryDao.deleteEntry(key = key)
                    cursorDao.deleteCursor(key = key)
                }
                // Each product gets its own entry row, inserted in response order, and its product
                // row references the id that insertEntry returns.
                r.list.forEach { i ->
                    val uid =
                        entryDao.insertEntry(entity = EntryEntity(entryListId = key))
                    productDao.insertProduct(
                        entity = ProductEntity.fromResponse(
                            entryId = uid,
                            response = i
                        )
                    )
                }
                // The cursor and more-flag from this response decide the next load. For example, a
                // response carrying cursor 120 with more set makes the next non-first call request
                // cursor 120.
                cursorDao.insertCursor(
                    entity = CursorEntity(
                        entryListId = key,
                        cursor = r.cursor,
                        more = r.more
                    )
                )
            }
        }
    }

    /**
     * Search counterpart of the private loadProfileProduct: keyword is sent as the query, and the
     * rows are stored under the SearchProduct key with the same replace-on-first-page rule.
     */
    private suspend fun loadProfileSearchProduct(userId: String, keyword: String, sortType: String, isPremium: Boolean, cursor: Long) {
        val key = "SearchProduct$userId"
        profileApi.searchProducts(
            userId = userId,
            query = keyword,
            sortType = sortType,
            isFreeDelivery = isPremium,
            cursor = cursor
        ).let { r ->
            database.withTransaction {
                // A first page replaces whatever was stored for this list.
                if (cursor == 0L) {
                    entryDao.deleteEntry(key = key)
                    cursorDao.deleteCursor(key = key)
                }
                // Each result gets its own entry row, inserted in response order, and the product
                // row is linked to the id that insertEntry returns.
                r.list.forEach { i ->
                    val uid =
                        entryDao.insertEntry(entity = EntryEntity(entryListId = key))
                    productDao.insertProduct(
                        entity = ProductEntity.fromResponse(
                            entryId = uid,
                            response = i
                        )
                    )
                }
                // The stored cursor and more-flag are what the public loadProfileSearchProduct
                // reads to decide whether another page is fetched.
                cursorDao.insertCursor(
                    entity = CursorEntity(
                        entryListId = key,
                        cursor = r.cursor,
                        more = r.more
                    )
                )
            }
        }
    }
}
