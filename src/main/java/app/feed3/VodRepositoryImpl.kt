/*
 * Implements SearchApi over a remote video API, local DAOs and mappers, and its methods act on
 * videos, highlights and Firestore JSON. Remote calls return Completables that write the fetched
 * data locally on success. Full video responses are written through transactionRunner with a
 * VodSaveTask. Observing methods read DAO Flows, drop nulls and map each row to a domain type as a
 * Flowable. The JSON methods parse a string with one shared Gson instance and map it to a domain
 * object.
 */
package app.feed3

import api.contentqna.VodApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.convert.Version
import app.convert.toListMapper
import app.data.SearchApi
import app.data.dao.ActivatedProductDao
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ContentEntryDao
import app.data.dao.HighlightDao
import app.data.dao.UserDao
import app.data.dao.VodDao
import app.datastore.QnAHolder
import app.device.DeviceInfo
import app.json4.GsonHolder
import app.mapper.ActivatedProductFirestoreMapper
import app.mapper.HighlightMapper
import app.mapper.LikeMapper
import app.mapper.MessageFirestoreEntityMapper
import app.mapper.NotificationFirestoreMapper
import app.mapper.VodResponseMapper
import app.mapper.VodViewMapper
import app.mapper2.ActivatedProductEntityMapper
import app.mapper2.ContentRollingQnAMapper
import app.mapper2.HighlightEntityMapper
import app.mapper2.UserTupleMapper
import app.model7.ChatMessage
import app.model7.VideoDetail
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.CreateHighlightRequestBody
import show.grip.data.api.apis.IncreaseVodLikeRequestBody
import show.grip.data.api.apis.ModifyVodRequestBody
import show.grip.data.database.entities.HighlightEntity
import show.grip.data.database.views.VodView
import show.grip.data.firestore.entity.ActivatedProductFirestoreEntity
import show.grip.data.firestore.entity.LikeFirestoreEntity
import show.grip.data.firestore.entity.MessageFirestoreEntity
import show.grip.data.firestore.entity.NotificationFirestoreEntity
import show.grip.domain.model.NoticeInformation

/**
 * All collaborators arrive through the constructor, and every property is a val, so the only state
 * is these references and the Gson instance.
 */
