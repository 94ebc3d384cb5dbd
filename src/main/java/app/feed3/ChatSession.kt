package app.feed3

import api.contentqna.FollowingApi
import app.adapters.EntityMapAdapter
import billing.consume.ActionConsumer
import billing.consume.EventConsumer
import app.cache.convert.Executor2
import app.callbacks.MapperFunction
import app.data.DeviceApi
import app.data.dao.FollowingDao
import app.data.dao.MappingFunction
import app.data.dao.ReservationPushDao
import app.data.dao.UserDao
import app.dispatch10.LambdaPredicateAdapter
import app.dispatch9.DispatchLambda
import app.dispatch9.OwnerDispatchFunction
import app.lambdas.UserIdActionLambda
import app.ui.callbacks.ListItemMapper
import userdata.UserEntityWriter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.AddFollowingRequestBody
import show.grip.data.api.apis.LivePushSubscriptionRequestBody
import show.grip.domain.model.Referrer

/**
 * Kept as a property because the constructor parameter followingDao is not stored.
 */
class ChatSession(myUserDao: UserEntityWriter, val followApi: FollowingApi, val userDao: UserDao, followingDao: FollowingDao, val reservationPushDao: ReservationPushDao, val transactionRunner: Executor2) : DeviceApi {

    val followingDaoRef = followingDao

    init {
        
        // Subscribes at construction. combineLatest emits only after both sources have emitted
        // once. distinctUntilChanged drops repeated identical pairs. The returned Disposable is
        // not kept, so nothing here ends the subscription.
        Flowables.combineLatest(
            myUserDao.getStateFlow().asFlowable(),
            followingDao.observeFollowings()
        ).observeOn(
            Schedulers.io()
        ).distinctUntilChanged().subscribe(
            LambdaPredicateAdapter(12, OwnerDispatchFunction(this, 18))
        )

    }

    override fun fetchDevice(
        userId: String
    ): Completable {
        
    // doOnComplete runs only after the API call succeeds, so local state is not touched on error.
    return followApi.fetchDevice(userId).doOnComplete(
            UserIdCompleteAction(userId, 1, this)
        )

    }

    override fun observeDevice(
        userId: String
    ): Flowable<*> {
        
    // distinctUntilChanged keeps subscribers from seeing the same mapped value twice in a row.
    return followingDaoRef.observeFollowingByUserId(userId).map(EntityMapAdapter(5, MappingFunction(0))).map(IndexedFunctionAdapter(1, MapperFunction(14))).distinctUntilChanged()

    }

    override fun fetchDeviceWithReferrer(
        userId: String,
        referrer: Referrer
    ): Completable {
        
    return followApi.addFollowing(
            AddFollowingRequestBody(
                userId,
                referrer.type,
                referrer.referrerId,
                emptyList()
            )
        ).doOnComplete(
            UserIdActionLambda(userId, 1, this)
        )

    }

    override fun deviceCache(): Completable {
        
    // The fetched followings are handled inside flatMap. The final value is discarded, so callers
    // get only completion.
    return followApi.getFollowings().flatMap(ActionConsumer(7, DispatchLambda(this, 11))).ignoreElement()

    }

    override fun fetchDeviceState(userId: String, change: Boolean): Completable {
        
    return followApi.updateFollowingPush(
            userId,
            LivePushSubscriptionRequestBody(change)
        ).doOnComplete(
            FollowingPushUpdateAction(this, userId, change)
        )

    }

    override fun updateDevices(
        userIds: List<String>,
        change: Boolean
    ): Completable {
        
    // fromAction defers the update until subscription, and subscribeOn moves it onto the io
    // scheduler.
    return Completable.fromAction(
            FollowingListUpdateRunnable(this, userIds, change)
        ).subscribeOn(Schedulers.io())

    }

    override fun observeDeviceState(userId: String): Flowable<*> {
        
    return followingDaoRef.observeFollowingByUserId(userId).map(EntityMapAdapter(5, MappingFunction(0))).map(EventConsumer(9, ListItemMapper(15))).distinctUntilChanged()

    }

    override fun deviceSession(): FollowingIdFlow {
        
    return FollowingIdFlow(followingDaoRef.getAllFollowingsFlow())

    }

    override fun syncDevice(userId: String, change: Boolean): Completable {
        
        // Same deferral and io scheduling as updateDevices, for one user id.
        return Completable.fromAction(
            ToggleFollowingRunnable(this, userId, change)
        ).subscribeOn(
            Schedulers.io()
        )

    }
}
