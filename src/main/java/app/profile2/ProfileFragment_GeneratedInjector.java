package app.profile2;

import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment;

/**
 * Hilt's injection entry point for ProfileFragment: the fragment component implements it and sets
 * the fragment's injected fields.
 */
public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment fragment);
}
