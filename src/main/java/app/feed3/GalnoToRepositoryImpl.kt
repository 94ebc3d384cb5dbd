package app.feed3

import api.contentqna.LiveBroadcastApi
import api.contentqna.LiveMessageApi
import app.data.LiveRepository
import app.data.dao.GalnoToDao
import app.datastore.CountHolder
import app.galnoto.log.GalnoToLog
import app.convert.toListMapper
import app.mapper.GalnoToMapper
import app.mapper.MessageFirestoreEntityMapper
import app.model7.ChatMessage
import app.model7.GalnoTo
import app.prefs2.TorvaDexPrefs
import data.live.firestore.LiveFirestoreDataSourceSelector
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import show.grip.data.api.apis.BlockChatRequestBody
import show.grip.data.api.apis.MessageRequestBody
import show.grip.data.api.apis.ModifyLiveRequestBody
import show.grip.domain.model.BlockType
import show.grip.domain.model.LiveType
import show.grip.domain.model.Location
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import timber.log.Timber as Logger
import ui.rx.LiveFirestoreDataSource
import java.util.Optional

/**
 * The streamer's own live cast: the stored live cast row, its chat messages, chat blocks and
 * edits on the live API, the latest notices and the count of saleable products.
 */
class GalnoToRepositoryImpl(
    val liveCommonApi: LiveMessageApi,
    val liveApi: LiveBroadcastApi,
    val galnoToDao: GalnoToDao,
    val galnoToViewToGalnoTo: GalnoToMapper,
    val liveFirestoreDataSourceProvider: LiveFirestoreDataSourceSelector,
    val messageFirestoreEntityToMessage: MessageFirestoreEntityMapper,
    val torvaDexPrefs: TorvaDexPrefs,
) : LiveRepository {

    // Messages the server answered with code 406 go back here.
    val messageSubject = PublishSubject.create<ChatMessage>()

    val productCount = CountHolder()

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

    // Not read from the R8 pieces yet (see the README's hlive2 bullet).

    override fun fetchLiveChannel(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveChannel")

    override fun fetchLiveStream(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveStream")

    override fun getLiveInfo(id: String): Flowable<Any> = throw UnsupportedOperationException("getLiveInfo")

    override fun fetchLiveUser(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveUser")

    override fun getLiveBlock(id: String): Completable = throw UnsupportedOperationException("getLiveBlock")

    override fun fetchLiveSession(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveSession")

    override fun observeLiveUser(): Flowable<Any> = throw UnsupportedOperationException("observeLiveUser")

    override fun fetchLiveNotice(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveNotice")

    override fun fetchLiveBadge(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveBadge")

    override fun observeLiveNotice(id: String): Completable = throw UnsupportedOperationException("observeLiveNotice")

    override fun observeLiveNoticeList(): Single<Any> = throw UnsupportedOperationException("observeLiveNoticeList")

    override fun fetchLiveGift(id: String): Flowable<Any> = throw UnsupportedOperationException("fetchLiveGift")

    override fun observeLiveProfile(id: String): Flowable<Any> = throw UnsupportedOperationException("observeLiveProfile")

    override fun updateLiveRoom(
        type: LiveType,
        title: String?,
        images: List<*>?,
        tags: List<*>?,
        description: String?,
        extras: List<*>?,
        media: List<*>?,
        location: Location?,
    ): Completable = throw UnsupportedOperationException("updateLiveRoom")

    override fun observeLiveNetwork(): Flowable<Any> = throw UnsupportedOperationException("observeLiveNetwork")

    override fun observeLiveBlockType(id: String, log: GalnoToLog): Completable = throw UnsupportedOperationException("observeLiveBlockType")

    override fun observeLiveEvent(id: String): Completable = throw UnsupportedOperationException("observeLiveEvent")

    override fun observeLiveEnabled(enabled: Boolean): Completable = throw UnsupportedOperationException("observeLiveEnabled")

    override fun getLiveCurrent(): Flowable<Any> = throw UnsupportedOperationException("getLiveCurrent")

    override fun getLiveConfig(): Flowable<Any> = throw UnsupportedOperationException("getLiveConfig")

    override fun fetchLiveSetting(): Flowable<Any> = throw UnsupportedOperationException("fetchLiveSetting")

    override fun getLiveSetting(value: Int, id: String): Flowable<Any> = throw UnsupportedOperationException("getLiveSetting")
}
