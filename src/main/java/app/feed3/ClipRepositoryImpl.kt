package app.feed3

import api.contentqna.ClipApi
import app.cache.KeyIdCache
import app.cache.convert.Executor2
import app.data.PlaylistQueryApi
import app.data.dao.ActivatedProductDao
import app.data.dao.ClipDao
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ContentEntryDao
import app.data.dao.UserDao
import app.mapper.ClipResponseToClipEntityMapper
import app.mapper.ClipViewToClipMapper
import app.mapper2.ActivatedProductEntityMapper
import app.mapper2.UserTupleMapper
import app.model7.Clip
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.api.apis.IncreaseClipLikeRequestBody
import show.grip.data.api.apis.ModifyClipRequestBody
import show.grip.data.api.responses.ClipResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.data.database.views.ClipView
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.PlayType

/**
 * The clip repository: like, modify and read a clip on `ClipApi` (RxJava 2, taken into RxJava 3 types), the fetched
 * clip stored with its owner, activated product and comment count as [VodRepositoryImpl] stores a VOD.
 */
class ClipRepositoryImpl(
    val clipApi: ClipApi,
    val contentEntryDao: ContentEntryDao,
    val clipDao: ClipDao,
    val userDao: UserDao,
    val activatedProductDao: ActivatedProductDao,
    val commentEntryListInfoDao: CommentEntryListInfoDao,
    val clipResponseToClipEntity: ClipResponseToClipEntityMapper,
    val activatedProductMapper: ActivatedProductEntityMapper,
    val clipViewToClip: ClipViewToClipMapper,
    val transactionRunner: Executor2,
    val entryListIdGenerator: KeyIdCache,
) : PlaylistQueryApi {

    /** Sends count as the clip's like increment. */
    override fun queryPlaylists(row: Int, key: String): Completable =
        Completable.fromPublisher(clipApi.likeClip(key, IncreaseClipLikeRequestBody(row)).toFlowable<Any>())

    /** The stored clip, re-emitted on each change; nothing until a row for the id is stored. */
    @Suppress("UNCHECKED_CAST")
    override fun fetchPlaylistByKey(key: String): Flowable<Clip> =
        (clipDao.findByVodId(key) as Flow<ClipView?>).filterNotNull().asFlowable().map(clipViewToClip::map)

    /** Fetches the clip and stores it. */
    override fun observePlaylistByKey(query: String): Completable = fetchClip(query).ignoreElement()

    /** Modifies the clip, then fetches it again, stores it and updates its content entry's title and cover. */
    @Suppress("UNCHECKED_CAST")
    override fun queryPlaylistsWithFilters(
        query: String,
        genreCode: String?,
        genreList: List<*>?,
        sortBy: String?,
        adult: Boolean?,
        tagsList: List<*>?,
        episodesList: List<*>?,
        showAll: Boolean,
        networks: List<*>,
    ): Completable {
        val modify = Completable.fromPublisher(
            clipApi.modifyClip(
                query,
                ModifyClipRequestBody(
                    genreCode,
                    genreList as List<NoticeInformation>?,
                    sortBy,
                    adult,
                    tagsList as List<String>?,
                    episodesList as List<Long>?,
                    showAll,
                    networks as List<String>,
                )
            ).toFlowable<Any>()
        )
        val getClip = fetchClip(query)
            .map { response -> contentEntryDao.updateEntryInfo(response.clipId, response.title, response.coverUrl) }
            .ignoreElement()
        return modify.andThen(getClip)
    }

    private fun fetchClip(clipId: String): Single<ClipResponse> =
        Single.fromPublisher(clipApi.getClip(clipId).toFlowable())
            .doOnSuccess { response -> transactionRunner.execute { saveClip(response) } }

    /** The owner is stored before the clip that points to it; the comment count goes to the clip's comment list. */
    private fun saveClip(response: ClipResponse) {
        userDao.upsertUser(UserTupleMapper.toUserTuple(response.owner, response.userType))
        clipDao.insert(clipResponseToClipEntity.map(response))
        response.activatedProduct?.let { activatedProduct ->
            // Inside the open transaction Room runs the suspending insert on this thread.
            runBlocking { activatedProductDao.insertActivatedProduct(activatedProductMapper.map(activatedProduct)) }
        }
        commentEntryListInfoDao.insert(
            CommentEntryListInfoEntity(entryListIdGenerator.commentId(PlayType.Content.Clip(response.clipId)), response.commentCount)
        )
    }
}
