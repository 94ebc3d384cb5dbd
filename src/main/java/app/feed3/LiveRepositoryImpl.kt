/*
 * Backs the live-broadcast screens by combining local DAOs, the live REST APIs and per-live
 * Firestore documents. Most streams start from observeLiveEntity, which watches the stored live
 * row and picks a Firestore data source from its region. Each caller then switchMaps into one
 * collection of that source and maps the entities to domain models. These streams emit nothing
 * until a live row exists, so entering a live through updateUserPassword, which stores the row via
 * saveToDb, comes first. Chat echoes, catch results, roulette boards and the watch state pass
 * through the two subjects below and through shared cache-store streams.
 */
package app.feed3

import api.contentqna.LiveInteractionApi
import api.contentqna.LiveMessageApi
import app.cache.convert.Executor2
import app.common2.toBufferedFlowable
import app.convert.toListMapper
import app.convert.toOptional
import app.convert.toOptionalMapper
import app.data.UserRepository
import app.data.dao.ActivatedProductDao
import app.data.dao.LiveCouponDao
import app.data.dao.LiveDao
import app.data.dao.RouletteTicketDao
import app.data.dao.UserDao
import app.datastore.CacheStore
import app.mapper.ActivatedProductFirestoreMapper
import app.mapper.ActivatedProductMapper
import app.mapper.GroupPurchaseMapper
import app.mapper.LikeMapper
import app.mapper.LimitQuantityMapper
import app.mapper.LiveCatchEventResultMapper
import app.mapper.LiveCouponMapper
import app.mapper.LiveStateMapper
import app.mapper.LiveSysInfoMapper
import app.mapper.LiveViewMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper.NotificationFirestoreMapper
import app.mapper.PutInCartMapper
import app.mapper.ReceivedCouponMapper
import app.mapper.RouletteResultMapper
import app.mapper.TimeDealFirestoreEntityMapper
import app.mapper2.ActivatedProductEntityMapper
import app.mapper2.ClickEventResultToCacheMapper
import app.mapper2.LiveCouponEntityListMapper
import app.mapper2.LiveEntityMapper
import app.mapper2.LocationFirestoreMapper
import app.mapper2.RouletteBoardMapper
import app.mapper2.RouletteMapper
import app.mapper2.UserTupleMapper
import app.model7.ActivatedProduct
import app.model7.ChatMessage
import app.model7.WatchState
import data.live.firestore.LiveFirestoreDataSourceSelector
import device.DeviceInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.rxSingle
import show.grip.data.api.apis.ChatReportParam
import show.grip.data.api.apis.ChatReportRequestBody
import show.grip.data.api.apis.IncreaseLikeRequestBody
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.responses.LiveResponse
import show.grip.data.database.entities.ActivatedProductEntity
import show.grip.data.database.entities.LiveCouponEntity
import show.grip.data.database.entities.RouletteTicketTuple
import show.grip.data.database.views.LiveView
import show.grip.domain.model.LiveActivatedInfo
import show.grip.domain.model.ReportType
import show.grip.domain.model.Roulette
import show.grip.domain.model.UserBadge
import userdata.UserEntityWriter
import java.util.Optional

