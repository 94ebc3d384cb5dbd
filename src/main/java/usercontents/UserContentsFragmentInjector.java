package usercontents;

import show.grip.presentation.contents.user.UserContentsFragment;

/**
 * Hilt's injector for UserContentsFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface UserContentsFragmentInjector {
    void inject(UserContentsFragment fragment);
}
