package app.story

import app.upload2.ImageSource
import app.upload2.ZendeTecCacheDomain
import kotlinx.coroutines.flow.Flow
import app.story.domain.StoryDomain
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import app.story.model.StoryData
import app.story.domain.StoryTitleDomain
import story.upload.StoryImageSource
import story.upload.ZendeTecCacheData
import story.upload2.EditStoryInvoke
import story.upload2.GetUploadCache
import story.upload2.UploadStoryInvoke
import story.upload2.StoryRepositoryHolder as SetUploadCacheUseCase
import story.upload2.StoryRepositoryHolderAlt as StoryActionSource
import story.usecase.StoryRepositoryAccess as StoryMetaSource
import story.usecase.StoryRepositoryClient as StoryReactionSource
import story.usecase.StoryUseCase1 as DeleteStoryByStoryIdUseCase
import story.usecase.StoryUseCase2 as DeleteStoryByUserIdUseCase
import story.usecase.StoryUseCase3 as DeleteStoryUseCase
import story.usecase.StoryUseCase4 as FollowFromStoryUseCase
import story.usecase.StoryUseCase5 as GetStoryShareUrlUseCase
import story.usecase.GetStoryTitleDataFlow
import story.usecase.StoryUseCase6 as GetStoryTitleDataUseCase
import story.usecase.StoryRepositoryConsumer as LikeFromStoryUseCase
import story.usecase.StoryUseCase7 as LoadHashtagStoriesUseCase
import story.usecase.StoryUseCase8 as LoadStoriesUseCase
import story.usecase.StoryUseCase9 as LoadStorySuggestionsUseCase
import story.usecase.StoryUseCase10 as LoadStoryUseCase
import story.usecase.StoryRepositoryOwner as StoryDataSource
import story.usecase.StoryRepositoryWrapper as StoryHistorySource
import story.usecase.StoryRepositoryHolder as StoryLocalSource
import story.usecase.StoryRepositoryHolder as StoryMediaSource
import story.usecase.StoryRepositoryHolder as StoryRemoteSource
import story.usecase.StoryRepositoryHolder as StoryStateSource
import story.usecase.StoryRepositoryHolder as StoryTagSource
import story.usecase.StoryRepositoryHolder as StoryViewCountUseCase
import story.usecase.StoryRepositoryHolder as StoryViewSource
import story.usecase.StoryRepositoryHolder as UpdateLikeStoryUseCase

/**
 * Holds injected sources and use cases and forwards each call to the matching use case's
 * repository; every lateinit must be set before use or access throws.
 */
class StoryViewModel {

    lateinit var storyRemoteSource: StoryRemoteSource

    lateinit var storyLocalSource: StoryLocalSource

    lateinit var storyActionSource: StoryActionSource

    lateinit var storyReactionSource: StoryReactionSource

    lateinit var storyMetaSource: StoryMetaSource

    lateinit var storyViewSource: StoryViewSource

    lateinit var storyHistorySource: StoryHistorySource

    lateinit var storyTagSource: StoryTagSource

    lateinit var storyMediaSource: StoryMediaSource

    lateinit var storyStateSource: StoryStateSource

    lateinit var storyDataSource: StoryDataSource
    /**
     * Used by setUploadCache, which converts the domain model before storing it.
     */
    lateinit var setUploadCache: SetUploadCacheUseCase

    /** Uploads the cached draft as a new story; the story upload worker runs it. */
    lateinit var uploadStory: UploadStoryInvoke

    /** Edits the story the cached draft names; the story edit worker runs it. */
    lateinit var editStory: EditStoryInvoke

    lateinit var updateLikeStory: UpdateLikeStoryUseCase

    /**
     * 스토리 TitleData를 가져오는 UseCase
     */
    lateinit var getStoryTitleData: GetStoryTitleDataUseCase

    /**
     * 스토리 단건을 조회하는 UseCase
     */
    lateinit var loadStory: LoadStoryUseCase

    /**
     * 스토리를 삭제하는 UseCase
     */
    lateinit var deleteStory: DeleteStoryUseCase

    /**
     * 특정 스토리를 삭제하는 Repository를 호출하는 UseCase
     */
    lateinit var deleteStoryByStoryId: DeleteStoryByStoryIdUseCase

    /**
     * 특정 유저의 스토리를 삭제하는 Repository를 호출하는 UseCase
     */
    lateinit var deleteStoryByUserId: DeleteStoryByUserIdUseCase

    /**
     * 스토리 공유 URL 정보를 가져오는 UseCase
     */
    lateinit var getStoryShareUrl: GetStoryShareUrlUseCase

    /**
     * 스토리에서 유저를 구독하는 UseCase
     */
    lateinit var followFromStory: FollowFromStoryUseCase

    /**
     * These use cases are injected here but no method of this class calls them.
     */
    lateinit var storyViewCountUseCase: StoryViewCountUseCase

    lateinit var likeFromStoryUseCase: LikeFromStoryUseCase

    lateinit var loadStorySuggestions: LoadStorySuggestionsUseCase

    lateinit var loadHashtagStories: LoadHashtagStoriesUseCase

    lateinit var loadStories: LoadStoriesUseCase