class VodRepositoryImpl(
    val vodApi: VodApi,
    val contentEntryDao: ContentEntryDao,
    val vodDao: VodDao,
    val userDao: UserDao,
    val highLightDao: HighlightDao,
    val activatedProductDao: ActivatedProductDao,
    val commentListInfoDao: CommentEntryListInfoDao,
    val contentQnACacheDao: QnAHolder,
    val vodResponseToVodEntity: VodResponseMapper,
    val userResponseToUserTuple: UserTupleMapper,
    val highlightResponseToHighlightEntity: HighlightEntityMapper,
    val contentRollingQnAResponseToContentRollingQnACacheEntity: ContentRollingQnAMapper,
    val vodViewToVod: VodViewMapper,
    val highlightEntityToHighlight: HighlightMapper,
    val messageFirestoreEntityToMessage: MessageFirestoreEntityMapper,
    val notificationFirestoreEntityToNotification: NotificationFirestoreMapper,
    val likeFirestoreEntityToLike: LikeMapper,
    val activatedProductFirestoreEntityToActivatedProduct: ActivatedProductFirestoreMapper,
    val activatedProductResponseToActivatedProductEntity: ActivatedProductEntityMapper,
    val transactionRunner: Executor2,
    val entryListIdGenerator: KeyIdCache,
    val device: DeviceInfo
) : SearchApi {

    /**
     * Sends value as the like count for vodId and completes with that API call, and no local data
     * is touched.
     */
    override fun searchContent(
        value: Int,
        vodId: String
    ): Completable = vodApi.likeVod(
        vodId = vodId,
        body = IncreaseVodLikeRequestBody(
            likeCount = value
        )
    )

    /**
     * Parsing runs inside fromCallable, so malformed JSON arrives as onError on subscription
     * rather than as a thrown exception. observeOn only moves delivery to the io scheduler, while
     * parsing and mapping run on the subscribing thread.
     */
    override fun observeSearchResults(
        json: String
    ): Single<Any> = Single.fromCallable { gson.fromJson(json, ActivatedProductFirestoreEntity::class.java) }.map<Any> {
        // The parsed entity is mapped to its domain object and emitted typed as Any.
        activatedProductFirestoreEntityToActivatedProduct.map(it)
    }.observeOn(
        Schedulers.io()
    )

    /**
     * Each emission from the DAO is mapped to the domain type; while no row is stored for vodId
     * nothing is emitted, and a failing lookup passes straight through the map.
     */
    override fun fetchSearchSuggestions(
        vodId: String
    ): Flowable<VideoDetail> = (vodDao.findByVodId(
        vodId
    ) as Flow<VodView?>).filterNotNull().asFlowable().map(vodViewToVod::map)

    /**
     * The parameters are passed positionally into ModifyVodRequestBody in this order, so
     * reordering either list changes which request field receives which value.
     */
    override fun searchWithFilters(
        vodId: String,
        showShingCode: String?,
        name: List<NoticeInformation>?,
        tags: String?,
        platforms: Boolean?,
        coupangProductIds: List<String>?,
        eventThumbnailImageFilePath: List<Long>?,
        genreCode: Boolean,
        saleableProductIds: List<String>
    ): Completable {
        val modify = vodApi.modifyVod(
            vodId = vodId,
            body = ModifyVodRequestBody(
                showShingCode,
                name,
                tags,
                platforms,
                coupangProductIds,
                eventThumbnailImageFilePath,
                genreCode,
                saleableProductIds
            )
        )
        // On success the full response is first saved through transactionRunner, and only then are
        // the entry's title and cover updated. The DAO call's return value is dropped by
        // ignoreElement.
        val getVod = vodApi.getVod(
            vodId = vodId
        ).doOnSuccess { response ->
            transactionRunner.execute(VodSaveTask(this, response, vodId))
        }.map { response ->
            contentEntryDao.updateEntryInfo(response.vodId, response.title, response.coverUrl)
        }.ignoreElement()
        // andThen subscribes to getVod only after modify completes. A failed modification
        // therefore skips the refetch and the local save, and its error is passed on.
        return modify.andThen(getVod)
    }

    /**
     * Creates a highlight from start to end for vodId, then writes end - start to the content
     * entry, so start 30 and end 90 store 60.
     */
    override fun searchPaged(
        start: Int,
        end: Int,
        vodId: String,
        memo: String,
        isPublic: Boolean
    ): Completable {
        // subscribeOn moves the subscription to the create request onto the io scheduler.
        val createHighlight = vodApi.createHighlight(
            vodId = vodId,
            body = CreateHighlightRequestBody(
                start = start,
                end = end,
                published = isPublic,
                memo = memo
            )
        ).subscribeOn(Schedulers.io())
        // end - start is computed as Int and only then widened to Long.
        val saveHighlight = Action { contentEntryDao.updateEntryName((end - start).toLong(), vodId) }
        // fromAction defers the DAO update until the create call completes, so a failed call
        // leaves the entry unchanged.
        return createHighlight.andThen(Completable.fromAction(saveHighlight))
    }

    /**
     * Follows the same flow as searchPaged, but updates the existing highlight highlightId instead
     * of creating one, and the entry again receives end - start.
     */
    override fun searchByTime(
        vodId: String,
        highlightId: Long,
        start: Int,
        end: Int,
        isPublic: Boolean,
        memo: String
    ): Completable {
        val updateHighlight = vodApi.updateHighlight(
            vodId = vodId,
            highlightSeq = highlightId,
            body = CreateHighlightRequestBody(
                start = start,
                end = end,
                published = isPublic,
                memo = memo
            )
        ).subscribeOn(Schedulers.io())
        val saveHighlight = Action { contentEntryDao.updateEntryName((end - start).toLong(), vodId) }
        return updateHighlight.andThen(Completable.fromAction(saveHighlight))
    }

    /**
     * The fetched response is stored in one transaction for its side effect; the resulting value
     * is dropped by ignoreElement.
     */
    override fun fetchSearchHistory(
        vodId: String
    ): Completable = vodApi.getVod(
        vodId = vodId
    ).doOnSuccess { response ->
        transactionRunner.execute(VodSaveTask(this, response, vodId))
    }.ignoreElement()

    /**
     * Parses a message and decides whether to emit it by comparing the device's app version with
     * the message's showLessThan.
     */
    override fun observeSearchHistory(
        json: String
    ): Single<ChatMessage> = Single.fromCallable { gson.fromJson(json, MessageFirestoreEntity::class.java) }.map { message ->
        val minVersion = message.showLessThan
        // A null or empty showLessThan sets no version limit, so the message is always mapped.
        if (minVersion.isNullOrEmpty()) {
            messageFirestoreEntityToMessage.map(message)
        } else if (Version(device.softwareInfo().appInfo.version) < Version(minVersion)) {
            // The message is only shown while the app version is below the given one.
            messageFirestoreEntityToMessage.map(message)
        } else {
            // When the app version is not below showLessThan, the message is not an error; the
            // Single emits ChatMessage.EMPTY instead, so subscribers must check for it.
            ChatMessage.EMPTY
        }
    }.observeOn(
        Schedulers.io()
    )

    /**
     * Follows the same parse-then-map pattern for notifications, with parse failures surfacing as
     * onError and delivery on the io scheduler.
     */
    override fun observeSearchCount(
        json: String
    ): Single<Any> = Single.fromCallable { gson.fromJson(json, NotificationFirestoreEntity::class.java) }.map<Any> {
        notificationFirestoreEntityToNotification.map(it)
    }.observeOn(
        Schedulers.io()
    )

    /**
     * Observes the stored highlight for vodId, skips null emissions, and maps each remaining one
     * to the domain highlight typed as Any.
     */
    override fun fetchSearchFacets(
        vodId: String
    ): Flowable<Any> = (highLightDao.observeByKey(
        vodId
    ) as Flow<HighlightEntity?>).filterNotNull().asFlowable().map<Any>(highlightEntityToHighlight::map)

    /**
     * Completes after the highlights of the response have been stored; the response itself is
     * discarded.
     */
    override fun observeSearchFacets(
        vodId: String
    ): Completable = vodApi.getHighlights(
        vodId = vodId
    ).doOnSuccess { highlights ->
        highLightDao.insert(*highlightResponseToHighlightEntity.toListMapper().map(highlights).toTypedArray())
    }.ignoreElement()

    /**
     * Parses a like entity from JSON and maps it, and as with the other parsers a malformed string
     * surfaces as onError.
     */
    override fun fetchSearchTotal(
        json: String
    ): Single<Any> = Single.fromCallable { gson.fromJson(json, LikeFirestoreEntity::class.java) }.map<Any> {
        likeFirestoreEntityToLike.map(it)
    }.observeOn(
        Schedulers.io()
    )

    /**
     * Although it is declared after the methods, it is initialized during construction, before any
     * Single returned by them can be subscribed.
     */
    private val gson = GsonHolder().gson
}
