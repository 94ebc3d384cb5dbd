package profile;

import co.dalleno.shorts.ui.listplay.profile.view.fragment.ProfileShortsListPlayFragment;

/**
 * Hilt injector of ProfileShortsListPlayFragment: Hilt_ProfileShortsListPlayFragment hands itself over on its first attach.
 */
public interface ProfileShortsFragmentInjector {
    void inject(ProfileShortsListPlayFragment fragment);
}