    /**
     * One entry point for both directions: isLike picks like or unlike on the same repository,
     * which stores num as the story's new like count.
     */
    suspend fun updateLikeStory(
        num: Int,
        editor: String,
        isLike: Boolean
    ) {
        updateLikeStory.repository.likeStory(editor, isLike, num)
    }

    /**
     * num2 may be null; it is passed on unchanged, as is isFirst.
     */
    suspend fun loadStories(num1: Int, num2: String?, isFirst: Boolean) {
        loadStories.repository.loadStories(num1, num2, isFirst)
    }

    /** The story str as loadStory stored it; empty until it is loaded. */
    @Suppress("UNCHECKED_CAST")
    fun getStoryFlow(str: String): Flow<StoryDomain> =
        ((loadStory.repository.findStoryFlow(str) as StateFlow<StoryData>?) ?: emptyFlow()).map(StoryDomain::fromData)

    /** The suggestions after story str, as loadStorySuggestions fills them. */
    fun getStorySuggestions(str: String): Flow<List<StoryDomain>> =
        loadStorySuggestions.repository.getStorySuggestions(str).map { list -> list.map(StoryDomain::fromData) }

    /** The title of the suggestions after story str. */
    fun getSuggestionsTitleData(str: String): Flow<StoryTitleDomain> =
        loadStorySuggestions.repository.getSuggestionsTitleData(str).map(StoryTitleDomain::fromData)

    /** The loaded stories of list type num1 (user num2 for the user lists), as domain models. */
    fun getStoryList(num1: Int, num2: String?): Flow<List<StoryDomain>> =
        loadStories.repository.getStories(num1, num2).map { list -> list.map(StoryDomain::fromData) }

    /**
     * Not suspending, so the repository write runs on the caller's thread.
     */
    fun setUploadCache(domain: ZendeTecCacheDomain) {
        // 도메인 모델을 캐시 저장용 데이터 모델로 변환
        val imageSources = domain.imageSources.map {
            // The when over ImageSource has no else branch, so a new subtype stops compilation
            // until it is mapped here.
            when (it) {
                is ImageSource.RemoteUrl -> StoryImageSource.RemoteImageSource(it.path)
                is ImageSource.LocalUri  -> StoryImageSource.LocalImageSource(it.path)
            }
        }
        // Arguments are positional, so their order must match ZendeTecCacheData's constructor.
        val uploadCache2 = ZendeTecCacheData(domain.storyId, domain.description, imageSources, domain.productIds, domain.tags, domain.isNotificationEnabled, domain.type, domain.reservationStartTimeMillis, domain.reservationId)
        setUploadCache.repository.initializeUploadListener(uploadCache2)
    }

    /** The story editor's notification switch, as last saved. */
    lateinit var notificationSettings: StoryNotificationSettings

    suspend fun getStoryNotificationSettings(): Boolean = notificationSettings.isEnabled()

    suspend fun updateStoryNotificationSettings(enabled: Boolean) {
        notificationSettings.setEnabled(enabled)
    }

    /** The story as the server has it now, for the editor to start from. */
    suspend fun getStory(storyId: String): StoryDomain =
        StoryDomain.fromData(loadStory.repository.fetchStory(storyId))

    /** The stored draft in domain form, null while none is stored. */
    fun getUploadCache(): Flow<ZendeTecCacheDomain?> = GetUploadCache(setUploadCache.repository.uploadCache)

    suspend fun deleteStory(num: Int, editor: String, title: String) {
        deleteStory.repository.deleteStory(num, editor, title)
    }

    /**
     * Wraps the repository result in GetStoryTitleDataFlow rather than returning it directly.
     */
    fun getStoryTitleData(num: Int, userId: String): GetStoryTitleDataFlow {
        return GetStoryTitleDataFlow(getStoryTitleData.repository.getStoryTitleData(num, userId))
    }

    suspend fun loadStory(str: String) {
        loadStory.repository.loadStory(str)
    }

    suspend fun deleteStoryByStoryId(str: String) {
        deleteStoryByStoryId.repository.deleteStoryByStoryId(str)
    }

    suspend fun deleteStoryByUserId(str: String) {
        deleteStoryByUserId.repository.deleteStoryByUserId(str)
    }

    suspend fun followFromStory(str: String, editor: String) {
        followFromStory.repository.followFromStory(str, editor)
    }

    /**
     * A plain synchronous call; it does not suspend.
     */
    fun getStoryShareUrl(storyId: String): String = getStoryShareUrl.repository.getStoryShareUrl(storyId)

    suspend fun loadHashtagStories(str: String, isFirst: Boolean) {
        loadHashtagStories.repository.loadHashtagStories(str, isFirst)
    }

    /** The loaded stories of hashtag str, as loadHashtagStories fills them. */
    fun getHashtagStories(str: String): Flow<List<StoryDomain>> =
        loadHashtagStories.repository.getHashtagStories(str).map { list -> list.map(StoryDomain::fromData) }

    /** The title of hashtag str's story list, from its last loaded page. */
    fun getHashtagTitleData(str: String): Flow<StoryTitleDomain> =
        loadHashtagStories.repository.getHashtagTitleData(str).map(StoryTitleDomain::fromData)

    suspend fun loadStorySuggestions(str: String, isFirst: Boolean) {
        loadStorySuggestions.repository.loadStorySuggestions(str, isFirst)
    }
}
