/*
 * Keeps a local table of followed users in step with a remote following service. Calls that change
 * a follow go to the network first, and only when that request completes do they write the
 * matching rows through transactionRunner, so a failed request leaves local rows as they were. The
 * sync calls write locally on the IO scheduler without any request. The observers read the same
 * DAO stream, reduce it to one boolean per user and drop repeated values.
 */
package app.feed3

import api.contentqna.FollowingApi
import app.cache.convert.Executor2
import app.data.DeviceApi
import app.data.dao.FollowingDao
import app.data.dao.ReservationPushDao
import app.data.dao.UserDao
import userdata.UserEntityWriter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.data.api.apis.AddFollowingRequestBody
import show.grip.data.api.apis.LivePushSubscriptionRequestBody
import show.grip.data.database.entities.FollowingEntity
import show.grip.domain.model.Referrer
import java.util.Optional

class ChatSession(myUserDao: UserEntityWriter, val followApi: FollowingApi, val userDao: UserDao, val followingDao: FollowingDao, val reservationPushDao: ReservationPushDao, val transactionRunner: Executor2) : DeviceApi {

    override fun fetchDevice(
        userId: String
    ): Completable {
        
    // Unfollows remotely and deletes the local row only after success; on error the subscriber
    // gets the error and the row stays.
    return followApi.removeFollowing(userId).doOnComplete {
            transactionRunner.execute { followingDao.deleteFollowingById(userId) }
        }

    }

    override fun observeDevice(
        userId: String
    ): Flowable<Any> {
        
    // Emits true while a row exists for userId and false when the list is empty. Only the first
    // row is looked at, and repeats are dropped, so true, true, false arrives as true, false.
    return followingDao.observeFollowingByUserId(userId).map { Optional.ofNullable(it.firstOrNull()) }.map<Any> { it.isPresent }.distinctUntilChanged()

    }

    override fun fetchDeviceWithReferrer(
        userId: String,
        referrer: Referrer
    ): Completable {
        
    // The request carries the referrer's type and id, and an empty list as its last field.
    return followApi.addFollowing(
            AddFollowingRequestBody(
                userId,
                referrer.type,
                referrer.referrerId,
                emptyList()
            )
        ).doOnComplete {
            // After success, the row is stored with live push on and any reservation push under
            // the same id is removed, both in one transaction.
            transactionRunner.execute {
                followingDao.updateFollowing(FollowingEntity(userId, true))
                reservationPushDao.deleteByReservationId(userId)
            }
        }

    }

    override fun deviceCache(): Completable {
        
    // The fetched followings replace the stored ones in one transaction. The final value is
    // discarded, so callers get only completion.
    return followApi.getFollowings().map { response ->
            transactionRunner.execute {
                followingDao.deleteAllFollowings()
                for (following in response.followings) {
                    followingDao.updateFollowing(FollowingEntity(following.userId, following.livePush))
                }
            }
        }.ignoreElement()

    }

    override fun fetchDeviceState(userId: String, change: Boolean): Completable {
        
    // The local push flag changes only once the remote update has completed.
    return followApi.updateFollowingPush(
            userId,
            LivePushSubscriptionRequestBody(change)
        ).doOnComplete {
            transactionRunner.execute { followingDao.updateFollowingState(userId, change) }
        }

    }

    override fun updateDevices(
        userIds: List<Any?>,
        change: Boolean
    ): Completable {
        
    // Nothing is written when change is false. Each element is cast to String, so a non-String
    // element throws inside the action.
    return Completable.fromAction {
            transactionRunner.execute {
                if (change) {
                    for (userId in userIds) {
                        followingDao.updateFollowing(FollowingEntity(userId as String, true))
                    }
                }
            }
        }.subscribeOn(Schedulers.io())

    }

    override fun observeDeviceState(userId: String): Flowable<Any> {
        
    // Emits the first row's livePush flag, or false when there is no row, so "not followed" and
    // "push off" both read as false.
    return followingDao.observeFollowingByUserId(userId).map { Optional.ofNullable(it.firstOrNull()) }.map<Any> { it.orElse(null)?.livePush ?: false }.distinctUntilChanged()

    }

    override fun deviceSession(): FollowingIdFlow {
        
    return FollowingIdFlow(followingDao.getAllFollowingsFlow())

    }

    override fun syncDevice(userId: String, change: Boolean): Completable {
        
        // Local only: true stores the row with push on, false deletes it; the work runs on the IO
        // scheduler when subscribed.
        return Completable.fromAction {
            transactionRunner.execute {
                if (change) {
                    followingDao.updateFollowing(FollowingEntity(userId, true))
                } else {
                    followingDao.deleteFollowingById(userId)
                }
            }
        }.subscribeOn(
            Schedulers.io()
        )

    }
}
