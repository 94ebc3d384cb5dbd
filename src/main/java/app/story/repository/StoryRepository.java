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
     * The timestamp is passed through with the delete and its meaning is left to the
     * implementation.
     */
    Object deleteStory(@NotNull String storyId, long timestamp, @NotNull Continuation<? super Unit> cont);

    /**
     * The cursor may be null, which can be used to ask for the first page.
     */
    Object getStoriesPage(int page, String cursor, @NotNull Continuation<? super Flow<? extends List<StoryData>>> cont);

    /**
     * Unlike the other suspend methods, the continuation comes before the last argument here, so
     * every caller and implementation must keep this parameter order.
     */
    Object loadStories(int page, String cursor, @NotNull Continuation continuation, boolean isRefresh);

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

    /**
     * The version is passed along with the new content, so the patch can be tied to a known state
     * of the comment.
     */
    Object patchStoryComment(@NotNull String commentId, @NotNull String newContent, long version, @NotNull Continuation cont);

    @NotNull
    StoryProfilePager getProfilePager(@NotNull String userId);

    Object loadProfileStories(int limit, @NotNull String userId, @NotNull Continuation<? super Unit> cont);

    void clearCache();

    Object refreshStoryList(@NotNull String userId, @NotNull Continuation<? super Unit> cont);

    Object loadRelatedStories(int limit, @NotNull String query, @NotNull Continuation<? super Unit> cont);

    Object fetchStoryComments(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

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

    Object patchStoryReply(@NotNull String replyId, @NotNull String newContent, long version, @NotNull Continuation cont);

    Object updateReplyContent(@NotNull String replyId, @NotNull String content, @NotNull Continuation<? super Unit> cont);

    Object getStoryCounts(@NotNull String storyId, @NotNull Continuation<? super StoryLikeListData> cont);

    Object likeStoryComment(@NotNull String storyId, boolean liked, @NotNull Continuation<? super Unit> cont);

    /**
     * productId and link may be null; the other lists must be passed, empty if unused.
     */
    Object uploadStory(@NotNull String content, @NotNull List<String> mediaPaths, @NotNull List<String> tags, @NotNull List<String> mentions,
                       boolean isPublic, int type, Long productId, String link, @NotNull Continuation<? super StoryData> cont);

    Object createStoryReply(@NotNull String storyId, @NotNull String replyText, long timestamp, @NotNull Continuation cont);

    Object clearStoryComments(@NotNull String storyId, @NotNull Continuation<? super Unit> cont);

    /**
     * Returns null when no flow is known for the story.
     */
    StateFlow findStoryFlow(@NotNull String storyId);

    /**
     * Returns null when the story has no upload state.
     */
    ZendeTecState findUploadState(@NotNull String storyId);

    Object editStory(@NotNull String storyId, @NotNull String content, @NotNull List<String> mediaPaths, @NotNull List<String> tags,
                     @NotNull List<String> mentions, boolean isPublic, Long productId, String link, @NotNull Continuation<? super Unit> cont);

    Object getFeedStories(@NotNull String userId, @NotNull Continuation<? super Flow<? extends List<StoryData>>> cont);
}