class LiveRepositoryImpl(
    val myUserDao: UserEntityWriter,
    val liveCommonApi: LiveMessageApi,
    val liveApi: LiveInteractionApi,
    val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    val liveDao: LiveDao,
    val userDao: UserDao,
    val liveCouponDao: LiveCouponDao,
    val rouletteDao: RouletteTicketDao,
    val liveCacheDao: CacheStore,

    val liveResponseToLiveEntity: LiveEntityMapper,
    val clickEventResultResponseToLiveCatchEventResultCacheEntity: ClickEventResultToCacheMapper,
    val liveCatchEventResultCacheEntityToLiveCatchEventResult: LiveCatchEventResultMapper,
    val userResponseToUserTuple: UserTupleMapper,
    val liveViewToLive: LiveViewMapper,
    val messageFirestoreEntityToMessage: MessageFirestoreEntityMapper,
    val notificationFirestoreEntityToNotification: NotificationFirestoreMapper,
    val likeFirestoreEntityToLike: LikeMapper,
    val liveStateFirestoreEntityToLiveState: LiveStateMapper,
    val activatedProductFirestoreEntityToActivatedProduct: ActivatedProductFirestoreMapper,
    val receivedCouponFirestoreEntityToReceivedCoupon: ReceivedCouponMapper,
    val liveResponseToLiveCouponEntityList: LiveCouponEntityListMapper,
    val liveCouponEntityToLiveCoupon: LiveCouponMapper,
    val liveSysInfoFirestoreEntityToLiveSysInfo: LiveSysInfoMapper,
    val timeDealFirestoreEntityToTimeDeal: TimeDealFirestoreEntityMapper,
    val groupPurchaseFirestoreEntityToGroupPurchase: GroupPurchaseMapper,
    val limitQuantityFirestoreEntityToLimitQuantity: LimitQuantityMapper,
    val putInCartFirestoreEntityToPutInCart: PutInCartMapper,
    val transactionRunner: Executor2,
    val liveResponseToRouletteEntity: RouletteMapper,
    val rouletteEntityToRoulette: app.mapper.RouletteMapper,
    val rouletteResultResponseToRouletteResult: RouletteResultMapper,
    val rouletteBoardResponseToRouletteBoardCacheEntity: RouletteBoardMapper,
    val rouletteBoardCacheEntityToRouletteBoard: app.mapper.RouletteBoardMapper,
    val locationFirestoreEntityToLocationAttribute: LocationFirestoreMapper,
    val device: DeviceInfo,
    val activatedProductResponseToActivatedProductEntity: ActivatedProductEntityMapper,
    val activatedProductEntityToActivatedProduct: ActivatedProductMapper,
    val activatedProductDao: ActivatedProductDao,
) : UserRepository {

    val entriesByLiveId = HashMap<String, CompositeDisposable>()

    // Receives every outgoing chat message before its send request is made. A PublishSubject
    // replays nothing, so only subscribers already attached through observeUserList see a given
    // message.
    val messageSubject = PublishSubject.create<ChatMessage>()

    // Receives a message only after its send request has succeeded, unlike messageSubject. It is
    // exposed through observeUserCurrent.
    val defaultImage = PublishSubject.create<ChatMessage>()

    // Streams the catch-event results that updateUserField pushes into the cache store.
    // onBackpressureLatest drops all but the newest result when the consumer lags. hide() keeps
    // callers from reaching the underlying source, and each cache entity is mapped to a domain
    // result.
    override fun fetchUserName() =
        liveCacheDao.liveCatchResults
            .onBackpressureLatest()
            .subscribeOn(Schedulers.io())
            .hide()
            .map { cacheEntity ->
                liveCatchEventResultCacheEntityToLiveCatchEventResult.map(cacheEntity)
            }

    // Follows the live's likes in its Firestore source. switchMap cancels the old subscription
    // whenever observeLiveEntity picks a new source, so likes from two regions never interleave.
    override fun fetchUserImage(liveId: String) =
        observeLiveEntity(liveId)
            .switchMap { dataSource -> dataSource.observeLikes(liveId) }
            .map { like -> likeFirestoreEntityToLike.map(like) }

    // Deletes every stored live when subscribed. No scheduler is set here, so it runs on the
    // subscriber's thread, whereas getUserProfile moves its delete to the io scheduler.
    override fun observeUserAge(): Completable {
        return Completable.fromAction {
            liveDao.deleteAll()
        }
    }

    // Returns the cache store's flag stream unchanged.
    override fun observeUserLogin(): Flowable<Boolean> {
        return liveCacheDao.flag
    }

    // Resets the watch state to Idle. Idle is not Completed, so the next saveToDb may set a fresh
    // state again.
    override fun clearUserSession() {
        liveCacheDao.cacheBuilder.update { WatchState.Idle.INSTANCE }
    }

    // Reads the current watch state without subscribing; the result may be null.
    override fun getUserCurrent(): WatchState? {
        return liveCacheDao.cacheBuilder.value
    }

    // Follows the coupons the given user received in the live, re-subscribing on the new source
    // when the region changes.
    override fun updateUserNickname(
        liveId: String,
        userId: String
    ) = observeLiveEntity(liveId)
        .switchMap { dataSource -> dataSource.observeReceivedCoupons(liveId, userId) }
        .map { coupon -> receivedCouponFirestoreEntityToReceivedCoupon.map(coupon) }

    // Deletes one stored live on the io scheduler. Streams built on observeLiveEntity for that id
    // emit nothing more until the live is stored again, because missing rows are filtered out.
    override fun getUserProfile(liveId: String): Completable {
        return Completable.fromAction {
            liveDao.delete(liveId)
        }.subscribeOn(Schedulers.io())
    }

    // Watches the live's roulette ticket row. Nothing is emitted while no row exists, and each
    // later change is mapped to a Roulette.
    override fun fetchUserEmail(
        liveId: String
    ) = rouletteDao.findRouletteTicket(liveId)
        .filterNotNull()
        .asFlowable()
        .map { rouletteEntity ->
            rouletteEntityToRoulette.map(rouletteEntity) as Roulette
        }

    // Watches the stored coupons of the live and maps each list element by element. An empty list
    // is emitted as an empty list.
    override fun fetchUserPhone(
        liveId: String
    ) = (liveCouponDao.getCouponsByLiveId(liveId) as Flow<List<LiveCouponEntity>>)
        .asFlowable()
        .map(liveCouponEntityToLiveCoupon.toListMapper()::map)

    // Emits the stored live as a domain live on every row change, skipping the periods when the
    // row is absent.
    override fun fetchUserAddress(
        liveId: String
    ) = (liveDao.observeLive(liveId) as Flow<LiveView?>).filterNotNull()
        .asFlowable()
        .map { liveView ->
            liveViewToLive.map(liveView)
        }

    // Follows the current user's badges in the live. distinctUntilChanged keeps a repeated equal
    // user from restarting the inner stream, while a different user switches to that user's
    // badges. Each badge code becomes a UserBadge, and a null badge list yields an empty Optional.
    override fun observeUserBadges(liveId: String): Flowable<Optional<List<UserBadge>>> {
        return myUserDao.getStateFlow().filterNotNull()
            .asFlowable()
            .distinctUntilChanged()
            .switchMap { myUser ->
                observeLiveEntity(liveId)
                    .switchMap { dataSource -> dataSource.observeLiveUserBadges(liveId, myUser.userId) }
                    .map { badges -> badges.map { it.badges?.map(UserBadge::fromCode) } }
            }
    }

    // Stores an entered live: its owner, the live and its activated product in one transaction,
    // then the watch state (a first watch keeps its view threshold; a live already watched stays so).
    fun saveToDb(response: LiveResponse) {
        // The owner, the live and its activated product are written in one transaction, so the
        // live row never appears without its owner.
        transactionRunner.execute {
            userDao.upsertUser(userResponseToUserTuple.toUserTuple(response.owner, response.userType))
            liveDao.insertLive(liveResponseToLiveEntity.map(response))
            // Without an activated product in the response, nothing is inserted and any product
            // already stored for the live is left alone.
            response.activatedProduct?.let { product ->
                runBlocking {
                    // runBlocking holds the transaction's thread until the suspending insert
                    // finishes, so the insert lands inside the transaction.
                    activatedProductDao.insertActivatedProduct(activatedProductResponseToActivatedProductEntity.map(product))
                }
            }
        }
        // Once the state is Completed it is never replaced. For example, from Idle a first-watch
        // response with a threshold of 30000 ms sets NotWatched(30000).
        if (liveCacheDao.cacheBuilder.value !is WatchState.Completed) {
            liveCacheDao.cacheBuilder.update {
                if (response.isLiveFirstWatch) WatchState.NotWatched(response.firstLiveViewThresholdMillis)
                else WatchState.Completed.INSTANCE
            }
        }
    }

    // Picks the Firestore data source for the live and re-emits only when the source type changes.
    fun observeLiveEntity(liveId: String) =
        (liveDao.observeLive(liveId) as Flow<LiveView?>).filterNotNull()
            .asFlowable()
            .map { liveView -> Optional.ofNullable(liveView.liveEntity.region) }
            .distinctUntilChanged()
            .map { region ->
                liveFirestoreDataSourceProvider.sourceFor(region.orElse(null))
            }

    // Sends the score as the body of the live's like request; the Completable reports only success
    // or error.
    override fun submitUserReport(
        score: Int,
        liveId: String
    ): Completable {
        return liveApi.likeLive(liveId, IncreaseLikeRequestBody(score))
    }

    override fun getActivatedProduct(liveId: String): Flowable<Optional<ActivatedProduct>> {
        // The cached product is emitted once and then removed, followed by the live Firestore updates.
        val cached = rxSingle {
            // firstOrNull reads the current row once instead of observing it, so the cached part
            // completes after a single value.
            val entity: ActivatedProductEntity? = (activatedProductDao.observeActivatedProduct(liveId) as Flow<ActivatedProductEntity?>).firstOrNull()
            if (entity != null) {
                // The row is removed once read, so a later call does not emit the same product
                // again.
                activatedProductDao.deleteActivatedProduct(entity)
            }
            // With no stored row, the mapped result is an empty Optional, which is still emitted
            // before the remote updates.
            activatedProductEntityToActivatedProduct.toOptionalMapper().map(entity.toOptional())
        }.toFlowable()
        // Firestore updates of the activated product, re-subscribed on the new source when the
        // region changes.
        val remote = observeLiveEntity(liveId)
            .switchMap { dataSource -> dataSource.observeActivatedProduct(liveId) }
            .map(activatedProductFirestoreEntityToActivatedProduct.toOptionalMapper()::map)
        // concat subscribes to the remote stream only after the cached Single completes, so the
        // cached value always arrives first.
        @Suppress("UNCHECKED_CAST")
        return Flowable.concat(cached, remote) as Flowable<Optional<ActivatedProduct>>
    }

    // Asks the API for the user's activated live and keeps only its live id.
    override fun getUserStatus(
        userId: String
    ) = liveApi.getLiveActivated(userId)
        .map { response ->
            LiveActivatedInfo(response.liveId)
        }

    // Joins the roulette event and maps the response to a roulette result.
    override fun getUserRelation(
        liveId: String,
        eventId: String
    ) = liveApi.joinRoulette(liveId, eventId)
        .map { response ->
            rouletteResultResponseToRouletteResult.map(response)
        }

    // Exposes the local echoes of messages about to be sent (see messageSubject).
    override fun observeUserList(): Flowable<ChatMessage> {
        return messageSubject.toBufferedFlowable()
    }

    // On success the click result is pushed into the cache's catch-result stream, which
    // fetchUserName delivers. A failed request pushes nothing, and the caller sees only completion
    // or the error.
    override fun updateUserField(
        liveId: String,
        eventId: String
    ): Completable {
        return liveApi.clickEvent(liveId, eventId)
            .doOnSuccess { response ->
                liveCacheDao.liveCatchResults.onNext(
                    clickEventResultResponseToLiveCatchEventResultCacheEntity.map(response)
                )
            }
            .ignoreElement()
    }

    // The message must carry a hash. A null hash throws while the request body is built, after the
    // message has already been pushed to messageSubject.
    override fun updateUserDetail(
        liveId: String,
        message: ChatMessage
    ): Completable {
        // Echoing before the request lets the message show at once. This happens even if the
        // request later fails.
        messageSubject.onNext(message)
        return liveCommonApi.sendMessage(
            liveId,
            MessageRequestBody(message.message, message.hash!!)
        ).doOnSuccess {
            // Only a message the server accepted reaches defaultImage.
            defaultImage.onNext(message)
        }
            .ignoreElement()
    }

    // Exposes the messages whose send succeeded.
    override fun observeUserCurrent(): Flowable<ChatMessage> {
        return defaultImage.toBufferedFlowable()
    }

    // Follows the live's state document and maps each snapshot to a domain live state.
    override fun fetchUserIcon(liveId: String) =
        observeLiveEntity(liveId)
            .switchMap { dataSource -> dataSource.observeLiveState(liveId) }
            .map { liveState -> liveStateFirestoreEntityToLiveState.map(liveState) }

    // Follows the live's message list, restarting the Firestore subscription on every emission of
    // the user state. There is no distinctUntilChanged here, unlike observeUserBadges.
    override fun observeUserItems(liveId: String): Flowable<List<ChatMessage>> {
        return myUserDao.getStateFlow().filterNotNull()
            .asFlowable()
            .switchMap { _ ->
                observeLiveEntity(liveId)
                    .switchMap { dataSource -> dataSource.observeMessages(liveId) }
                    .map(messageFirestoreEntityToMessage.toListMapper()::map)
            }
    }

    // GetLive: the live of the id, as fetchUserAddress gives it.
    override fun observeUserInfo(userId: String): Flowable<Any> = fetchUserAddress(userId).map { it }

    // The notices of the live's Firestore "info" document, once (the mapping LiveInfoMapTask does).
    override fun observeLiveNoticeList(liveId: String): Single<Any> =
        observeLiveEntity(liveId)
            .switchMap { dataSource -> dataSource.observeLiveInfo(liveId) }
            .firstOrError()
            .map { liveInfo -> liveInfo.noticeInformationList.map { it.toDomain() } }

    // Pings the live; the request needs only the live id.
    override fun removeUserFriend(liveId: String): Completable {
        return liveApi.pingLive(liveId)
    }

    // The live's config request, which LiveStatusSwitchUseCase repeats until it goes through: the
    // live ping (R8's getLiveStatus, the live API's one request keyed by the live id alone).
    override fun requestLiveConfig(liveId: String): Completable = removeUserFriend(liveId)

    // Keeps the stored live in step with its Firestore "info" document: each update is written to
    // the live's row in one transaction (LiveInfoMapTask kind 0); a missing publish time is 0.
    override fun getUserHistory(userId: String): Completable =
        observeLiveEntity(userId)
            .switchMap { dataSource -> dataSource.observeLiveInfo(userId) }
            .doOnNext { liveInfo ->
                transactionRunner.execute {
                    // Arguments go in the order updateLive declares. The notices are copied into
                    // an ArrayList, and a missing location is passed as null.
                    liveDao.updateLive(
                        userId, liveInfo.title, liveInfo.coverUrl, liveInfo.description,
                        ArrayList(liveInfo.noticeInformationList.map { it.toDomain() }), liveInfo.playbackUrl,
                        liveInfo.productCount, liveInfo.publishedAt ?: 0L,
                        liveInfo.geolocationInfo?.let(locationFirestoreEntityToLocationAttribute::map),
                        liveInfo.sponsorship,
                    )
                }
            }
            .ignoreElements()

    // The live's messages once (the first message list of its Firestore source), as messages.
    override fun fetchUserAlarm(liveId: String): Flowable<Any> =
        observeLiveEntity(liveId)
            .switchMap { dataSource -> dataSource.observeMessages(liveId).take(1) }
            .map { messages -> messageFirestoreEntityToMessage.toListMapper().map(messages) }

    // Follows the live's system-info document and maps each snapshot.
    override fun fetchLiveStatus(
        liveId: String
    ) = observeLiveEntity(liveId)
        .switchMap { dataSource -> dataSource.observeSysInfo(liveId) }
        .map { sysInfo -> liveSysInfoFirestoreEntityToLiveSysInfo.map(sysInfo) }

    // Follows the live's time-deal document and maps each snapshot.
    override fun fetchUserGroup(
        liveId: String
    ) = observeLiveEntity(liveId)
        .switchMap { dataSource -> dataSource.observeTimeDeal(liveId) }
        .map { timeDeal -> timeDealFirestoreEntityToTimeDeal.map(timeDeal) }

    // Every group-purchase snapshot is wrapped in a present Optional, so this stream never emits
    // an empty one.
    override fun fetchGroupPurchase(
        liveId: String
    ) = observeLiveEntity(liveId)
        .switchMap { dataSource -> dataSource.observeGroupBuying(liveId) }
        .map { groupPurchase -> Optional.of(groupPurchaseFirestoreEntityToGroupPurchase.map(groupPurchase)) }

    // Follows the live's limited-quantity document and maps each snapshot.
    override fun fetchUserPoint(
        liveId: String
    ) = observeLiveEntity(liveId)
        .switchMap { dataSource -> dataSource.observeLimitQuantity(liveId) }
        .map { limitQuantity -> limitQuantityFirestoreEntityToLimitQuantity.map(limitQuantity) }

    // The signed-in user only gates the start: the notifications are read by live id alone. Each
    // new user emission restarts the subscription.
    override fun fetchUserHistory(
        liveId: String
    ) = myUserDao.getStateFlow().filterNotNull()
        .asFlowable()
        .switchMap { myUser ->
            observeLiveEntity(liveId)
                .switchMap { dataSource -> dataSource.observeNotifications(liveId) }
        }
        .map { notification -> notificationFirestoreEntityToNotification.map(notification) }

    // Follows the current user's put-in-cart entries in the live, switching to the new user's
    // entries when the user changes.
    override fun fetchUserSetting(
        liveId: String
    ) = myUserDao.getStateFlow().filterNotNull()
        .asFlowable()
        .switchMap { myUser ->
            observeLiveEntity(liveId)
                .switchMap { dataSource -> dataSource.observePutInCart(liveId, myUser.userId) }
        }
        .map { putInCart -> putInCartFirestoreEntityToPutInCart.map(putInCart) }

    // Takes the first mapped message list as a Single. firstOrError fails if the stream completes
    // before emitting.
    override fun observeUserState(liveId: String): Single<List<ChatMessage>> {
        return myUserDao.getStateFlow().filterNotNull()
            .asFlowable()
            .switchMap { _ ->
                observeLiveEntity(liveId)
                    .switchMap { dataSource -> dataSource.observeMessages(liveId) }
            }
            .map(messageFirestoreEntityToMessage.toListMapper()::map)
            .firstOrError()
    }

    // Requests the coupon for the live with an empty body.
    override fun blockUser(liveId: String, couponId: String): Completable {
        return liveApi.giveLiveCoupon(liveId, couponId, Unit)
    }

    // Builds the chat report from the report type's code and the reported message. accountId and
    // couponId may be null and are passed as given.
    override fun reportUser(
        liveId: String,
        userId: String,
        message: String,
        reportType: ReportType,
        accountId: String?,
        messageCreatedAt: Long,
        couponId: Long?,
    ): Completable {
        return liveApi.reportChat(
            ChatReportRequestBody(
                reportType.code,
                accountId,
                ChatReportParam(liveId, userId, message, messageCreatedAt, couponId),
            ),
        )
    }

    // Streams the roulette boards that updateUserEmail pushes into the cache. onBackpressureBuffer
    // keeps every board when the consumer lags, unlike the latest-only catch results.
    override fun fetchUserSummary() =
        liveCacheDao.rouletteBoards
            .onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .hide()
            .map { cacheEntity ->
                rouletteBoardCacheEntityToRouletteBoard.map(cacheEntity)
            }

    // Entering the live stores three things in order: its coupons, then saveToDb (owner, live,
    // product and watch state), then the roulette row. An exception in one step skips the later
    // ones and errors the Completable.
    override fun updateUserPassword(
        liveId: String,
        deviceId: String
    ): Completable {
        return liveApi.updateLiveUser(liveId, Unit)
            .doOnSuccess { response ->
                liveCouponDao.insertCoupons(*liveResponseToLiveCouponEntityList.map(response).toTypedArray())
            }
            .doOnSuccess(::saveToDb)
            .doOnSuccess { response ->
                rouletteDao.insertRoulette(liveResponseToRouletteEntity.map(response))
            }
            .ignoreElement()
    }

    // Follows the current user's location document in the live and maps it to a location
    // attribute.
    override fun observeUserEmailAlt(
        liveId: String
    ) = myUserDao.getStateFlow().filterNotNull()
        .asFlowable()
        .switchMap { myUser ->
            observeLiveEntity(liveId)
                .switchMap { dataSource -> dataSource.observeLocation(liveId, myUser.userId) }
        }
        .map { location -> locationFirestoreEntityToLocationAttribute.map(location) }

    // On success the roulette board is pushed into the cache for fetchUserSummary; a failed
    // request pushes nothing.
    override fun updateUserEmail(liveId: String, eventId: String): Completable {
        return liveApi.getRouletteBoard(liveId, eventId)
            .doOnSuccess { response ->
                liveCacheDao.rouletteBoards.onNext(
                    rouletteBoardResponseToRouletteBoardCacheEntity.map(response)
                )
            }
            .ignoreElement()
    }

    // Deletes one stored coupon of the live on the io scheduler.
    override fun getUserCard(liveId: String, couponId: String): Completable {
        return Completable.fromAction {
            liveCouponDao.deleteCoupon(liveId, couponId)
        }.subscribeOn(Schedulers.io())
    }

    // Records the roulette ticket counts of an event from the given values, on the io scheduler.
    override fun getUserPage(
        liveId: String,
        eventId: String,
        id: Int,
        categoryId: Int,
        entryFieldId: Long?
    ): Completable {
        return Completable.fromAction {
            // The ticket counts and the remaining duration are kept in the live's roulette row; the
            // duration is written only when one is given, before the tickets (RouletteTicketRunnable).
            val tuple = RouletteTicketTuple(eventId, liveId, id, categoryId, entryFieldId)
            // With a null entryFieldId only the tickets are written and any stored duration is
            // kept.
            if (entryFieldId != null) rouletteDao.upsertRemainDuration(tuple)
            // The same tuple is used for both upserts.
            rouletteDao.upsertTickets(tuple)
        }.subscribeOn(Schedulers.io())
    }
}
