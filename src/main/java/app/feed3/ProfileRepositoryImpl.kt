package app.feed3

import api.AccountApi
import app.cache.KeyIdCache
import app.convert.toListMapper
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.data.dao.UserDao
import app.datastore.InquiryMarkStore
import app.data.InquiryRepository
import app.mapper.ProfileViewMapper
import app.mapper.ScheduleEntryMapper
import app.mapper.ThemeEntryMapper2
import app.mapper.UserEntityToUserMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import moreList.EntryDataStore
import userdata.UserEntityWriter
import show.grip.data.api.apis.LocationRequestBody
import show.grip.data.api.apis.ModifyProfileRequestBody
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.database.views.ScheduleEntryView
import show.grip.data.database.views.ThemeEntryView
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.domain.model.Location

/**
 * The profile repository on the local user tables and the new-mark store. Of its RxJava profile
 * service only the modify and a user's schedules have a known path ([AccountApi]); its other calls
 * (profile config, by tag, by id, by name, consumer profile, new marks, background themes) are named
 * in no Retrofit interface of the app and none of their paths is known, so the members that call
 * them fail with [NO_PROFILE_SERVICE].
 */
class ProfileRepositoryImpl(
    val myUserDao: UserEntityWriter,
    val profileApi: AccountApi,
    val userDao: UserDao,
    val moreListDao: MoreListDao,
    val entryDao: CommentEntryDao2,
    val profileViewToProfile: ProfileViewMapper,
    val userEntityToConsumerProfile: UserEntityToUserMapper,
    val inquiryCountCacheDao: InquiryMarkStore,
    val entryListIdGenerator: KeyIdCache,
    val themeEntryViewToThemeEntry: ThemeEntryMapper2,
    val scheduleEntryDataStore: EntryDataStore<ScheduleEntryResponse>,
    val scheduleEntryViewToScheduleEntry: ScheduleEntryMapper,
) : InquiryRepository {
    /**
     * The profile config comes from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryCount(): Single<Any> {
        return Single.error(noProfileService())
    }

    override fun fetchInquiryReply(userId: String): Flowable<Any> {
        // Reemits on every change of the stored user row, mapped to a consumer profile.
        return userDao.observeUserById(userId).map { userEntityToConsumerProfile.map(it) }
    }

    override fun fetchInquiryAttachment(userId: String): Flowable<Any> {
        // The list id is derived from the user id, so each user's schedules sit under their own
        // list.
        val entryListId = entryListIdGenerator.idFor("SchedulesByUserId$userId")
        return entryDao.observeScheduleEntries(entryListId).map {
            @Suppress("UNCHECKED_CAST")
            scheduleEntryViewToScheduleEntry.toListMapper().map(it as List<ScheduleEntryView>)
        }
    }

    /**
     * The profile by tag comes from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryStatus(userTag: String): Single<Any> {
        return Single.error(noProfileService())
    }

    /**
     * Refreshing the own profile fetches it from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryList(): Completable {
        return Completable.error(noProfileService())
    }

    override fun getInquiryNewMark(): Completable {
        // The mark count work runs on subscribe, not when this method is called.
        return Completable.fromAction { inquiryCountCacheDao.mark.accept(InquiryNewMarkCount(0, 0)) }
    }

    /**
     * The new-mark counts come from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryMarks(): Completable {
        return Completable.error(noProfileService())
    }

    override fun submitInquiry(userId: String): Completable {
        // The fetched schedules replace the ones stored under this userId's list before completion;
        // the response value itself is dropped.
        return profileApi.refreshProfile(userId).doOnSuccess { scheduleEntryDataStore.persistEntries(entryListIdGenerator.idFor("SchedulesByUserId$userId"), true, it) }.ignoreElement()
    }

    /**
     * The background themes are loaded from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryEnabled(force: Boolean): Completable {
        return Completable.error(noProfileService())
    }

    /**
     * The consumer profile comes from the profile service (its endpoint is named nowhere).
     */
    override fun deleteInquiry(userId: String): Completable {
        return Completable.error(noProfileService())
    }

    override fun observeInquiryNewCount(): Flowable<InquiryNewMarkCount> {
        // Exposes the cached new mark count as a Flowable for Rx callers.
        return inquiryCountCacheDao.mark.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun createInquiry(introduction: String?, profileImage: String?, count: String?, website: String?, location: Int?, value: Location?): Completable {
        // Null string parts of the location are sent as empty strings; address and coordinates are
        // passed unchanged.
        val body = if (value != null) {
            LocationRequestBody(
                value.latitude,
                value.longitude,
                value.roadAddress ?: "",
                value.address,
                value.addressDetail ?: "",
                value.address1Depth ?: "",
                value.address2Depth ?: "",
                value.address3Depth ?: "",
            )
        } else {
            // No location means no location body in the request.
            null
        }
        // The own profile is observed again only after the modify call succeeds.
        return profileApi.modifyProfile(ModifyProfileRequestBody(introduction, profileImage, count, website, location, body)).andThen(observeInquiryList())
    }

    override fun observeInquiryUser(userId: String): Completable {
        // Clears the user's new-inquiry flag on the io scheduler.
        return userDao.observeUserEntity(userId).subscribeOn(Schedulers.io())
    }

    /**
     * The profile by name comes from the profile service (its endpoint is named nowhere).
     */
    override fun observeInquiryType(userName: String): Single<Any> {
        return Single.error(noProfileService())
    }

    /**
     * The profile by id comes from the profile service (its endpoint is named nowhere).
     */
    override fun updateInquiry(userId: String): Completable {
        return Completable.error(noProfileService())
    }

    override fun observeInquiryFlow(): Flowable<Any> {
        val entryListId = this.entryListIdGenerator.idFor("ProfileBackgroundTheme")
        // Each found theme list row is expanded into a stream tied to the same list id.
        return this.moreListDao.findByEntryListId(entryListId).flatMapPublisher {
            entryDao.observeThemeEntries(entryListId).map {
                @Suppress("UNCHECKED_CAST")
                themeEntryViewToThemeEntry.toListMapper().map(it as List<ThemeEntryView>)
            }
        }
    }

    override fun clearInquiryCache(): Flowable<Any> {
        // The own user's profile, again after each change of the own user or of the profile.
        return myUserDao.observeMyUserId().filterNotNull().asFlowable()
            .switchMap { userDao.observeProfileById(it) }
            .map { profileViewToProfile.map(it) }
    }

    override fun fetchInquiryDetail(userId: String): Flowable<Any> {
        // Each emitted profile view is mapped to the domain profile.
        return userDao.observeProfileById(userId).map { profileViewToProfile.map(it) }
    }

    private fun noProfileService() = UnsupportedOperationException(NO_PROFILE_SERVICE)

    companion object {
        const val NO_PROFILE_SERVICE = "No endpoint of the RxJava profile service for this call (named nowhere)"
    }
}
