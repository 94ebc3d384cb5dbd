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
import app.cache.convert.Executor2
import app.data.dao.FollowingDao
import app.data.dao.ScheduleDao
import app.mapper2.ConsumerProfileToTuple
import app.mapper2.ProfileMapper
import app.mapper2.ScheduleMapper
import app.model7.UserNameModifiable
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.rx3.rxCompletable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.responses.ProfileResponse
import show.grip.data.api.responses.ThemeEntryResponse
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
 * The profile repository on the local user tables and the new-mark store, over the RxJava profile
 * service ([AccountApi]: modify, schedules, profile by id and by tag, consumer profile, new marks,
 * background themes) and the profile service's two user-name checks ([profileService]).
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
    val followingDao: FollowingDao,
    val scheduleDao: ScheduleDao,
    val profileResponseToProfileTuple: ProfileMapper,
    val scheduleResponseToScheduleEntity: ScheduleMapper,
    val transactionRunner: Executor2,
    val themeEntryDataStore: EntryDataStore<ThemeEntryResponse>,
    val profileService: data.profile.remote.ProfileApi,
) : InquiryRepository {
    /**
     * The profile config: how many days a user name change takes and how many of them remain.
     */
    override fun observeInquiryCount(): Single<Any> {
        return rxSingle<Any> { profileService.checkUserNameModifiable().let { UserNameModifiable(it.maxDays, it.remainDays) } }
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
     * The id of the user with this tag.
     */
    override fun observeInquiryStatus(userTag: String): Single<Any> {
        return profileApi.observerProfileByTag(userTag).map<Any> { it.userId }
    }

    override fun observeInquiryList(): Completable {
        // The stored own user's profile, fetched once and stored as updateInquiry stores it; the own
        // user's identity fields then take the fetched ones.
        return myUserDao.observeMyUserId().filterNotNull().asFlowable().firstOrError().flatMapCompletable { userId ->
            profileApi.observerProfileById(userId).doOnSuccess(::updateToDb).flatMapCompletable { response ->
                rxCompletable {
                    myUserDao.updateEntity {
                        it.copy(userId = response.userId, tag = response.userTag, name = response.userName, type = response.userType, profileUrl = response.profileUrl)
                    }
                }
            }
        }
    }

    override fun getInquiryNewMark(): Completable {
        // The mark count work runs on subscribe, not when this method is called.
        return Completable.fromAction { inquiryCountCacheDao.mark.accept(InquiryNewMarkCount(0, 0)) }
    }

    override fun observeInquiryMarks(): Completable {
        // The fetched counts replace the cached new mark count.
        return profileApi.fetchProfileSettings()
            .doOnSuccess { inquiryCountCacheDao.mark.accept(InquiryNewMarkCount(it.newReceivedInquiryCount, it.newSentInquiryCount)) }
            .ignoreElement()
    }

    override fun submitInquiry(userId: String): Completable {
        // The fetched schedules replace the ones stored under this userId's list before completion;
        // the response value itself is dropped.
        return profileApi.refreshProfile(userId).doOnSuccess { scheduleEntryDataStore.persistEntries(entryListIdGenerator.idFor("SchedulesByUserId$userId"), true, it) }.ignoreElement()
    }

    // force skips the stored theme check and goes on with cursor 0.
    override fun observeInquiryEnabled(force: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor("ProfileBackgroundTheme")
        // With force the stored row is never read; otherwise an absent row or one without more pages
        // yields an empty Maybe and nothing is fetched.
        val cursor: Maybe<Long> = if (force) Maybe.just(0L) else moreListDao.findByEntryListId(entryListId).filter { it.more }.map { it.cursor }
        // The first page replaces the stored themes; a later page adds to them.
        return cursor.flatMapCompletable { from ->
            profileApi.getBackgroundThemes(from).doOnSuccess { themeEntryDataStore.saveMoreList(entryListId, it, from == 0L) }.ignoreElement()
        }
    }

    override fun deleteInquiry(userId: String): Completable {
        // The fetched consumer profile updates the user's stored row (or adds one); the response
        // itself is dropped.
        return profileApi.fetchProfileImage(userId).doOnSuccess { userDao.upsertConsumerProfile(ConsumerProfileToTuple.toTuple(it)) }.ignoreElement()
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
     * Whether the user name is still free.
     */
    override fun observeInquiryType(userName: String): Single<Any> {
        return rxSingle<Any> { profileService.getUniqueUserName(userName).ret }
    }

    override fun updateInquiry(userId: String): Completable {
        // The response is written by updateToDb before completion.
        return profileApi.observerProfileById(userId).doOnSuccess(::updateToDb).ignoreElement()
    }

    /** Stores the profile and its live push flag, and its schedule when it has one, in one transaction. */
    private fun updateToDb(response: ProfileResponse) = transactionRunner.execute {
        userDao.upsertProfile(profileResponseToProfileTuple.map(response))
        followingDao.updateFollowingState(response.userId, response.livePush)
        response.schedule?.let { scheduleDao.insert(scheduleResponseToScheduleEntity.map(it)) }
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
}
