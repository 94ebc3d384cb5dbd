/*
 * Creates a content comment dialog for a content ID and a user ID, with an optional comment ID.
 */
package app.factory7;

import org.jetbrains.annotations.NotNull;

import show.grip.presentation.comment.content.ContentCommentDialogFragment;

public interface ContentCommentDialogFactory {
   @NotNull
   ContentCommentDialogFragment create(@NotNull String contentId, @NotNull String userId, Long commentId);
}
