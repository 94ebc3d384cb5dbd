package app.feed3

import app.adapter.SingleMapAdapter
import app.adapter.SingleResultAdapter
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.callback4.PredicateDelegate
import app.common2.FlowInterop
import app.data.ProfileApi
import app.data.dao.CommentEntryDao2
import app.data.dao.FollowingDao
import app.data.dao.MoreListDao
import app.data.dao.ScheduleDao
import app.data.dao.UserDao
import app.datastore.InquiryMarkStore
import app.datastore.MoreListChecks
import app.dispatch8.LambdaDispatcher
import app.dispatch8.ReceiverCallback
import app.dispatch8.ReceiverCallbackDispatcher
import app.dispatch9.FunctionDispatcher
import app.data.InquiryRepository
import app.factory2.CallbackDispatcher
import live.viewmodel2.PredicateAdapter
import app.functional.CallbackDispatcher2
import app.grip.callbacks.FunctionReferenceAdapter
import app.imagepicker.EventRefFunction
import app.imagepicker.NavigationRefFunction
import app.join.callbacks.MappingLambda
import app.mapper.ProfileViewMapper
import app.mapper.ScheduleEntryMapper
import app.mapper.ThemeEntryMapper2
import app.mapper.UserEntityToUserMapper
import app.mapper2.ConsumerProfileToTuple
import app.mapper2.ProfileMapper
import app.mapper2.ScheduleMapper
import app.mapping.MultiCaseFunction
import app.rentenix.viewmodel.ActionHandler
import app.rentenix.viewmodel.ConsumerFunctionAdapter
import app.rentenix.viewmodel.ForwardingFilter
import app.profile.TagProfileMapping
import app.rx.convert.FlowConvert
import app.search.UserNameMapping
import app.settings.ProfileConfigMapping
import moreList.EntryDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import live.viewmodel2.FlowableSwitchAdapter
import live.viewmodel2.FunctionAdapter2
import live.viewmodel2.FunctionAdapter3
import live.viewmodel2.LambdaCallback
import userdata.UserEntityWriter
import show.grip.data.api.apis.LocationRequestBody
import show.grip.data.api.apis.ModifyProfileRequestBody
import show.grip.data.api.responses.ScheduleEntryResponse
import show.grip.data.api.responses.ThemeEntryResponse
import show.grip.domain.model.InquiryNewMarkCount
import show.grip.domain.model.Location

