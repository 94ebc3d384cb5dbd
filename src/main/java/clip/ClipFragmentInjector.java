/*
 * Single-method contract for supplying dependencies into a ClipFragment.
 */
package clip;

import show.grip.presentation.contentplay.clip.ClipFragment;

public interface ClipFragmentInjector {
   void inject(ClipFragment fragment);
}
