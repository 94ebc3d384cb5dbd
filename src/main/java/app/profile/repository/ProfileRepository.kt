/*
 * Declares the profile layer's data operations without implementing them. Members come in three
 * shapes: suspend get calls that return data, non-suspending calls that return flows or stores for
 * a key, and suspend load, pin and modify calls that return nothing. Most members name their
 * inputs only as str, str2, l or z, so callers must keep the argument order exactly as declared.
 */
package app.profile.repository

import androidx.paging.PagingData
import app.profile.CoverTemplateData
import app.profile.FloatingBanner
import app.profile.ProfileInfoData
import app.profile.ProfileProductCategoryData
import app.profile.ProfileV2Data
import app.profile.ScheduleData
import co.dalleno.profile.data.model.GeolocationExposeTypeData
import co.dalleno.profile.data.model.LocationData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import profile.live2.LiveContentKeyData
import profile.live2.ProfileLiveItem
import profilehome.ProfileHomeData

/**
 * Profile data access, keyed mostly by a profile id string.
 */
interface ProfileRepository {
    /**
     * May return null when nothing is cached for the given key.
     */
    fun getCachedProfile(str: String): FloatingBanner?

    fun getProfileDataSource(str: String): ProfileSearchProductFlow

    /**
     * Takes no key, unlike most members here.
     */
    fun getProfileId(): String

    /**
     * Because this is a StateFlow, a new collector first receives the current set of strings.
     */
    fun getSessionFlow(): StateFlow<Set<String>>

    fun getProfileStore(str: String): ProfileProductFlow

    fun saveProfileField(str: String, str2: String)

    fun updateNickname(str: String, str2: String)

    /**
     * Suspends and returns nothing; no live contents come back from this call itself.
     */
    suspend fun loadLiveContents(str: String)

    fun clearCache(str: String)

    /**
     * Both parameters are nullable.
     */
    suspend fun deleteCoverTemplate(coverPath: String?, coverBgSeq: Int?)

    suspend fun loadFloatingBanner(str: String)

    /**
     * Takes the same two strings as pinContent.
     */
    suspend fun unpinContent(str: String, str2: String)

    suspend fun getProfileInfos(str: String): ProfileInfoData

    suspend fun getCoverTemplates(): List<CoverTemplateData>

    suspend fun getProfileHome(str: String): ProfileHomeData

    suspend fun getProfileV2(str: String): ProfileV2Data

    suspend fun getSchedulesBy(str: String): List<ScheduleData>

    fun getProductCategories(str: String): Flow<ProfileProductCategoryData>

    fun observeCoverTemplates(str: String): Flow<List<LiveContentKeyData>>

    /**
     * Returns PagingData, so each emission is a paged snapshot meant for a Paging consumer.
     */
    fun observeProfileState(str: String): Flow<PagingData<ProfileLiveItem>>

    /**
     * Every field is nullable. A null most likely leaves that field unchanged, but the interface
     * does not state it.
     */
    suspend fun modifyProfile(
        intro: String?,
        job: String?,
        nickname: String?,
        profilePath: String?,
        coverBgSeq: Int?,
        geolocationInfoData: LocationData?,
        geolocationExposeTypeData: GeolocationExposeTypeData?
    )

    suspend fun loadProfileProductCategory(str: String)

    /**
     * The Long is the only nullable argument.
     */
    suspend fun loadProfileProduct(str: String, l: Long?, str2: String, z: Boolean, z2: Boolean)

    suspend fun loadProfileSearchProduct(str: String, str2: String, str3: String, z: Boolean, z2: Boolean)

    suspend fun pinContent(str: String, str2: String)

    fun logoutProfile(str: String)
}
