/*
 * Declares the callbacks through which a hashtag story list reports events: loading finished,
 * empty and error states, hashtag title, follow and removal, sharing, refresh, and per-story
 * changes such as viewing, liking, deleting, inserting, pinning, moving, replacing, thumbnails and
 * comments. Story-level callbacks pass the StoryDomain together with its list position.
 */
package hashtag.story.coroutine;

import android.graphics.Bitmap;

import app.story.domain.StoryDomain;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface HashtagStoryListener {

    void onLoadingFinished();
    void onEmptyState();
    void onErrorMessage(@NotNull String message);
    void onHashtagTitleLoaded(@NotNull String title);
    void onRefreshRequested();
    void onHashtagFollowed(@NotNull String hashtagId);
    void onShareRequested(@NotNull String storyId);
    void onHashtagRemoved(@NotNull String hashtagId);

    /**
     * Delivers the new liked flag and like count together with the story and its position.
     */
    void onLikeChanged(
            boolean isLiked,
            int likeCount,
            @NotNull StoryDomain storyDomain,
            int position
    );

    void onStoryViewed(@NotNull StoryDomain storyDomain, int position);

    void onStoryLiked(@NotNull StoryDomain storyDomain, int position);

    void onStoryUnliked(@NotNull StoryDomain storyDomain, int position);

    void onStoryDeleted(@NotNull StoryDomain storyDomain, int position);

    void onStoryInserted(@NotNull String hashtag, @NotNull StoryDomain storyDomain, int position);
    void onStoryPinned(@NotNull StoryDomain storyDomain, int position);
    /**
     * Reports both the old and the new position of the moved story.
     */
    void onStoryMoved(@NotNull StoryDomain storyDomain, int fromPosition, int toPosition);
    /**
     * Takes a raw List starting at position, so the signature does not fix the element type.
     */
    void onStoriesReplaced(int position, @NotNull List storyDomains);

    void onStoryThumbnailReady(@NotNull StoryDomain storyDomain, int position, @NotNull Bitmap thumbnail
    );

    void onThumbnailUpdated(@NotNull StoryDomain storyDomain, int position, @NotNull Bitmap thumbnail
    );

    void onCommentAdded(int position, @NotNull String commentId, @NotNull String text);
}
