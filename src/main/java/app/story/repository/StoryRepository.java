package app.story.repository;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import story.like.StoryLikeListData;
import app.story.model.StoryData;
import app.story.model.StoryTitleData;
import story.upload.ZendeTecCacheData;

/**
 * Story Repository interface defines all the operations related to story
 */
public interface StoryRepository {
    StoryCommentState findCommentState(@NotNull String storyId);

    @NotNull
    StoryReplyState getReplyState(int position, @NotNull String storyId);

    void setLoading(boolean loading);

    /**
     * Suspend functions take a Continuation and return either the result or a suspension marker,
     * which is why the return type is Object.
     */
    Object getProfileStories(@NotNull String userId, @NotNull Continuation<? super Flow<? extends List<StoryData>>> cont);

    /**
     * type is the list type code the story is deleted from; userId may be empty.
     */
    Object deleteStory(int type, @NotNull String storyId, @NotNull String userId, @NotNull Continuation<? super Unit> cont);

    Object deleteStoryByStoryId(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

    Object deleteStoryByUserId(@NotNull String userId, @NotNull Continuation<? super Unit> cont);

    Object followFromStory(@NotNull String storyId, @NotNull String userId, @NotNull Continuation<? super Unit> cont);

    /** Builds the share link; does not suspend. */
    @NotNull
    String getStoryShareUrl(@NotNull String storyId);

    /** Title data of the list of the given type for the user, mapped by the caller. */
    @NotNull
    Flow<StoryTitleData> getStoryTitleData(int type, @NotNull String userId);

    /** The loaded list of a story type (and user, for the user lists), as loadStories fills it. */
    @NotNull
    Flow<List<StoryData>> getStories(int type, String userId);

    /** The loaded suggestions after a story, as loadStorySuggestions fills them. */
    @NotNull
    Flow<List<StoryData>> getStorySuggestions(@NotNull String storyId);

    /** The title of the suggestions after a story, from their last loaded page. */
    @NotNull
    Flow<StoryTitleData> getSuggestionsTitleData(@NotNull String storyId);

    Object loadHashtagStories(@NotNull String hashtag, boolean isFirst, @NotNull Continuation<? super Unit> cont);

    /** The loaded stories of a hashtag, as loadHashtagStories fills them. */
    @NotNull
    Flow<List<StoryData>> getHashtagStories(@NotNull String hashtag);

    /** The title of a hashtag's story list, from its last loaded page. */
    @NotNull
    Flow<StoryTitleData> getHashtagTitleData(@NotNull String hashtag);

    Object loadStorySuggestions(@NotNull String storyId, boolean isFirst, @NotNull Continuation<? super Unit> cont);

    /**
     * The cursor may be null, which can be used to ask for the first page.
     */
    Object getStoriesPage(int page, String cursor, @NotNull Continuation<? super Flow<? extends List<StoryData>>> cont);

    /**
     * userId may be null.
     */
    Object loadStories(int type, String userId, boolean isRefresh, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    StoryCommentPager getCommentPager(@NotNull String storyId);

    Object pinStory(@NotNull String storyId, boolean pinned, @NotNull Continuation<? super Unit> cont);

    @NotNull
    String getCursor(@NotNull String storyId);

    Object deleteStoryComment(@NotNull String storyId, long commentId, @NotNull Continuation<? super Unit> cont);

    Object createStoryComment(@NotNull String storyId, @NotNull String commentText, long timestamp, @NotNull Continuation cont);

    Object getTotalCommentCount(@NotNull String storyId, @NotNull Continuation<? super Long> cont);

    boolean isNetworkAvailable();

    Object deleteStoryReply(@NotNull String storyId, long replyId, @NotNull Continuation<? super Unit> cont);

    Object loadStory(@NotNull String storyId, @NotNull Continuation cont);

    Object likeStory(@NotNull String storyId, boolean liked, @NotNull Continuation<? super Unit> cont);

    /** Likes or unlikes the story and stores the new like state and like count in its stored rows. */
    Object likeStory(@NotNull String storyId, boolean liked, int likeCount, @NotNull Continuation<? super Unit> cont);

    /**
     * The version is passed along with the new content, so the patch can be tied to a known state
     * of the comment.
     */
    Object patchStoryComment(@NotNull String storyId, @NotNull String newContent, long commentSeq, @NotNull Continuation cont);

    @NotNull
    StoryProfilePager getProfilePager(@NotNull String userId);

    Object loadProfileStories(int limit, @NotNull String userId, @NotNull Continuation<? super Unit> cont);

    void clearCache();

    Object refreshStoryList(@NotNull String userId, @NotNull Continuation<? super Unit> cont);

    Object loadRelatedStories(int limit, @NotNull String query, @NotNull Continuation<? super Unit> cont);

    Object fetchStoryComments(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

    /**
     * Loads the page of a story's comments from commentSeq in direction (a Direction code) into the
     * comment list and returns the page's maxCommentSeq.
     */
    Object loadStoryComments(@NotNull String storyId, long commentSeq, Integer direction, @NotNull Continuation<? super Long> cont);

    /** Removes the comments and replies of this user from the stored comment lists. */
    void removeCommentsByUserId(@NotNull String userId);

    /**
     * Hot stream of the story list; subscribers get updates pushed rather than pulling them.
     */
    @NotNull
    SharedFlow getStoryList();

    Object updateStoryInDb(@NotNull String storyId, long timestamp, @NotNull Continuation<? super Unit> cont);

    Object fetchStory(@NotNull String storyId, @NotNull Continuation<? super StoryData> cont);

    Object loadCommentReplies(int limit, @NotNull String storyId, @NotNull String commentId, @NotNull Continuation<? super Unit> cont);

    Object fetchCommentReplies(@NotNull String commentId, @NotNull Continuation<? super Unit> cont);

    Object refreshProfileStories(@NotNull String userId, @NotNull Continuation<? super Unit> cont);

    /**
     * Needs the cached upload data from before the upload finishes, so the listener can match
     * progress to it.
     */
    void initializeUploadListener(@NotNull ZendeTecCacheData cacheData);

    Object markStoryAsRead(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

    Object patchStoryReply(@NotNull String storyId, @NotNull String newContent, long replySeq, @NotNull Continuation cont);

    Object updateReplyContent(@NotNull String replyId, @NotNull String content, @NotNull Continuation<? super Unit> cont);

    Object getStoryCounts(@NotNull String storyId, @NotNull Continuation<? super StoryLikeListData> cont);

    Object likeStoryComment(@NotNull String storyId, boolean liked, @NotNull Continuation<? super Unit> cont);

    /**
     * reservationStartTimeMillis and reservationId may be null; the lists must be passed, empty if unused.
     */
    Object uploadStory(@NotNull String description, @NotNull List<String> images, @NotNull List<String> productIds, @NotNull List<String> tags,
                       boolean showNotifications, int type, Long reservationStartTimeMillis, String reservationId, @NotNull Continuation<? super StoryData> cont);

    Object createStoryReply(@NotNull String storyId, @NotNull String replyText, long parentCommentSeq, @NotNull Continuation cont);

    Object clearStoryComments(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

    /**
     * Returns null when no flow is known for the story.
     */
    StateFlow findStoryFlow(@NotNull String storyId);

    /**
     * Returns null when the story has no upload state.
     */
    ZendeTecState findUploadState(@NotNull String storyId);

    Object editStory(@NotNull String storyId, @NotNull String description, @NotNull List<String> images, @NotNull List<String> productIds,
                     @NotNull List<String> tags, boolean showNotifications, Long reservationStartTimeMillis, String reservationId, @NotNull Continuation<? super Unit> cont);

    /** The upload draft the story upload/edit workers read; null when none is stored. */
    StateFlow<ZendeTecCacheData> getUploadCache();

    Object getFeedStories(@NotNull String userId, @NotNull Continuation<? super Flow<? extends List<StoryData>>> cont);
}
