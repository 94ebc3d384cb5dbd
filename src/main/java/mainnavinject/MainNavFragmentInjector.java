package mainnavinject;

import show.grip.presentation.mainnav.MainNavFragment;

/**
 * Injection entry point for MainNavFragment: the fragment's component fills its @Inject fields
 * (the reward SDK's event handler and the MainNavViewModel factory) on the first attach.
 */
public interface MainNavFragmentInjector {

    void bind(MainNavFragment fragment);
}
