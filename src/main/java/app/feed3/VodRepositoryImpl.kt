package app.feed3

import api.contentqna.VodApi
import app.callback4.CallbackAdapter
import app.adapters.MapperAdapter
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.auth.sign.ActionDispatcher
import app.chat.ChatMapper
import app.data.SearchApi
import app.data.dao.ActivatedProductDao
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ContentEntryDao
import app.data.dao.HighlightDao
import app.data.dao.UserDao
import app.data.dao.VodDao
import app.datastore.QnAHolder
import app.device.DeviceInfo
import app.rentenix.viewmodel.ForwardingAdapter
import app.rentenix.viewmodel.FirestoreMappingDispatcher
import app.functions.RepositoryMappingFunction
import app.dispatch8.SwitchLambda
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
import app.transform.ResultMapFunction
import app.update.VodUpdateFunction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import show.grip.data.api.apis.CreateHighlightRequestBody
import show.grip.data.api.apis.IncreaseVodLikeRequestBody
import show.grip.data.api.apis.ModifyVodRequestBody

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
     * Sends value as the like amount for vodId; the call completes without emitting data.
     */
    override fun searchContent(
        value: Int,
        vodId: String
    ): Completable = vodApi.likeVod(
        id = vodId,
        body = IncreaseVodLikeRequestBody(
            value = value
        )
    )

    /**
     * Parsing runs on the subscribing thread because fromCallable has no subscribeOn;
     * observeOn(io) moves only downstream delivery.
     */
    override fun observeSearchResults(
        json: String
    ) = Single.fromCallable(SearchResultsJsonCallable(json)).map(
        RepositoryMappingFunction(this, 15)
    ).map(
        ResultMapFunction(15)
    ).observeOn(
        Schedulers.io()
    )

    /**
     * Each emission from the DAO is mapped to the domain type; an empty or failing lookup passes
     * straight through the map.
     */
    override fun fetchSearchSuggestions(
        vodId: String
    ) = vodDao.findByVodId(
        vodId = vodId
    ).map(MapperAdapter(vodViewToVod, 7))

    override fun searchWithFilters(
        vodId: String,
        showShingCode: String?,
        name: List<String>?,
        tags: String?,
        platforms: Boolean?,
        coupangProductIds: List<String>?,
        eventThumbnailImageFilePath: List<String>?,
        genreCode: Boolean,
        saleableProductIds: List<String>
    ): Completable {
        // Built lazily; nothing is sent until the returned Completable is subscribed.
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
        val getVod = vodApi.getVod(
            vodId = vodId
        ).flatMap(VodUpdateFunction(6, this, vodId)).flatMap(SwitchLambda(this, 16)).ignoreElement()
        // andThen starts the re-fetch only after the modify call completes; if modify fails,
        // getVod is never subscribed and the error propagates.
        return modify.andThen(getVod)
    }

    override fun searchPaged(
        start: Int,
        end: Int,
        vodId: String,
        memo: String,
        isPublic: Boolean
    ): Completable {
        // The request is subscribed on the io scheduler, so the network call never runs on the
        // subscriber's thread.
        val createHighlight = vodApi.createHighlight(
            vodId = vodId,
            body = CreateHighlightRequestBody(
                start = start,
                end = end,
                isPublic = isPublic,
                name = memo
            )
        ).subscribeOn(Schedulers.io())
        val saveHighlight = CreateHighlightAction(this, vodId, end, start)
        // The local save runs only after the server accepts the highlight; a failed request skips
        // it.
        return createHighlight.andThen(Completable.fromAction(saveHighlight))
    }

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
            highlightId = highlightId,
            body = CreateHighlightRequestBody(
                start = start,
                end = end,
                isPublic = isPublic,
                name = memo
            )
        ).subscribeOn(Schedulers.io())
        // Same order as highlight creation: the local update runs only after the server call
        // completes without error.
        val saveHighlight = UpdateHighlightAction(this, vodId, end, start)
        return updateHighlight.andThen(Completable.fromAction(saveHighlight))
    }

    /**
     * The fetched response is passed through the handler for its side effect; the resulting value
     * is dropped by ignoreElement.
     */
    override fun fetchSearchHistory(
        vodId: String
    ): Completable = vodApi.getVod(
        vodId = vodId
    ).flatMap(ResponseHandlerFunction(
        repository = this,
        vodId = vodId
    )).ignoreElement()

    /**
     * As with the other JSON readers, only emissions after the map hop to the io scheduler.
     */
    override fun observeSearchHistory(
        json: String
    ) = Single.fromCallable(SearchHistoryJsonCallable(json, 0)).map(
        FirestoreMappingDispatcher(this, 12)
    ).observeOn(
        Schedulers.io()
    )

    override fun observeSearchCount(
        json: String
    ) = Single.fromCallable(SearchCountJsonCallable(json)).map(
        ActionDispatcher(this, 15)
    ).observeOn(
        Schedulers.io()
    )

    override fun fetchSearchFacets(
        vodId: String
    ) = highLightDao.observeByKey(
        vodId = vodId
    ).map(CallbackAdapter(highlightEntityToHighlight, 7))

    /**
     * Completes after the highlights response has been handed to the adapter; the mapped value is
     * discarded.
     */
    override fun observeSearchFacets(
        vodId: String
    ): Completable = vodApi.getHighlights(
        vodId = vodId
    ).flatMap(ForwardingAdapter(
        repository = this
    )).ignoreElement()

    override fun fetchSearchTotal(
        json: String
    ) = Single.fromCallable(ProductExhibitionQueryCallable(json)).map(
        ChatMapper(this, 11)
    ).observeOn(
        Schedulers.io()
    )
}
