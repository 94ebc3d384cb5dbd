/*
 * Callbacks for user actions on a short, keyed by the short's id or, for profile and follow
 * actions, by user id.
 */
package shorts.ui;

import org.jetbrains.annotations.NotNull;

public interface ShortsActionListener {
   void onBackPressed();

   void onCommentClick(@NotNull String shortsId);

   void onFollowChanged(@NotNull String userId, boolean isFollowing);

   void onProfileClick(@NotNull String userId);

   void onReportClick(@NotNull String shortsId);

   void onShareClick(@NotNull String shortsId);
}
