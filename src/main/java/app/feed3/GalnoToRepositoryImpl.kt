package app.feed3

import api.contentqna.LiveBroadcastApi
import api.contentqna.LiveMessageApi
import app.data.LiveRepository
import app.data.dao.GalnoToDao
import app.datastore.CountHolder
import app.galnoto.log.GalnoToLog
import app.cache.convert.Executor2
import app.convert.toListMapper
import app.data.dao.UserDao
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.main.navigation.AppContextHolder
import app.mapper.GalnoToMapper
import app.mapper.GalnoToPrepareMapper
import app.mapper.LikeMapper
import app.mapper.LiveStateMapper
import app.mapper.LiveSysInfoMapper
import app.mapper.NotificationFirestoreMapper
import app.mapper.SellerTipMapper
import app.rtmp.RtmpStreamInfo
import io.reactivex.rxjava3.core.BackpressureStrategy
import recording.StreamKey2
import show.grip.data.api.apis.LiveLogRequestBody
import show.grip.domain.model.UserBadge
import app.mapper.LimitQuantityMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper2.GalnoToEntityMapper
import app.mapper2.LocationFirestoreMapper
import app.model7.ChatMessage
import app.model7.GalnoTo
import app.prefs2.NoticeInfoBuilder
import app.prefs2.PrompterModePrefs
import app.prefs2.TorvaDexPrefs
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import show.grip.data.api.apis.BlockChatRequestBody
import show.grip.data.api.apis.CreateLiveRequestBody
import show.grip.data.api.apis.LocationRequestBody
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.apis.ModifyLiveRequestBody
import show.grip.data.api.responses.GalnoToResponse
import show.grip.domain.model.BlockType
import show.grip.domain.model.LiveType
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.SellerTip
import timber.log.Timber as Logger
import ui.rx.LiveFirestoreDataSource
import java.util.Optional

/**
 * The streamer's own live cast: the stored live cast row, its chat messages, chat blocks and
 * creation and edits on the live API, the latest notices, the prompter mode and the count of
 * saleable products.
 */
