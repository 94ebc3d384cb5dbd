package user.navigation;

import show.grip.presentation.followinguserlist.FollowingUserListNavDestFragment;

/**
 * Hilt's injector for FollowingUserListNavDestFragment: the fragment component implements it and
 * sets the fragment's injected fields.
 */
public interface FollowingUserListComponent {
    void inject(FollowingUserListNavDestFragment fragment);
}
