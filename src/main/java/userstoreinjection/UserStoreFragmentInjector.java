package userstoreinjection;

import show.grip.presentation.userstore.UserStoreFragment;

/**
 * Injection entry point for the user store screen.
 */
public interface UserStoreFragmentInjector {
    void injectUserStoreFragment(UserStoreFragment fragment);
}
