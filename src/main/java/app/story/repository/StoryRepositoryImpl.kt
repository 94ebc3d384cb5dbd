package app.story.repository

import app.comment.model.BidirectionalListData
import app.debug.UrlProvider
import app.comment.model.CommentData
import app.comment.model.CommentReplyData
import app.comment.model.CommentUserData
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import api.contentqna.ViewCountApi
import app.story.api.StoryApi
import app.story.domain.StoryType
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import show.grip.data.api.apis.model.StoryViewCountRequest
import app.story.model.StoryData
import app.story.model.StoryTitleData
import co.dalleno.story.data.source.local.database.model.MoreListEntity
import co.dalleno.story.data.source.local.database.model.StoryEntity
import co.dalleno.story.data.source.remote.api.model.CommentUserEntryResponse
import co.dalleno.story.data.source.remote.api.model.StoryCommentListResponse
import co.dalleno.story.data.source.remote.api.model.StoryCommentResponse
import co.dalleno.story.data.source.remote.api.model.StoryListResponse
import co.dalleno.story.data.source.remote.api.model.request.CreateStoryRequest
import co.dalleno.story.data.source.remote.api.model.request.FollowingRequest
import co.dalleno.story.data.source.remote.api.model.request.PatchCommentOrReply
import co.dalleno.story.data.source.remote.api.model.request.StoryCommentRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import show.grip.domain.model.Direction
import show.grip.domain.model.Referrer
import story.like.StoryLikeData
import story.like.StoryLikeListData
import story.upload.ZendeTecCacheData

/**
 * Serves stories from the story API, keeping the loaded lists (rows and paging state) in memory for
 * the process, and each story's loaded comments (with their replies) the same way (the story
 * database, `StoryDatabase_Impl` with its comment/like DAOs, is not in the build). A story read is
 * reported as its view ([viewCountApi]).
 */
