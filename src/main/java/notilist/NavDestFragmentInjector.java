package notilist;

import show.grip.presentation.activity.ActivityNavDestFragment;

/**
 * Hilt's injector for ActivityNavDestFragment: the fragment component implements it and sets the
 * fragment's injected fields.
 */
public interface NavDestFragmentInjector {
    void injectActivityNavDestFragment(ActivityNavDestFragment fragment);
}
