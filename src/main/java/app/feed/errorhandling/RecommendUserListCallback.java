/*
 * Declares one inject method that takes a RecommendUserListNavDestFragment.
 */
package app.feed.errorhandling;

import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment;

public interface RecommendUserListCallback {
  void inject(RecommendUserListNavDestFragment fragment);
}