class GalnoToRepositoryImpl(
    val liveCommonApi: LiveMessageApi,
    val liveApi: LiveBroadcastApi,
    val galnoToDao: GalnoToDao,
    val galnoToViewToGalnoTo: GalnoToMapper,
    val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    val messageFirestoreEntityToMessage: MessageFirestoreEntityMapper,
    val torvaDexPrefs: TorvaDexPrefs,
    val ownerDao: UserDao,
    val galnoToMapper: GalnoToEntityMapper,
    val locationMapper: LocationFirestoreMapper,
    val prompterModePrefs: PrompterModePrefs,
    val transactionRunner: Executor2,
    val limitQuantityFirestoreEntityToLimitQuantity: LimitQuantityMapper,
    val liveStateMapper: LiveStateMapper = LiveStateMapper(),
    val liveSysInfoMapper: LiveSysInfoMapper = LiveSysInfoMapper(),
    val notificationMapper: NotificationFirestoreMapper = NotificationFirestoreMapper(),
    val likeMapper: LikeMapper = LikeMapper(),
    val galnoToPrepareMapper: GalnoToPrepareMapper = GalnoToPrepareMapper(SellerTipMapper()),
) : LiveRepository {

    // Messages the server answered with code 406 go back here.
    val messageSubject = PublishSubject.create<ChatMessage>()

    val productCount = CountHolder()

    // The Firestore syncs of each created live cast, by live id.
    val cache = mutableMapOf<String, CompositeDisposable>()

    override fun fetchLiveStatus(id: String): Flowable<GalnoTo> =
        galnoToDao.observeGalnoTo(id)
            .doOnNext { galnoToView ->
                Logger.tag("GalnoToRepositoryImpl")
                Logger.d("galnoToView : $galnoToView")
            }
            .map { galnoToViewToGalnoTo.map(it) }

    // Picks the Firestore data source for the live cast by its region, re-emitting only when it changes.
    fun observe(liveId: String): Flowable<LiveFirestoreDataSource> =
        galnoToDao.observeGalnoTo(liveId)
            .map { galnoToView -> Optional.ofNullable(galnoToView.galnoToEntity.region) }
            .distinctUntilChanged()
            .map { region -> liveFirestoreDataSourceProvider.sourceFor(region.orElse(null)) }

    /** The live cast's chat messages (its Firestore message lists, as messages). */
    @Suppress("UNCHECKED_CAST")
    override fun observeLiveMembers(id: String): Flowable<List<Any>> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeMessages(id) }
            .map(messageFirestoreEntityToMessage.toListMapper()::map) as Flowable<List<Any>>

    override fun updateLiveDetail(id: String, message: ChatMessage): Completable =
        liveCommonApi.sendMessage(id, MessageRequestBody(message.message, message.hash!!))
            .doOnSuccess { response ->
                if (response.code == 406) {
                    messageSubject.onNext(message)
                }
            }
            .ignoreElement()

    override fun blockLiveUser(id: String, targetId: String, type: BlockType): Completable =
        liveApi.blockChat(id, targetId, BlockChatRequestBody(type.code))

    /** Checks an uploaded cover image path (`UploadCoverUseCase`). */
    override fun validateCoverImage(path: String): Single<Any> = liveApi.validateCoverImage(path).map { it }

    /** Reads the count of saleable products into [productCount]. */
    override fun clearLiveCache(): Completable =
        liveApi.getSaleableProductCount()
            .doOnSuccess { response -> productCount.countSubject.onNext(response.count) }
            .ignoreElement()

    /** Keeps the notices last given as the latest ones, one per notice type; no notices clears them all. */
    @Suppress("UNCHECKED_CAST")
    override fun updateLiveOrder(ids: List<*>?): Completable =
        Completable.fromAction {
            val noticeList = ids as List<NoticeInformation>?
            if (noticeList.isNullOrEmpty()) {
                torvaDexPrefs.clear()
            } else {
                torvaDexPrefs.torvaDex.set(TorvaDexPrefs.contentOf(noticeList, NoticeInformationType.LIVE_INTRODUCTION))
                torvaDexPrefs.benefitNotice.set(TorvaDexPrefs.contentOf(noticeList, NoticeInformationType.BENEFIT))
                torvaDexPrefs.deliveryNotice.set(TorvaDexPrefs.contentOf(noticeList, NoticeInformationType.DELIVERY))
                torvaDexPrefs.sizeNotice.set(TorvaDexPrefs.contentOf(noticeList, NoticeInformationType.SIZE))
            }
        }

    /** Modifies the live: the arguments are those of [ModifyLiveRequestBody], the live id first. */
    @Suppress("UNCHECKED_CAST")
    override fun createLiveRoom(
        title: String,
        thumbnail: String?,
        images: List<*>?,
        description: String?,
        tags: List<*>?,
        recording: List<*>?,
        location: Location?,
        b: Boolean,
        b2: Boolean,
        img2: List<*>,
    ): Completable =
        liveApi.modifyLive(
            title,
            ModifyLiveRequestBody(
                thumbnail,
                images as List<NoticeInformation>?,
                description,
                tags as List<String>?,
                recording as List<Long>?,
                location,
                b,
                b2,
                img2 as List<String>,
            ),
        )

    /**
     * Creates the live: the arguments are those of [CreateLiveRequestBody] (`CreateLiveUseCase`'s
     * order). The created live cast is stored and then kept in step with its Firestore documents.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateLiveRoom(
        type: LiveType,
        title: String?,
        images: List<*>?,
        tags: List<*>?,
        description: String?,
        extras: List<*>?,
        media: List<*>?,
        location: Location?,
    ): Completable =
        liveApi.createLive(
            CreateLiveRequestBody(
                type.code,
                title,
                images as List<NoticeInformation>?,
                tags as List<SellerTip>?,
                description,
                extras as List<String>?,
                media as List<String>?,
                location?.let {
                    LocationRequestBody(
                        it.latitude, it.longitude, it.roadAddress.orEmpty(), it.address, it.addressDetail.orEmpty(),
                        it.address1Depth.orEmpty(), it.address2Depth.orEmpty(), it.address3Depth.orEmpty(),
                    )
                },
            ),
        )
            .doOnSuccess(::saveToDb)
            .doOnSuccess { response -> sync(response.liveId) }
            .ignoreElement()

    /** Stores the live cast with its owner in one transaction. */
    fun saveToDb(response: GalnoToResponse) {
        transactionRunner.execute {
            val owner = response.owner
            ownerDao.upsertUserBasic(
                owner.userId, owner.userName, owner.userTag, owner.profileUrl,
                owner.live, owner.monthlySeller, owner.newbie, owner.sellerGrade,
            )
            galnoToDao.insertGalnoToEntity(galnoToMapper.map(response))
        }
    }

    // Keeps the stored live cast's like count, user count and info in step with its Firestore
    // documents; syncing the same live again replaces the earlier streams.
    fun sync(liveId: String) {
        cache.remove(liveId)?.dispose()
        val disposables = CompositeDisposable()
        observe(liveId)
            .switchMap { dataSource -> dataSource.observeMbulkOnce(liveId) }
            .subscribeOn(Schedulers.io())
            .doOnNext { likeCount -> galnoToDao.deleteCastEntry(likeCount, liveId) }
            .ignoreElements()
            .subscribe()
            .addTo(disposables)
        observe(liveId)
            .switchMap { dataSource -> dataSource.observeMbulkCount(liveId) }
            .subscribeOn(Schedulers.io())
            .doOnNext { accUserCount -> galnoToDao.updateCastStatus(accUserCount, liveId) }
            .ignoreElements()
            .subscribe()
            .addTo(disposables)
        observe(liveId)
            .switchMap { dataSource -> dataSource.observeLiveInfo(liveId) }
            .subscribeOn(Schedulers.io())
            .doOnNext { liveInfo -> transactionRunner.execute(LiveInfoTask(this, liveId, liveInfo)) }
            .ignoreElements()
            .subscribe()
            .addTo(disposables)
        cache[liveId] = disposables
    }

    /** The live cast's limited-quantity sale (`GalnoToUseCase2`'s `LimitQuantity`). */
    override fun fetchLiveUser(id: String): Flowable<Any> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeLimitQuantity(id) }
            .map { limitQuantity -> limitQuantityFirestoreEntityToLimitQuantity.map(limitQuantity) }

    /** Tells the server the broadcast started (`GalnoToUseCase5`). */
    override fun observeLiveNotice(id: String): Completable = liveApi.updateLiveOnAir(id, Unit)

    /** The latest notices kept by [updateLiveOrder], in the order introduction, benefit, delivery, size. */
    override fun observeLiveNoticeList(): Single<Any> =
        Single.fromCallable {
            NoticeInfoBuilder().invoke(
                torvaDexPrefs.torvaDex.get(),
                torvaDexPrefs.benefitNotice.get(),
                torvaDexPrefs.deliveryNotice.get(),
                torvaDexPrefs.sizeNotice.get(),
            )
        }

    /** Turns the prompter mode on or off. */
    override fun observeLiveEnabled(enabled: Boolean): Completable =
        Completable.fromAction { prompterModePrefs.promptMode.set(enabled) }

    /** The live cast's state (its Firestore "state" document). */
    override fun fetchLiveChannel(id: String): Flowable<Any> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeLiveState(id) }
            .map { state -> liveStateMapper.map(state) }

    /** The stored live cast's ingest address (stream url and name), its Wi-Fi bitrate, no local recording. */
    override fun fetchLiveStream(id: String): Flowable<Any> =
        fetchLiveStatus(id)
            .map<Any> { galnoTo -> RtmpStreamInfo(galnoTo.streamUrl, galnoTo.streamName, galnoTo.security, galnoTo.wifiBitrate, StreamKey2("", false)) }
            .distinctUntilChanged()

    /** The live cast's Firestore "info" document. */
    override fun getLiveInfo(id: String): Flowable<Any> =
        observe(id).switchMap { dataSource -> dataSource.observeLiveInfo(id) }

    /** Tells the server the broadcast went to the background. */
    override fun getLiveBlock(id: String): Completable = liveApi.updateLiveBackground(id, Unit)

    /** The live cast's system information (its Firestore "sysInfo" document). */
    override fun fetchLiveSession(id: String): Flowable<Any> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeSysInfo(id) }
            .map { sysInfo -> liveSysInfoMapper.map(sysInfo) }

    /** The count of saleable products last read by [clearLiveCache]. */
    override fun observeLiveUser(): Flowable<Any> = productCount.countSubject.toFlowable(BackpressureStrategy.LATEST).map { it }

    /** The live cast's notifications. */
    override fun fetchLiveNotice(id: String): Flowable<Any> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeNotifications(id) }
            .map { notification -> notificationMapper.map(notification) }

    /** The badges of the live cast's owner in the live cast. */
    override fun fetchLiveBadge(id: String): Flowable<Any> =
        fetchLiveStatus(id)
            .map { galnoTo -> galnoTo.owner.userId }
            .distinctUntilChanged()
            .switchMap { ownerId ->
                observe(id)
                    .switchMap { dataSource -> dataSource.observeLiveUserBadges(id, ownerId) }
                    .map { badges -> badges.map { it.badges?.map(UserBadge::fromCode) } }
            }

    /** The likes the live cast receives. */
    override fun fetchLiveGift(id: String): Flowable<Any> =
        observe(id)
            .switchMap { dataSource -> dataSource.observeLikes(id) }
            .map { like -> likeMapper.map(like) }

    /** The stored live cast's owner. */
    override fun observeLiveProfile(id: String): Flowable<Any> =
        fetchLiveStatus(id).map<Any> { galnoTo -> galnoTo.owner }.distinctUntilChanged()

    /** Whether the device's network is Wi-Fi, sent again on each change of the default network. */
    override fun observeLiveNetwork(): Flowable<Any> =
        Flowable.create<Any>({ emitter ->
            val connectivity = AppContextHolder.context.getSystemService(ConnectivityManager::class.java)
            fun isWifi() = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
                ?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
            val callback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) = emitter.onNext(isWifi())
                override fun onLost(network: Network) = emitter.onNext(isWifi())
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) = emitter.onNext(isWifi())
            }
            emitter.onNext(isWifi())
            connectivity.registerDefaultNetworkCallback(callback)
            emitter.setCancellable { connectivity.unregisterNetworkCallback(callback) }
        }, BackpressureStrategy.LATEST).distinctUntilChanged()

    /** Sends the broadcast's state log (device, camera, bitrate, frames, attached media) to the server. */
    override fun observeLiveBlockType(id: String, log: GalnoToLog): Completable {
        val camera = log.cameraLog
        return liveApi.logLive(
            id,
            LiveLogRequestBody(
                os = log.deviceLog.operatingSystemVersion,
                appVersion = log.deviceLog.gripAppVersionName,
                deviceModel = log.deviceLog.hardwareName,
                networkType = log.deviceLog.connectionType,
                cameraType = if (camera.isDual) "dual" else if (camera.isFront) "front" else "back",
                fps = log.frameLog.perSecond.toFloat(),
                buf = log.frameLog.cacheSize,
                recommendBitrate = log.bitrateLog.originalMbps,
                currentBitrate = log.bitrateLog.currentMbps,
                networkState = log.bitrateLog.networkState.ordinal,
                deviceTemperatureLevel = log.deviceLog.temperatureLevel,
                isCharging = log.deviceLog.isCharging,
                attachMedia = log.attachMedia?.mediaName.orEmpty(),
                message = listOf(log.filterLog, log.prompterModeLog).joinToString(", ") { it.describe() },
            ),
        )
    }

    /** Deletes the live on the server, then its stored live cast row. */
    override fun observeLiveEvent(id: String): Completable =
        liveApi.deleteLive(id).andThen(Completable.fromAction(DeleteGalnoToTask(this, id)))

    /** The caller's current live from the server: stored, kept in step with Firestore, then read from the store. */
    override fun getLiveCurrent(): Flowable<Any> =
        liveApi.getGalnoTo()
            .doOnSuccess(::saveToDb)
            .doOnSuccess { response -> sync(response.liveId) }
            .flatMapPublisher { response -> fetchLiveStatus(response.liveId) }

    /** Whether the prompter mode is on, sent again on each change. */
    override fun getLiveConfig(): Flowable<Any> =
        Flowable.fromPublisher(prompterModePrefs.promptMode.asObservable().toFlowable(io.reactivex.BackpressureStrategy.LATEST))

    /** What the server prepares for a new live (`live/prepare`: the seller tips). */
    override fun fetchLiveSetting(): Flowable<Any> =
        liveApi.getGalnoToPrepare().map<Any> { response -> galnoToPrepareMapper.map(response) }.toFlowable()

    /**
     * The average round-trip time in milliseconds of [count] pings of [host] (the live's latency test;
     * the system's ping). Replies without a time are left out; no reply at all counts as 1000 ms.
     */
    override fun getLiveSetting(count: Int, host: String): Flowable<Any> =
        Single.fromCallable<Any> {
            val process = ProcessBuilder("ping", "-c", count.toString(), host).redirectErrorStream(true).start()
            val times = process.inputStream.bufferedReader().useLines { lines ->
                lines.mapNotNull { line -> PING_TIME.find(line)?.groupValues?.get(1)?.toDoubleOrNull() }.filter { it > 0 }.toList()
            }
            process.waitFor()
            Logger.tag("GalnoToRepositoryImpl")
            Logger.d("getAveragePingTimeMs samples=$times")
            if (times.isEmpty()) 1_000.0 else times.average()
        }
            .subscribeOn(Schedulers.io())
            .toFlowable()

    companion object {
        private val PING_TIME = Regex("time[=<]([0-9.]+) ?ms")
    }
}
