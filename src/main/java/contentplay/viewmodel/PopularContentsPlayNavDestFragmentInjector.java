package contentplay.viewmodel;

import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragment;

/**
 * Injection entry point for the popular contents play fragment's dependencies.
 */
public interface PopularContentsPlayNavDestFragmentInjector {
   void inject(PopularContentsPlayNavDestFragment fragment);
}