class ProfileRepositoryImpl(
    val myUserDao: UserEntityWriter,
    val profileApi: ProfileApi,
    val userDao: UserDao,
    val scheduleDao: ScheduleDao,
    val moreListDao: MoreListDao,
    val entryDao: CommentEntryDao2,
    val followingDao: FollowingDao,
    val profileResponseToProfileTuple: ConsumerProfileToTuple,
    val consumerProfileResponseToConsumerProfileTuple: ProfileMapper,
    val profileViewToProfile: UserEntityToUserMapper,
    val userEntityToConsumerProfile: ProfileViewMapper,
    val scheduleResponseToScheduleEntity: ScheduleMapper,
    val transactionRunner: Executor2,
    val inquiryCountCacheDao: InquiryMarkStore,
    val entryListIdGenerator: KeyIdCache,
    val themeEntryDataStore: EntryDataStore<ThemeEntryResponse>,
    val themeEntryViewToThemeEntry: ThemeEntryMapper2,
    val scheduleEntryDataStore: EntryDataStore<ScheduleEntryResponse>,
    val scheduleEntryViewToScheduleEntry: ScheduleEntryMapper,
) : InquiryRepository {
    /**
     * Loads the profile config from the API and maps it to the returned value.
     */
    override fun fetchInquirySettings(): Single<*> {
        return profileApi.getProfileConfig().map(SingleMapAdapter(13, ProfileConfigMapping(17)))
    }

    override fun fetchInquiryReply(userId: String): Flowable<*> {
        // Reemits on every change of the stored user row, mapped to a consumer profile.
        return userDao.observeUserById(userId).map(ForwardingFilter(9,
            NavigationRefFunction(userEntityToConsumerProfile, 4)
        ))
    }

    override fun fetchInquiryAttachment(userId: String): Flowable<*> {
        // The list id is derived from the user id, so each user's schedules sit under their own
        // list.
        val entryListId = entryListIdGenerator.idFor("SchedulesByUserId$userId")
        return entryDao.getEntriesByEntryListId(entryListId).map(ScheduleListAdapter(1, LambdaDispatcher(this, 13)))
    }

    override fun observeInquiryStatus(userTag: String): Single<*> {
        return profileApi.observerProfileByTag(userTag).map(PredicateFunctionAdapter2(2,
            TagProfileMapping(17)
        ))
    }

    override fun observeInquiryList(): Completable {
        // Runs on each change of the own-user state flow and completes only when the
        // flatMapCompletable inner work and the source complete.
        return FlowConvert.toFlowable(myUserDao.getStateFlow()).w().flatMapCompletable(TaggedFunctionAdapter(4, CallbackDispatcher2(this, 12)))
    }

    override fun getInquiryNewMark(): Completable {
        // The mark count work runs on subscribe, not when this method is called.
        return Completable.fromAction(InquiryMarkCountTask(this))
    }

    override fun observeInquiryMarks(): Completable {
        // Settings are mapped first, then the result drives the completable step handled through
        // this repository.
        return profileApi.fetchProfileSettings()
            .map(SwitchConsumerAdapter(1, MappingLambda(16)))
            .flatMapCompletable(CalnoFenRenderers(7, CallbackDispatcher(this, 18)))
    }

    override fun submitInquiry(userId: String): Completable {
        // The refreshed profile is handled for this userId before completion; the response value
        // itself is dropped.
        return profileApi.refreshProfile(userId).doOnSuccess(ConsumerFunctionAdapter(5, MultiCaseFunction(4, this, userId))).ignoreElement()
    }

    // force skips the stored theme check and goes on with id 0.
    override fun observeInquiryEnabled(force: Boolean): Completable {
        val entryListId = entryListIdGenerator.idFor("ProfileBackgroundTheme")
        // With force the stored row is never read; otherwise an absent or filtered out row yields
        // an empty Maybe and nothing downstream runs.
        val maybe: Maybe<Long> = if (force) {
            Maybe.just(0L)
        } else {
            moreListDao.findByEntryListId(entryListId).w()
                .filter(PredicateAdapter(16, MoreListChecks(17)))
                .map(FunctionAdapter3(9, FunctionDispatcher(20)))
        }
        // The same list id used for the lookup is passed on, so the follow-up step writes to the
        // same theme list.
        return maybe.flatMapCompletable(ActionHandler(12, LongHashHelper(1, entryListId, this)))
    }

    override fun deleteInquiry(userId: String): Completable {
        // Only the side effect on success matters; the fetched image response is discarded.
        return profileApi.fetchProfileImage(userId).doOnSuccess(ConsumerFunctionAdapter2(1, ReceiverCallbackDispatcher(this))).ignoreElement()
    }

    override fun observeInquiryNewCount(): Flowable<InquiryNewMarkCount> {
        // Exposes the cached new mark count flow as a Flowable for Rx callers.
        return FlowInterop.toFlowable(inquiryCountCacheDao.newMarkCount)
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
        // Subscription to the user entity happens on the scheduler kz.a_2.c.
        return userDao.observeUserEntity(userId).subscribeOn(kz.a_2.c)
    }

    override fun observeInquiryType(userName: String): Single<*> {
        return profileApi.fetchProfileByName(userName).map(SingleResultAdapter(9, UserNameMapping(22)))
    }

    override fun updateInquiry(userId: String): Completable {
        // The response is written through the updateToDb reference before completion.
        return profileApi.observerProfileById(userId).doOnSuccess(PredicateDelegate(5, ProfileUpdateHandler(1, this, ProfileRepositoryImpl::class.java, "updateToDb", "updateToDb(Lshow/grip/data/api/responses/ProfileResponse;)Lkotlin/Unit;", 8))).ignoreElement()
    }

    override fun observeInquiryFlow(): Flowable<*> {
        val entryListId = this.entryListIdGenerator.idFor("ProfileBackgroundTheme")
        // Each found theme list row is expanded into a stream tied to the same list id.
        return this.moreListDao.findByEntryListId(entryListId).w().flatMapPublisher(LambdaCallback(12,
            MoreListFlatMapper(this, entryListId)
        ))
    }

    override fun clearInquiryCache(): Flowable<*> {
        return FlowConvert.toFlowable(myUserDao.getStateFlow())
            .Y(FlowableSwitchAdapter(16, EventRefFunction(userDao, 5)))
            .map(FunctionAdapter2(14, FunctionReferenceAdapter(profileViewToProfile, 6)))
    }

    override fun fetchInquiryDetail(userId: String): Flowable<*> {
        // Each emitted profile view is mapped to the domain profile.
        return userDao.observeProfileById(userId).map(
            ObservableExpandMap(5, ReceiverCallback(profileViewToProfile, 6))
        )
    }

}
