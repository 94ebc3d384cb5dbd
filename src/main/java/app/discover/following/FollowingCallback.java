/*
 * Callback contract whose single method receives a FollowingFragment.
 */
package app.discover.following;

import show.grip.presentation.main.discover.following.FollowingFragment;

public interface FollowingCallback {
    void onFollowingFragment(FollowingFragment fragment);
}
