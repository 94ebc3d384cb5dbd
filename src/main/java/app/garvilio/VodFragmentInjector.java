package app.garvilio;

import show.grip.presentation.contentplay.vod.VodFragment;

/**
 * Dependency injection entry point for VodFragment (the interface its Hilt base casts the
 * component to).
 */
public interface VodFragmentInjector {
   void injectVodFragment(VodFragment fragment);
}
