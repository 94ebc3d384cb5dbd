package navactions;

import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment;

/**
 * Hilt's injector for FollowerUserListNavDestFragment: the fragment component implements it and
 * sets the fragment's injected fields.
 */
public interface FollowerUserListComponent {
    void inject(FollowerUserListNavDestFragment fragment);
}