class StoryRepositoryImpl(
    private val api: StoryApi,
    private val urlProvider: UrlProvider,
    private val viewCountApi: ViewCountApi,
    private val context: Context,
) : StoryRepository {

    /** Negative list ids, one per list key, as the entries' entryId. */
    private val nextEntryListId = AtomicLong(-1)
    private val entryListIds = ConcurrentHashMap<String, Long>()
    private val storyLists = ConcurrentHashMap<String, MutableStateFlow<List<StoryEntity>>>()
    private val moreLists = ConcurrentHashMap<String, MutableStateFlow<MoreListEntity?>>()
    private val stories = ConcurrentHashMap<String, MutableStateFlow<StoryData>>()
    private val loading = MutableStateFlow(false)
    private val uploadCache = MutableStateFlow<ZendeTecCacheData?>(null)
    private val commentLists = ConcurrentHashMap<String, MutableStateFlow<BidirectionalListData<CommentData>?>>()
    private val savedLists = MutableSharedFlow<List<StoryData>>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /** Counts the saved pages: as a Room query does, each stored list's flow emits again after a save, an equal one too. */
    private val pageSaves = MutableStateFlow(0L)

    private fun entryListId(key: String): Long = entryListIds.getOrPut(key) { nextEntryListId.getAndDecrement() }

    private fun storyList(key: String) = storyLists.getOrPut(key) { MutableStateFlow(emptyList()) }

    private fun moreList(key: String) = moreLists.getOrPut(key) { MutableStateFlow(null) }

    private fun commentList(storyId: String) = commentLists.getOrPut(storyId) { MutableStateFlow(null) }

    /**
     * A page read from cursor 0 replaces the story's comments; other pages are merged in by seq (a
     * row read again replaces the stored one), oldest first. Bounds and count are the page's.
     */
    private fun saveComments(storyId: String, replace: Boolean, response: StoryCommentListResponse) {
        val page = response.commentList.map { it.toCommentData() }
        val stored = commentList(storyId).value
        val comments = if (replace || stored == null) page
            else (stored.list + page).associateBy { it.commentSeq }.values.sortedBy { it.commentSeq }
        commentList(storyId).value = BidirectionalListData(
            entryListId(COMMENTS + storyId),
            response.minCommentSeq,
            response.maxCommentSeq,
            response.commentCount,
            comments,
        )
    }

    private fun updateComments(storyId: String, update: (List<CommentData>) -> List<CommentData>) {
        val stored = commentList(storyId).value ?: return
        commentList(storyId).value = stored.copy(list = update(stored.list))
    }

    private fun observeStories(key: String): Flow<List<StoryData>> =
        storyList(key).combine(pageSaves) { list, _ -> list.map { it.toData() } }

    /**
     * The first page replaces the stored list; later pages add rows. The cursor, total and more
     * flag are written after the rows, so the paging state follows the rows already saved.
     */
    private fun saveInternal(
        key: String,
        isFirst: Boolean,
        response: StoryListResponse,
    ) {
        val entryListId = entryListId(key)
        val comments = response.list.map { StoryEntity.fromResponse(entryListId, it) }
        storyList(key).value = if (isFirst) comments else storyList(key).value + comments
        moreList(key).value = MoreListEntity(
            entryListId,
            response.cursor,
            response.total,
            response.more,
            response.title,
            response.userName,
            response.followed,
        )
        pageSaves.update { it + 1 }
        savedLists.tryEmit(storyList(key).value.map { it.toData() })
    }

    /** The stored cursor of the list for a next page, 0 for the first; null when no more pages. */
    private fun nextCursor(key: String, isFirst: Boolean): Long? {
        if (isFirst) return 0L
        val more = moreList(key).value ?: return 0L
        return if (more.isMore) more.cursor else null
    }

    // 저장된 스토리의 count 를 1 줄임
    private fun removeStory(storyId: String) {
        storyLists.forEach { (key, list) ->
            val kept = list.value.filterNot { it.storyId == storyId }
            if (kept.size == list.value.size) return@forEach
            list.value = kept
            val count = moreList(key).value ?: return@forEach
            moreList(key).value = count.copy(totalCount = count.totalCount - 1)
        }
        stories.remove(storyId)
    }

    /** The story's loaded comments; null while none are loaded. */
    override fun findCommentState(storyId: String): StoryCommentState? = commentList(storyId).value?.let(::CommentState)

    /** The replies of the comment at [position] of the story's loaded comments (none past the end). */
    override fun getReplyState(position: Int, storyId: String): StoryReplyState =
        ReplyState(commentList(storyId).value?.list?.getOrNull(position)?.replyList.orEmpty())

    override fun setLoading(loading: Boolean) {
        this.loading.value = loading
    }

    override suspend fun getProfileStories(userId: String): Flow<List<StoryData>> = observeStories(PROFILE + userId)

    override suspend fun deleteStory(type: Int, storyId: String, userId: String) {
        api.deleteStory(storyId)
        removeStory(storyId)
    }

    override suspend fun deleteStoryByStoryId(storyId: String) {
        removeStory(storyId)
    }

    override suspend fun deleteStoryByUserId(userId: String) {
        storyLists.values.forEach { list -> list.value = list.value.filterNot { it.user.userId == userId } }
    }

    /**
     * Follows the user from a story (`Referrer.Story`: type 32, the story id; none from a list header, whose story id is
     * empty); that user's stored lists then show them followed.
     */
    override suspend fun followFromStory(storyId: String, userId: String) {
        val referrer = if (storyId.isEmpty()) Referrer.None else Referrer.Story(storyId)
        api.followUser(FollowingRequest(userId, referrer.type, referrer.referrerId, emptyList()))
        moreLists.filterKeys { it.endsWith(":$userId") }.values.forEach { list -> list.value = list.value?.copy(isFollow = true) }
    }

    /** The story's app link (`Route.STORY`, `story/{storyId}`) on the sharing server, as `ShortsRepositoryImpl.buildShortsUrl` builds a shorts link. */
    override fun getStoryShareUrl(storyId: String): String = "${urlProvider.getSharingUrl()}/story/$storyId"

    override fun getStoryTitleData(type: Int, userId: String): Flow<StoryTitleData> =
        moreList(typeKey(type, userId)).filterNotNull().map { StoryTitleData.fromMoreListEntity(it) }

    override suspend fun loadHashtagStories(hashtag: String, isFirst: Boolean) {
        val key = HASHTAG + hashtag
        val cursor = nextCursor(key, isFirst) ?: return
        saveInternal(key, isFirst, api.searchStoriesByHashtag(hashtag, cursor))
    }

    override fun getHashtagStories(hashtag: String): Flow<List<StoryData>> = observeStories(HASHTAG + hashtag)

    override fun getHashtagTitleData(hashtag: String): Flow<StoryTitleData> =
        HashtagStoryTitleFlow(moreList(HASHTAG + hashtag).filterNotNull())

    override fun getStorySuggestions(storyId: String): Flow<List<StoryData>> = observeStories(SUGGESTIONS + storyId)

    override fun getSuggestionsTitleData(storyId: String): Flow<StoryTitleData> =
        moreList(SUGGESTIONS + storyId).filterNotNull().map { StoryTitleData.fromMoreListEntity(it) }

    override suspend fun loadStorySuggestions(storyId: String, isFirst: Boolean) {
        val key = SUGGESTIONS + storyId
        val cursor = nextCursor(key, isFirst) ?: return
        saveInternal(key, isFirst, api.getSuggestions(storyId, cursor))
    }

    /** The loaded list of story type [page] for user [cursor], as [getStories] reads it. */
    override suspend fun getStoriesPage(page: Int, cursor: String?): Flow<List<StoryData>> = getStories(page, cursor)

    override fun getStories(type: Int, userId: String?): Flow<List<StoryData>> = observeStories(typeKey(type, userId.orEmpty()))

    override suspend fun loadStories(type: Int, userId: String?, isRefresh: Boolean) {
        val key = typeKey(type, userId.orEmpty())
        val cursor = nextCursor(key, isRefresh) ?: return
        saveInternal(key, isRefresh, api.getStories(type, userId, cursor))
    }

    override fun getCommentPager(storyId: String): StoryCommentPager = CommentPager(commentList(storyId).filterNotNull())

    override suspend fun pinStory(storyId: String, pinned: Boolean) {
        if (pinned) api.pinStory(storyId) else api.unpinStory(storyId)
    }

    /** The stored paging cursor of the suggestions after the story ("0" before their first page). */
    override fun getCursor(storyId: String): String = (moreList(SUGGESTIONS + storyId).value?.cursor ?: 0L).toString()

    override suspend fun deleteStoryComment(storyId: String, commentId: Long) {
        api.deleteComment(storyId, commentId)
        updateComments(storyId) { list -> list.filterNot { it.commentSeq == commentId } }
    }

    /** Returns the newest comment seq of the reply (the created comment's); the reply's page is stored. */
    override suspend fun createStoryComment(storyId: String, commentText: String, timestamp: Long): Any? {
        val response = api.addComment(storyId, StoryCommentRequest(commentText, timestamp))
        saveComments(storyId, false, response)
        return response.maxCommentSeq
    }

    override suspend fun getTotalCommentCount(storyId: String): Long = api.getStory(storyId).commentCount.toLong()

    override fun isNetworkAvailable(): Boolean {
        val connectivity = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return connectivity.getNetworkCapabilities(connectivity.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /** A reply is deleted as a comment of the story, by its seq. */
    override suspend fun deleteStoryReply(storyId: String, replyId: Long) {
        api.deleteComment(storyId, replyId)
        updateComments(storyId) { list ->
            list.map { comment -> comment.copy(replyList = comment.replyList.filterNot { it.commentSeq == replyId }) }
        }
    }

    override suspend fun loadStory(storyId: String): Any? {
        val story = fetchStory(storyId)
        stories.getOrPut(storyId) { MutableStateFlow(story) }.value = story
        return Unit
    }

    override suspend fun likeStory(storyId: String, liked: Boolean) {
        if (liked) api.likeStory(storyId) else api.unlikeStory(storyId)
    }

    /** Likes or unlikes the story, then puts the new like state and count in its stored rows (and its loaded flow). */
    override suspend fun likeStory(storyId: String, liked: Boolean, likeCount: Int) {
        likeStory(storyId, liked)
        storyLists.values.forEach { list ->
            list.value = list.value.map { if (it.storyId == storyId) it.copy(likeCount = likeCount, isLike = liked) else it }
        }
        stories[storyId]?.update { it.copy(likeCount = likeCount, isLike = liked) }
    }

    /** Edits the comment commentSeq of story storyId and its stored row. */
    override suspend fun patchStoryComment(storyId: String, newContent: String, commentSeq: Long): Any? {
        api.updateComment(storyId, commentSeq, PatchCommentOrReply(newContent))
        updateComments(storyId) { list -> list.map { if (it.commentSeq == commentSeq) it.copy(content = newContent) else it } }
        return Unit
    }

    override fun getProfilePager(userId: String): StoryProfilePager = ProfilePager(observeStories(PROFILE + userId))

    override suspend fun loadProfileStories(limit: Int, userId: String) {
        val key = PROFILE + userId
        val cursor = nextCursor(key, false) ?: return
        saveInternal(key, cursor == 0L, api.getProfileStories(userId, cursor))
    }

    override fun clearCache() {
        uploadCache.value = null
    }

    /** Reloads the first page of each loaded story list of the user. */
    override suspend fun refreshStoryList(userId: String) {
        storyLists.keys.filter { it.startsWith(TYPE) && it.endsWith(":$userId") }.forEach { key ->
            saveInternal(key, true, api.getStories(key.removePrefix(TYPE).substringBefore(':').toInt(), userId, 0L))
        }
    }

    /** The next page of the stories tagged with the query. */
    override suspend fun loadRelatedStories(limit: Int, query: String) = loadHashtagStories(query, false)

    /** Loads the first page of the story's comments in place of the stored ones. */
    override suspend fun fetchStoryComments(storyId: String) {
        saveComments(storyId, true, api.getComments(storyId, 0L, Direction.DOWN.code))
    }

    override suspend fun loadStoryComments(storyId: String, commentSeq: Long, direction: Int?): Long {
        val response = api.getComments(storyId, commentSeq, direction)
        saveComments(storyId, commentSeq == 0L, response)
        return response.maxCommentSeq
    }

    override fun removeCommentsByUserId(userId: String) {
        commentLists.keys.forEach { storyId ->
            updateComments(storyId) { list ->
                list.filterNot { it.user.userId == userId }
                    .map { comment -> comment.copy(replyList = comment.replyList.filterNot { it.replyUser.userId == userId }) }
            }
        }
    }

    /** Each story list as a page of it is stored, the last one replayed. */
    override fun getStoryList(): SharedFlow<*> = savedLists.asSharedFlow()

    /** Reads the story again and puts it in place of its stored rows (and its loaded flow). */
    override suspend fun updateStoryInDb(storyId: String, timestamp: Long) {
        val response = api.getStory(storyId)
        storyLists.values.forEach { list ->
            list.value = list.value.map { if (it.storyId == storyId) StoryEntity.fromResponse(it.entryId, response) else it }
        }
        stories[storyId]?.value = StoryEntity.fromResponse(entryListId(STORY + storyId), response).toData()
    }

    override suspend fun fetchStory(storyId: String): StoryData =
        StoryEntity.fromResponse(entryListId(STORY + storyId), api.getStory(storyId)).toData()

    /** Reads the comment's replies; the comment with them replaces the stored one. */
    override suspend fun loadCommentReplies(limit: Int, storyId: String, commentId: String) {
        val parent = api.getReplies(storyId, commentId.toLong()).toCommentData()
        updateComments(storyId) { list -> list.map { if (it.commentSeq == parent.commentSeq) parent else it } }
    }

    /** Reads the replies of a loaded comment, in whichever story's comments hold it. */
    override suspend fun fetchCommentReplies(commentId: String) {
        val commentSeq = commentId.toLong()
        val storyId = commentLists.entries.firstOrNull { (_, list) -> list.value?.list?.any { it.commentSeq == commentSeq } == true }?.key ?: return
        loadCommentReplies(0, storyId, commentId)
    }

    override suspend fun refreshProfileStories(userId: String) {
        saveInternal(PROFILE + userId, true, api.getProfileStories(userId, 0L))
    }

    override fun initializeUploadListener(cacheData: ZendeTecCacheData) {
        uploadCache.value = cacheData
    }

    override suspend fun markStoryAsRead(storyId: String) {
        viewCountApi.increaseStoryViews(StoryViewCountRequest(listOf(storyId)))
    }

    /** A reply is edited through the comment endpoint, by its seq. */
    override suspend fun patchStoryReply(storyId: String, newContent: String, replySeq: Long): Any? {
        api.updateComment(storyId, replySeq, PatchCommentOrReply(newContent))
        updateComments(storyId) { list ->
            list.map { comment ->
                comment.copy(replyList = comment.replyList.map { if (it.commentSeq == replySeq) it.copy(content = newContent) else it })
            }
        }
        return Unit
    }

    /** Puts [content] in place of the stored reply [replyId]'s (a reply seq), in whichever story's comments hold it. */
    override suspend fun updateReplyContent(replyId: String, content: String) {
        val replySeq = replyId.toLong()
        commentLists.keys.forEach { storyId ->
            updateComments(storyId) { list ->
                list.map { comment ->
                    comment.copy(replyList = comment.replyList.map { if (it.commentSeq == replySeq) it.copy(content = content) else it })
                }
            }
        }
    }

    override suspend fun getStoryCounts(storyId: String): StoryLikeListData {
        val response = api.getStoryLikes(storyId)
        return StoryLikeListData(response.count, response.list.map { StoryLikeData(it.userName, it.profileUrl) })
    }

    /** Names no comment: likes or unlikes the story. */
    override suspend fun likeStoryComment(storyId: String, liked: Boolean) = likeStory(storyId, liked)

    override suspend fun uploadStory(
        description: String,
        images: List<String>,
        productIds: List<String>,
        tags: List<String>,
        showNotifications: Boolean,
        type: Int,
        reservationStartTimeMillis: Long?,
        reservationId: String?,
    ): StoryData {
        val response = api.createStory(
            CreateStoryRequest(description, images, productIds, tags, showNotifications, reservationStartTimeMillis, reservationId)
        )
        return StoryEntity.fromResponse(entryListId(STORY + response.storyId), response).toData()
    }

    /** Adds a reply to comment parentCommentSeq; the returned parent (with its replies) replaces the stored one. */
    override suspend fun createStoryReply(storyId: String, replyText: String, parentCommentSeq: Long): Any? {
        val parent = api.addReply(storyId, parentCommentSeq, PatchCommentOrReply(replyText)).toCommentData()
        updateComments(storyId) { list -> list.map { if (it.commentSeq == parent.commentSeq) parent else it } }
        return parent.commentSeq
    }

    override suspend fun clearStoryComments(storyId: String) {
        commentList(storyId).value = null
    }

    override fun findStoryFlow(storyId: String): StateFlow<*>? = stories[storyId]?.asStateFlow()

    /** No upload state is kept per story. */
    override fun findUploadState(storyId: String): ZendeTecState? = null

    override suspend fun editStory(
        storyId: String,
        description: String,
        images: List<String>,
        productIds: List<String>,
        tags: List<String>,
        showNotifications: Boolean,
        reservationStartTimeMillis: Long?,
        reservationId: String?,
    ) {
        api.updateStory(
            storyId,
            CreateStoryRequest(description, images, productIds, tags, showNotifications, reservationStartTimeMillis, reservationId)
        )
    }

    override fun getUploadCache(): StateFlow<ZendeTecCacheData?> = uploadCache.asStateFlow()

    /** The loaded followee list of the user, as loadStories fills it. */
    override suspend fun getFeedStories(userId: String): Flow<List<StoryData>> = observeStories(typeKey(StoryType.Followee.value, userId))

    private class CommentState(val comments: BidirectionalListData<CommentData>) : StoryCommentState

    private class ReplyState(val replies: List<CommentReplyData>) : StoryReplyState

    private class ProfilePager(flow: Flow<List<StoryData>>) : StoryProfilePager, Flow<List<StoryData>> by flow

    private class CommentPager(
        flow: Flow<BidirectionalListData<CommentData>>,
    ) : StoryCommentPager, Flow<BidirectionalListData<CommentData>> by flow

    private fun CommentUserEntryResponse.toUserData() =
        CommentUserData(userId, userTag, userName, profileUrl, monthlySeller, live, followerCount, categoryName, sellerGrade)

    private fun StoryCommentResponse.toCommentData() = CommentData(
        commentSeq,
        content,
        createdAt,
        modifiedAt,
        deleted,
        punished,
        blocked,
        replyCount,
        user.toUserData(),
        replyList.map { CommentReplyData(it.commentSeq, it.content, it.createdAt, it.modifiedAt, it.deleted, it.punished, it.blocked, it.user.toUserData()) },
    )

    private fun typeKey(type: Int, userId: String) = "$TYPE$type:$userId"

    companion object {
        private const val PROFILE = "profile:"
        private const val HASHTAG = "hashtag:"
        private const val SUGGESTIONS = "suggestions:"
        private const val STORY = "story:"
        private const val COMMENTS = "comments:"
        private const val TYPE = "type:"
    }
}
