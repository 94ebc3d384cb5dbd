/*
 * Callbacks from the story detail screen to its handler: item-level actions arrive with the
 * StoryDetailAndSuggestionListItem and its list position, while id- or text-based events carry
 * plain strings.
 */
package story.ui;

import android.graphics.Bitmap;

import app.story.domain.StoryDomain;
import app.story.domain.StoryTypeDomain;

import story.model.StoryDetailAndSuggestionListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StoryDetailListener {
   void onClose();

   /**
    * Receives a user id, a StoryDomain and an int named attributes, the same parameter name
    * onPageChanged uses.
    */
   void onCommentsLoaded(@NotNull String userId, @NotNull StoryDomain data, int attributes);

   void onCoverLoaded(@NotNull StoryDetailAndSuggestionListItem member, int position, @NotNull Bitmap cover);

   void onItemHidden(@NotNull StoryDetailAndSuggestionListItem data, int position);

   void onItemLiked(@NotNull StoryDetailAndSuggestionListItem data, int position);

   void onItemLoaded(@NotNull StoryDetailAndSuggestionListItem data, int position);

   /**
    * Unlike the other item callbacks, this one carries two positions, fromPosition and toPosition,
    * instead of one.
    */
   void onItemMoved(@NotNull StoryDetailAndSuggestionListItem storyInfo, int fromPosition, int toPosition);

   void onItemRemoved(@NotNull StoryDetailAndSuggestionListItem data, int position);

   void onItemSaved(@NotNull StoryDetailAndSuggestionListItem data, int position);

   void onItemShared(@NotNull StoryDetailAndSuggestionListItem data, int position);

   void onListUpdated(int index, @NotNull List<String> imageUrls);

   void onPageChanged(boolean isNext, int pageStartIndex, @NotNull StoryDetailAndSuggestionListItem story, int attributes);

   void onRefresh();

   /**
    * onReplyLoaded and onReplyPosted share one signature, a string plus a StoryTypeDomain, and
    * differ only in which callback fires.
    */
   void onReplyLoaded(@NotNull String data, @NotNull StoryTypeDomain size);

   void onReplyPosted(@NotNull String data, @NotNull StoryTypeDomain size);

   void onStoryId(@NotNull String data);

   void onTagClicked(@NotNull String content);

   void onThumbnailLoaded(@NotNull StoryDetailAndSuggestionListItem data, int position, @NotNull Bitmap playCount);

   void onUserClicked(@NotNull String data);
}
